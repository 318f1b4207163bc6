/*
 * Declares the root view and the view-model variable of the comments preview empty state, plus
 * static factories. The inflate and bind variants without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which do the actual work. A concrete subclass
 * implements setViewModel, while getViewModel only returns the stored field.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.house.PropertyDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for property_comments_preview_empty_state, shown in place of the comments preview when
 * the property has no comments.
 */
public abstract class PropertyCommentsPreviewEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout propertyCommentsPreviewEmptyStateLinearLayout;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel reads it back.
   */
  @Bindable
  protected PropertyDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks.
   */
  protected PropertyCommentsPreviewEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout propertyCommentsPreviewEmptyStateLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyCommentsPreviewEmptyStateLinearLayout = propertyCommentsPreviewEmptyStateLinearLayout;
  }

  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyCommentsPreviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root and root is what inflation
    // returns.
    return ViewDataBinding.<PropertyCommentsPreviewEmptyStateBinding>inflateInternal(inflater, R.layout.property_comments_preview_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyCommentsPreviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is left unattached for the caller to add.
    return ViewDataBinding.<PropertyCommentsPreviewEmptyStateBinding>inflateInternal(inflater, R.layout.property_comments_preview_empty_state, null, false, component);
  }

  @NonNull
  public static PropertyCommentsPreviewEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (PropertyCommentsPreviewEmptyStateBinding)bind(component, view, R.layout.property_comments_preview_empty_state);
  }
}
