/*
 * Declares typed handles for a layout with three buttons inside a shared linear container, plus a
 * bindable RoomsKotlinViewModel slot. The setter is left to a subclass, which decides how a new
 * view model reaches the buttons; getViewModel returns the stored field. All inflate and bind
 * overloads resolve to room_selection_collapsing_toolbar_linear_layout. Those without a component
 * use DataBindingUtil's default.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RoomSelectionCollapsingToolbarLinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btBedsitter;

  @NonNull
  public final AppCompatButton btOther;

  @NonNull
  public final AppCompatButton btSingle;

  @NonNull
  public final LinearLayout commonRoomSelectionLinearLayout;

  @Bindable
  protected RoomsKotlinViewModel mViewModel;

  /**
   * The four views arrive already located, in the order the subclass casts them, and are only
   * stored here.
   */
  protected RoomSelectionCollapsingToolbarLinearLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btBedsitter, AppCompatButton btOther,
      AppCompatButton btSingle, LinearLayout commonRoomSelectionLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBedsitter = btBedsitter;
    this.btOther = btOther;
    this.btSingle = btSingle;
    this.commonRoomSelectionLinearLayout = commonRoomSelectionLinearLayout;
  }

  /**
   * There is no default implementation here; a subclass must store the value and schedule any
   * rebind.
   */
  public abstract void setViewModel(@Nullable RoomsKotlinViewModel viewModel);

  @Nullable
  public RoomsKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RoomSelectionCollapsingToolbarLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomSelectionCollapsingToolbarLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RoomSelectionCollapsingToolbarLinearLayoutBinding>inflateInternal(inflater, R.layout.room_selection_collapsing_toolbar_linear_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RoomSelectionCollapsingToolbarLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomSelectionCollapsingToolbarLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result stays detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<RoomSelectionCollapsingToolbarLinearLayoutBinding>inflateInternal(inflater, R.layout.room_selection_collapsing_toolbar_linear_layout, null, false, component);
  }

  public static RoomSelectionCollapsingToolbarLinearLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomSelectionCollapsingToolbarLinearLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (RoomSelectionCollapsingToolbarLinearLayoutBinding)bind(component, view, R.layout.room_selection_collapsing_toolbar_linear_layout);
  }
}
