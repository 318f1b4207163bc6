/*
 * Declares the typed views of one dashboard bottom-sheet list row: a card holding a linear row
 * with an icon and a title. It also holds two bindable slots: the item shown and the listener told
 * about clicks. Subclasses implement the setters and decide how changes reach the views, while the
 * getters only return the stored fields. Every inflate and bind overload resolves to the
 * realtor_property_dashboard_bottom_sheet_recycler_view_layout layout. The overloads without a
 * component use DataBindingUtil's default.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashboardItem;
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView realtorPropertyDashboardItemCardView;

  @NonNull
  public final ImageView realtorPropertyDashboardMenuIcon;

  @NonNull
  public final TextView tvRealtorPropertyDashboardMenuTitle;

  /**
   * The listener type is nested in the dialog fragment; in the implementing class a null listener
   * makes row clicks do nothing.
   */
  @Bindable
  protected RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener mClickListener;

  /**
   * The row's data; in the implementing class a null item leaves the title null.
   */
  @Bindable
  protected RealtorPropertyDashboardItem mItem;

  /**
   * The views arrive already located, so this constructor only stores them. _localFieldCount is
   * the number of observed fields the subclass declares.
   */
  protected RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout linearLayout,
      CardView realtorPropertyDashboardItemCardView, ImageView realtorPropertyDashboardMenuIcon,
      TextView tvRealtorPropertyDashboardMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.realtorPropertyDashboardItemCardView = realtorPropertyDashboardItemCardView;
    this.realtorPropertyDashboardMenuIcon = realtorPropertyDashboardMenuIcon;
    this.tvRealtorPropertyDashboardMenuTitle = tvRealtorPropertyDashboardMenuTitle;
  }

  /**
   * The implementing class marks the listener dirty and schedules a rebind; clicks read the new
   * value directly.
   */
  public abstract void setClickListener(@Nullable RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener clickListener);

  @Nullable
  public RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * In the implementing class this schedules a pass that refreshes the icon and the title.
   */
  public abstract void setItem(@Nullable RealtorPropertyDashboardItem item);

  @Nullable
  public RealtorPropertyDashboardItem getItem() {
    return mItem;
  }

  @NonNull
  public static RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Passing attachToRoot false leaves adding the row to its parent
    // to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.realtor_property_dashboard_bottom_sheet_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout params from a parent.
    return ViewDataBinding.<RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.realtor_property_dashboard_bottom_sheet_recycler_view_layout, null, false, component);
  }

  public static RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this row layout.
    return (RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding)bind(component, view, R.layout.realtor_property_dashboard_bottom_sheet_recycler_view_layout);
  }
}
