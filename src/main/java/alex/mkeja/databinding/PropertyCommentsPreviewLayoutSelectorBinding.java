/*
 * Declares the binding for the property_comments_preview_layout_selector layout: a
 * ConstraintLayout root that includes the comment-preview layout and an empty-state layout, each
 * exposed as its own binding, plus a bindable PropertyDetailsViewModel. The concrete subclass
 * implements setViewModel and passes the view model on to both included bindings. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding, using either a
 * supplied component or DataBindingUtil's default one.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.house.PropertyDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyCommentsPreviewLayoutSelectorBinding extends ViewDataBinding {
  @NonNull
  public final PropertyCommentsPreviewEmptyStateBinding propertyCommentsPreviewEmptyStateLinearLayout;

  @NonNull
  public final ConstraintLayout propertyCommentsPreviewLayoutSelectorConstraintLayout;

  @NonNull
  public final PropertyCommentsPreviewLayoutBinding propertyCommentsPreviewLinearLayout;

  @Bindable
  protected PropertyDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected PropertyCommentsPreviewLayoutSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      PropertyCommentsPreviewEmptyStateBinding propertyCommentsPreviewEmptyStateLinearLayout,
      ConstraintLayout propertyCommentsPreviewLayoutSelectorConstraintLayout,
      PropertyCommentsPreviewLayoutBinding propertyCommentsPreviewLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyCommentsPreviewEmptyStateLinearLayout = propertyCommentsPreviewEmptyStateLinearLayout;
    this.propertyCommentsPreviewLayoutSelectorConstraintLayout = propertyCommentsPreviewLayoutSelectorConstraintLayout;
    this.propertyCommentsPreviewLinearLayout = propertyCommentsPreviewLinearLayout;
  }

  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyCommentsPreviewLayoutSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewLayoutSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyCommentsPreviewLayoutSelectorBinding>inflateInternal(inflater, R.layout.property_comments_preview_layout_selector, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyCommentsPreviewLayoutSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewLayoutSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PropertyCommentsPreviewLayoutSelectorBinding>inflateInternal(inflater, R.layout.property_comments_preview_layout_selector, null, false, component);
  }

  public static PropertyCommentsPreviewLayoutSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyCommentsPreviewLayoutSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a property_comments_preview_layout_selector layout for the cast to
    // this type to hold.
    return (PropertyCommentsPreviewLayoutSelectorBinding)bind(component, view, R.layout.property_comments_preview_layout_selector);
  }
}
