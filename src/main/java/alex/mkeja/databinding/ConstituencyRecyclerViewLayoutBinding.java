/*
 * Declares the binding for one constituency row: a single text view, the bound Constituency and
 * click listener, and static factories that inflate or attach constituency_recycler_view_layout.
 * The subclass implements the two setters, and the getters here return the stored fields. Rows are
 * obtained through inflate or bind and are then given a constituency and a listener.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.location.Constituency;
import alex.mkeja.locationselector.ConstituencyAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConstituencyRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocationName;

  @Bindable
  protected Constituency mConstituency;

  @Bindable
  protected ConstituencyAdapter.ConstituencyClickListener mClickListener;

  /**
   * Stores the text view the subclass located; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ConstituencyRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocationName = tvLocationName;
  }

  public abstract void setConstituency(@Nullable Constituency constituency);

  @Nullable
  public Constituency getConstituency() {
    return mConstituency;
  }

  public abstract void setClickListener(@Nullable ConstituencyAdapter.ConstituencyClickListener clickListener);

  @Nullable
  public ConstituencyAdapter.ConstituencyClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static ConstituencyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstituencyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConstituencyRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.constituency_recycler_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static ConstituencyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstituencyRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConstituencyRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.constituency_recycler_view_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from constituency_recycler_view_layout; the cast assumes it
   * came from that layout.
   */
  public static ConstituencyRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConstituencyRecyclerViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConstituencyRecyclerViewLayoutBinding)bind(component, view, R.layout.constituency_recycler_view_layout);
  }
}
