/*
 * Declares the base binding for one menu row of the more_fragment_recycler_view_layout layout: a
 * card holding a constraint layout, a circular icon and a title text view. Two bindable inputs, a
 * MoreFragmentMenuItem and a MoreFragmentAdapter.MoreFragmentClickListener, are held in protected
 * fields. They are read by plain getters and written only through abstract setters that a subclass
 * supplies. The static inflate and bind overloads resolve this layout through ViewDataBinding and
 * use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package alex.mkeja.databinding;

import alex.mkeja.morebottommenu.MoreFragmentAdapter;
import alex.mkeja.morebottommenu.MoreFragmentMenuItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MoreFragmentRecyclerViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CardView moreFragmentItemCardView;
    @NonNull
    public final CircleImageView moreFragmentMenuIcon;
    @NonNull
    public final TextView tvMoreFragmentMenuTitle;
    /**
     * The row's data; it stays null until setItem is called.
     */
    @Bindable
    protected MoreFragmentMenuItem mItem;
    /**
     * The row's click handler, kept separate from mItem so each has its own setter and getter.
     */
    @Bindable
    protected MoreFragmentAdapter.MoreFragmentClickListener mClickListener;
    protected MoreFragmentRecyclerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, CardView moreFragmentItemCardView, CircleImageView moreFragmentMenuIcon, TextView tvMoreFragmentMenuTitle) {
        // _localFieldCount is the number of observable slots that the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.moreFragmentItemCardView = moreFragmentItemCardView;
        this.moreFragmentMenuIcon = moreFragmentMenuIcon;
        this.tvMoreFragmentMenuTitle = tvMoreFragmentMenuTitle;
    }
    /**
     * Implemented by the subclass, which decides how the item reaches the icon and title.
     */
    public abstract void setItem(@Nullable MoreFragmentMenuItem item);
    @Nullable
    public MoreFragmentMenuItem getItem() {
        return mItem;
    }
    /**
     * Implemented by the subclass, which decides where the listener is attached.
     */
    public abstract void setClickListener(@Nullable MoreFragmentAdapter.MoreFragmentClickListener clickListener);
    @Nullable
    public MoreFragmentAdapter.MoreFragmentClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static MoreFragmentRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent supplies only layout parameters and the row view
        // comes back unattached.
        return ViewDataBinding.<MoreFragmentRecyclerViewLayoutBinding>inflateInternal(inflater, alex.mkeja.R.layout.more_fragment_recycler_view_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MoreFragmentRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row view comes back unattached.
        return ViewDataBinding.<MoreFragmentRecyclerViewLayoutBinding>inflateInternal(inflater, alex.mkeja.R.layout.more_fragment_recycler_view_layout, null, false, component);
    }
    @NonNull
    public static MoreFragmentRecyclerViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentRecyclerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a row view already inflated from this layout.
        return (MoreFragmentRecyclerViewLayoutBinding)bind(component, view, alex.mkeja.R.layout.more_fragment_recycler_view_layout);
    }
}
