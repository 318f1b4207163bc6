/*
 * Implements the feature-row binding. Each setter stores a value, sets one dirty bit under a lock,
 * announces the change and requests a rebind. executeBindings later copies and clears those bits
 * and updates only the views whose inputs changed: the text shows the feature name, and the text
 * and background colours flip on whether the selected-id list contains the feature's id. The
 * card's single click callback reads the listener, feature and position at click time, so changing
 * position or listener needs no view update. The flag mapping at the end of the class lists which
 * bit belongs to which input.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.generated.callback.OnClickListener;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.propertylistingkotlin.propertyfeatures.PropertyFeaturesKotlinAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import java.util.ArrayList;

/**
 * Implementing OnClickListener.Listener lets the shared card callback route clicks back to
 * _internalCallbackOnClick.
 */
public class PropertyFeaturesRecyclerViewLayoutBindingImpl extends PropertyFeaturesRecyclerViewLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback13;
    private long mDirtyFlags = -1L;

    public PropertyFeaturesRecyclerViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for two slots; the private constructor takes slot 0 as the card and
        // slot 1 as the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PropertyFeaturesRecyclerViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[1]
        );
        // Tags are cleared once the views are mapped, and setRootTag then links this binding to
        // the root view.
        this.propertyFeatureCardView.setTag(null);
        this.tvPropertyFeature.setTag(null);
        setRootTag(root);
        // One listener with source id 1 is created up front and reused, so rebinding never
        // allocates a new listener.
        mCallback13 = new OnClickListener(this, 1);
        // mDirtyFlags starts at -1 (all bits), and invalidateAll narrows it to 0x10. The first
        // pass therefore attaches the click listener, and because 0x19 includes 0x10, it also
        // computes the text and colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches none of the branches returns false, so the caller knows this binding
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setFeature((PropertyFeatureKotlin) variable);
        } else if (18 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setClickListener((PropertyFeaturesKotlinAdapter.FeaturesClickListener) variable);
        } else if (25 == variableId) {
            setSelectedFeatures((ArrayList<Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeature(@Nullable PropertyFeatureKotlin Feature) {
        this.mFeature = Feature;
        // The bit is set under the same lock that executeBindings uses to read and clear, so a
        // change made during a rebind is kept for the next pass rather than lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id that setVariable maps to setFeature.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable PropertyFeaturesKotlinAdapter.FeaturesClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelectedFeatures(@Nullable ArrayList<Integer> selectedFeatures) {
        this.mSelectedFeatures = selectedFeatures;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen together, so any setter that runs after this point marks
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are snapshotted into locals so the whole pass works from one consistent set
        // of values.
        PropertyFeatureKotlin feature = mFeature;
        Integer position = mPosition;
        PropertyFeaturesKotlinAdapter.FeaturesClickListener clickListener = mClickListener;
        ArrayList<Integer> selectedFeatures = mSelectedFeatures;

        java.lang.String featureName = null;
        int androidxDatabindingViewDataBindingSafeUnboxFeatureId = 0;
        boolean selectedFeaturesContainsFeatureId = false;
        int tvPropertyFeatureBackgroundColor = 0;
        int selectedFeaturesContainsFeatureIdTvPropertyFea = 0;

        // 0x19 covers the feature, selectedFeatures and the initial full pass. Example: after
        // setSelectedFeatures alone the bits are 0x8. Since 0x8 & 0x19 is nonzero the colours are
        // recomputed, but 0x8 & 0x11 is zero, so the name text is left as it is.
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null feature the id stays 0, so a selected list that contains 0 still marks
            // the row as selected.
            if (feature != null) {
                // read feature.id
                androidxDatabindingViewDataBindingSafeUnboxFeatureId = feature.getId();
            }
            // The int id autoboxes to an Integer and is compared by equals. A null list leaves the
            // row unselected, which means dark blue text on white.
            if (selectedFeatures != null) {
                // read selectedFeatures.contains(ViewDataBinding.safeUnbox(feature.id))
                selectedFeaturesContainsFeatureId = selectedFeatures.contains(androidxDatabindingViewDataBindingSafeUnboxFeatureId);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (selectedFeaturesContainsFeatureId) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read selectedFeatures.contains(ViewDataBinding.safeUnbox(feature.id)) ? @color/white : @color/dark_blue
            selectedFeaturesContainsFeatureIdTvPropertyFea = ((selectedFeaturesContainsFeatureId) ? (getColorFromResource(tvPropertyFeature, R.color.white)) : (getColorFromResource(tvPropertyFeature, R.color.dark_blue)));
            // read selectedFeatures.contains(ViewDataBinding.safeUnbox(feature.id)) ? @color/colorPrimary : @color/white
            tvPropertyFeatureBackgroundColor = ((selectedFeaturesContainsFeatureId) ? (getColorFromResource(tvPropertyFeature, R.color.colorPrimary)) : (getColorFromResource(tvPropertyFeature, R.color.white)));

            // The name is read only when the feature itself changed or on the full pass; a change
            // to the selection alone never reads it.
            if ((dirtyFlags & 0x11L) != 0) {
                if (feature != null) {
                    // read feature.name
                    featureName = feature.getName();
                }
            }
        }

        // The listener is attached only on the full pass, because mCallback13 never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.propertyFeatureCardView.setOnClickListener(mCallback13);
        }
        // A null feature sets the text to null, which leaves the row blank.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvPropertyFeature, featureName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.tvPropertyFeature.setTextColor(selectedFeaturesContainsFeatureIdTvPropertyFea);
            // The background colour is wrapped in a ColorDrawable, because setBackground takes a
            // drawable rather than a colour int.
            ViewBindingAdapter.setBackground(this.tvPropertyFeature, Converters.convertColorToDrawable(tvPropertyFeatureBackgroundColor));
        }
    }

    // Listener Stub Implementations
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Listener - FeaturesClickListener ()
        PropertyFeaturesKotlinAdapter.FeaturesClickListener clickListener = mClickListener;
        // Values are read at click time, so the listener gets the latest feature and position even
        // if no rebind has run since they were set.
        PropertyFeatureKotlin feature = mFeature;
        Integer position = mPosition;

        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A null listener makes the click do nothing; a null feature or position is still passed
        // through as is.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(feature, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): position
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): selectedFeatures
        flag 4 (0x10L): null
        flag 5 (0x20L): selectedFeatures.contains(feature.id) ? @color/white : @color/dark_blue == false
        flag 6 (0x40L): selectedFeatures.contains(feature.id) ? @color/white : @color/dark_blue == true
        flag 7 (0x80L): selectedFeatures.contains(feature.id) ? @color/colorPrimary : @color/white == false
        flag 8 (0x100L): selectedFeatures.contains(feature.id) ? @color/colorPrimary : @color/white == true
    flag mapping end*/
}
