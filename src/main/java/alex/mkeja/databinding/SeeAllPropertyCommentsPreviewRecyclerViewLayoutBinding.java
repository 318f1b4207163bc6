/*
 * Declares the binding for the "see all" card in a list of comment previews: its image view, and
 * the constraint layout that takes clicks. It holds one bindable click listener; the getter
 * returns the stored field and the setter is left to the subclass. The static inflate and bind
 * methods tie instances to the see_all_property_comments_preview_recycler_view_layout resource,
 * using either the default component or a supplied one.
 */
package alex.mkeja.databinding;

import alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSeeAll;
    @NonNull
    public final ConstraintLayout propertyCommentsPreviewRecyclerViewLayoutSeeAllConstraintLayout;





    /**
     * Stores the two view references; localFieldCount goes to the base class, and the subclass
     * passes 0.
     */
    protected SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivSeeAll, ConstraintLayout propertyCommentsPreviewRecyclerViewLayoutSeeAllConstraintLayout
        ) {
            super(bindingComponent, root, localFieldCount);
            this.ivSeeAll = ivSeeAll;
            this.propertyCommentsPreviewRecyclerViewLayoutSeeAllConstraintLayout = propertyCommentsPreviewRecyclerViewLayoutSeeAllConstraintLayout;
    }



    /**
     * Abstract so the subclass can record the change; getClickListener returns the last listener
     * set, possibly null.
     */
    public abstract void setClickListener(@Nullable PropertyCommentPreviewAdapterKotlin.ClickListener clickListener);
    @Nullable
    public PropertyCommentPreviewAdapterKotlin.ClickListener getClickListener() {
        return mClickListener;
    }

    @Bindable
    protected PropertyCommentPreviewAdapterKotlin.ClickListener mClickListener;

    @NonNull
    public static SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the card is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding>inflateInternal(inflater, alex.mkeja.R.layout.see_all_property_comments_preview_recycler_view_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return ViewDataBinding.<SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding>inflateInternal(inflater, alex.mkeja.R.layout.see_all_property_comments_preview_recycler_view_layout, null, false, component);
    }
    @NonNull
    public static SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding)bind(component, view, alex.mkeja.R.layout.see_all_property_comments_preview_recycler_view_layout);
    }
}
