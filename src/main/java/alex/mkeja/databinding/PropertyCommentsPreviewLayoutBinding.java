/*
 * Declares the three views of the comments preview layout, its view-model variable, and static
 * factories that either inflate the layout or bind an existing view of it. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated ones, which
 * call inflateInternal or bind with this layout's resource id. setViewModel is left to a concrete
 * subclass, while getViewModel only returns the stored field.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.house.PropertyDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for property_comments_preview_layout: the comments preview section of a property.
 */
public abstract class PropertyCommentsPreviewLayoutBinding extends ViewDataBinding {
  /**
   * The root container of the preview section.
   */
  @NonNull
  public final LinearLayout propertyCommentsPreviewLinearLayout;

  /**
   * Holds the previewed comments; no adapter is set in this class.
   */
  @NonNull
  public final RecyclerView propertyCommentsPreviewRecyclerView;

  /**
   * Title view of the section.
   */
  @NonNull
  public final TextView tvPropertyCommentsTitle;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected PropertyDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks.
   */
  protected PropertyCommentsPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout propertyCommentsPreviewLinearLayout,
      RecyclerView propertyCommentsPreviewRecyclerView, TextView tvPropertyCommentsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyCommentsPreviewLinearLayout = propertyCommentsPreviewLinearLayout;
    this.propertyCommentsPreviewRecyclerView = propertyCommentsPreviewRecyclerView;
    this.tvPropertyCommentsTitle = tvPropertyCommentsTitle;
  }

  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyCommentsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root and root is what inflation
    // returns.
    return ViewDataBinding.<PropertyCommentsPreviewLayoutBinding>inflateInternal(inflater, R.layout.property_comments_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyCommentsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false leave the view unattached for the caller to place.
    return ViewDataBinding.<PropertyCommentsPreviewLayoutBinding>inflateInternal(inflater, R.layout.property_comments_preview_layout, null, false, component);
  }

  @NonNull
  public static PropertyCommentsPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return (PropertyCommentsPreviewLayoutBinding)bind(component, view, R.layout.property_comments_preview_layout);
  }
}
