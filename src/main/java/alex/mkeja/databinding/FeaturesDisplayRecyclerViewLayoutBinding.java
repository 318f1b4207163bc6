/*
 * Defines the binding type for one feature row. It holds a bindable feature and a click listener
 * but no view fields, and it inflates or binds features_display_recycler_view_layout. The two
 * abstract setters are where a subclass applies new values; the protected fields keep what those
 * setters store, and the getters return it. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or bind
 * with the layout id.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertyfeatures.FeaturesDisplayAdapter;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one row of features_display_recycler_view_layout. Its views are reached only through
 * the bound variables.
 */
public abstract class FeaturesDisplayRecyclerViewLayoutBinding extends ViewDataBinding {
  /**
   * The row's feature; null until setFeature is called.
   */
  @Bindable
  protected PropertyFeatureKotlin mFeature;

  /**
   * The listener for this row; it may be null, and the getter then returns null.
   */
  @Bindable
  protected FeaturesDisplayAdapter.FeatureClickListener mFeatureClickListener;

  protected FeaturesDisplayRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeature(@Nullable PropertyFeatureKotlin feature);

  @Nullable
  public PropertyFeatureKotlin getFeature() {
    return mFeature;
  }

  public abstract void setFeatureClickListener(@Nullable FeaturesDisplayAdapter.FeatureClickListener featureClickListener);

  @Nullable
  public FeaturesDisplayAdapter.FeatureClickListener getFeatureClickListener() {
    return mFeatureClickListener;
  }

  @NonNull
  public static FeaturesDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row the parent's layout params without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturesDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeaturesDisplayRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.features_display_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeaturesDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturesDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is not attached and gets no container layout params.
    return ViewDataBinding.<FeaturesDisplayRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.features_display_recycler_view_layout, null, false, component);
  }

  @NonNull
  public static FeaturesDisplayRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturesDisplayRecyclerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from features_display_recycler_view_layout; the result is cast to this
    // type.
    return (FeaturesDisplayRecyclerViewLayoutBinding)bind(component, view, R.layout.features_display_recycler_view_layout);
  }
}
