/*
 * Binds one feature item, a card holding a text view, to a PropertyFeatureKotlin value and a click
 * listener. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears those bits under the instance lock and updates only the views the set
 * bits cover. A click on the text view goes through one shared callback object into
 * _internalCallbackOnClick, which forwards to whatever listener is set at the moment of the click.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeaturesDisplayRecyclerViewLayoutBindingImpl extends FeaturesDisplayRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Dirty bits: 0x1 listener changed, 0x2 feature changed, 0x4 full invalidation. The all-ones
     * start value is replaced with 0x4 by the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FeaturesDisplayRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the card root and index 1 is the text view. There are no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeaturesDisplayRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to write the text and attach the click listener, even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x4 bit, because both checks in executeBindings
                // (masks 0x6 and 0x4) include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 7 match the ids passed to notifyPropertyChanged in the setters. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (8 == variableId) {
            setFeatureClickListener((alex.mkeja.propertyfeatures.FeaturesDisplayAdapter.FeatureClickListener) variable);
        }
        else if (7 == variableId) {
            setFeature((alex.mkeja.propertyfeatures.PropertyFeatureKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureClickListener(@Nullable alex.mkeja.propertyfeatures.FeaturesDisplayAdapter.FeatureClickListener FeatureClickListener) {
        this.mFeatureClickListener = FeatureClickListener;
        synchronized(this) {
            // No view is rewritten for this bit. The click callback reads mFeatureClickListener at
            // click time, so the new listener takes effect without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setFeature(@Nullable alex.mkeja.propertyfeatures.PropertyFeatureKotlin Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running during binding sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertyfeatures.FeaturesDisplayAdapter.FeatureClickListener featureClickListener = mFeatureClickListener;
        java.lang.String featureName = null;
        alex.mkeja.propertyfeatures.PropertyFeatureKotlin feature = mFeature;

        // Mask 0x6 is the feature bit 0x2 or the full-invalidation bit 0x4. After setFeature
        // alone, dirtyFlags is 0x2: 0x2 & 0x6 gives 2, so the text is rewritten, while 0x2 & 0x4
        // gives 0, so the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null feature leaves featureName null, and the text view is given null text.
            if (feature != null) {
                // read feature.name
                featureName = feature.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, featureName);
        }
        // The callback object never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback26);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // featureClickListener
        alex.mkeja.propertyfeatures.FeaturesDisplayAdapter.FeatureClickListener featureClickListener = mFeatureClickListener;
        // featureClickListener != null
        boolean featureClickListenerJavaLangObjectNull = false;



        // The listener is read into a local before the null check, so a concurrent setter cannot
        // null it between the check and the call.
        featureClickListenerJavaLangObjectNull = (featureClickListener) != (null);
        if (featureClickListenerJavaLangObjectNull) {


            featureClickListener.onClick();
        }
    }
}
