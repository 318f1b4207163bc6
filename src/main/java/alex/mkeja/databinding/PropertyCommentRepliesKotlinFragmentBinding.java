/*
 * Declares the typed views and the view model variable of a comment replies screen: a coordinator
 * root, an extended filter button, an included paging loading-state binding, a recycler view and a
 * swipe-refresh container. Subclasses implement setViewModel; getViewModel returns the last value
 * stored. The static inflate methods build an instance from
 * property_comment_replies_kotlin_fragment, and bind attaches one to an existing view. Overloads
 * without a component pass the default binding component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertycomments.PropertyCommentRepliesKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class PropertyCommentRepliesKotlinFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ExtendedFloatingActionButton filterFab;
    /**
     * This is a nested binding for an included layout, not a plain view, so its own views and
     * variables are reached through it.
     */
    @NonNull
    public final PagingLoadingStateLayoutBinding loadingStateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set only through the abstract setViewModel, which subclasses use to mark the binding dirty
     * and schedule a rebind.
     */
    @Bindable
    protected PropertyCommentRepliesKotlinViewModel mViewModel;

    protected PropertyCommentRepliesKotlinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton filterFab,
        PagingLoadingStateLayoutBinding loadingStateLayout, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefreshLayout) {
        // _localFieldCount tells the base class how many observable fields to track; the views are
        // stored as given in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.filterFab = filterFab;
        this.loadingStateLayout = loadingStateLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable PropertyCommentRepliesKotlinViewModel viewModel);
    @Nullable
    public PropertyCommentRepliesKotlinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PropertyCommentRepliesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated screen is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PropertyCommentRepliesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PropertyCommentRepliesKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_comment_replies_kotlin_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PropertyCommentRepliesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PropertyCommentRepliesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<PropertyCommentRepliesKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_comment_replies_kotlin_fragment, null, false, component);
    }
    @NonNull
    public static PropertyCommentRepliesKotlinFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PropertyCommentRepliesKotlinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for an existing view to this type; the view must come from
        // property_comment_replies_kotlin_fragment.
        return (PropertyCommentRepliesKotlinFragmentBinding)bind(component, view, R.layout.property_comment_replies_kotlin_fragment);
    }
}
