/*
 * Declares the binding type for a ward list row: it exposes the row's TextView and holds the bound
 * Ward and click listener for a subclass, whose setters store them and rebind. The static inflate
 * and bind overloads all use the same row layout. The short forms pass DataBindingUtil's default
 * component, and the deprecated forms take one explicitly. The getters return the last value a
 * setter stored, which may be null.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.location.Ward;
import alex.mkeja.locationselector.WardAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WardRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocationName;

  @Bindable
  protected Ward mWard;

  @Bindable
  protected WardAdapter.WardClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the row's subclass
   * passes 0.
   */
  protected WardRecyclerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocationName = tvLocationName;
  }

  public abstract void setWard(@Nullable Ward ward);

  @Nullable
  public Ward getWard() {
    return mWard;
  }

  public abstract void setClickListener(@Nullable WardAdapter.WardClickListener clickListener);

  @Nullable
  public WardAdapter.WardClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static WardRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WardRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the row is returned unattached, which a RecyclerView needs because
    // it adds item views itself.
    return ViewDataBinding.<WardRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.ward_recycler_view_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WardRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WardRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means no parent layout params are applied to the inflated row.
    return ViewDataBinding.<WardRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.ward_recycler_view_layout, null, false, bindingComponent);
  }

  @NonNull
  public static WardRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WardRecyclerViewLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed so the view is bound as this row layout's binding type.
    return (WardRecyclerViewLayoutBinding)bind(bindingComponent, view, R.layout.ward_recycler_view_layout);
  }
}
