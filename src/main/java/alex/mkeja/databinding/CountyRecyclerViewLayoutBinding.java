/*
 * Gives a county list row access to its text view and holds two bindable values, a County and a
 * click listener, which the getters return from mCounty and mClickListener. The static inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads either inflate R.layout.county_recycler_view_layout or attach to
 * a view already inflated from that layout. The setters are left to a subclass, which must write
 * mCounty and mClickListener so the getters see the new values.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.location.County;
import alex.mkeja.locationselector.CountyAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CountyRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocationName;

  /**
   * Null until setCounty is called; getCounty returns whatever the subclass setter last stored
   * here.
   */
  @Bindable
  protected County mCounty;

  @Bindable
  protected CountyAdapter.CountyClickListener mClickListener;

  protected CountyRecyclerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocationName = tvLocationName;
  }

  /**
   * Implementations store the county in mCounty; the row's text comes from its name.
   */
  public abstract void setCounty(@Nullable County county);

  @Nullable
  public County getCounty() {
    return mCounty;
  }

  public abstract void setClickListener(
      @Nullable CountyAdapter.CountyClickListener clickListener);

  @Nullable
  public CountyAdapter.CountyClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CountyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload callers should normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned row stays
    // detached, which is what a list adapter needs when it creates a row.
    return ViewDataBinding.<CountyRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.county_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CountyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated row has no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<CountyRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.county_recycler_view_layout, null, false, component);
  }

  @NonNull
  public static CountyRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountyRecyclerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from county_recycler_view_layout; bind with
    // that layout id returns the matching binding.
    return (CountyRecyclerViewLayoutBinding)bind(component, view, R.layout.county_recycler_view_layout);
  }
}
