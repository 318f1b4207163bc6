/*
 * Binds a server-notification row built from LinearLayouts. It keeps final references to the row's
 * circular image, two linear layouts, separator view and four text views, plus a
 * ServerNotificationKotlin variable. The constructor stores the views the concrete subclass pulls
 * from its bindings array, while the notification is set later through the abstract
 * setNotification and read back by getNotification. Static inflate overloads without a component
 * fetch DataBindingUtil's default component and forward to deprecated overloads, which call
 * inflateInternal with the server_notifications_recycler_view_layout_with_linear_layout resource.
 * The bind overloads wrap a view already inflated from that layout.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.notifications.ServerNotificationKotlin;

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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes this view with the notification to showNotificationImage and with the
   * hasImage flag to showView on every bind.
   */
  @NonNull
  public final CircleImageView ivServerNotificationImage;

  /**
   * No binding expression targets it; the subclass finds it by id in slot 5.
   */
  @NonNull
  public final LinearLayout serverNotificationsContentsLinearLayout;

  @NonNull
  public final LinearLayout serverNotificationsMainLinearLayout;

  /**
   * Held as a plain View, so whatever view type the layout uses at this position fits the slot.
   */
  @NonNull
  public final View serverNotificationsSeparatorLine;

  @NonNull
  public final TextView tvServerNotificationMessage;

  /**
   * Unlike the other three text views, this one is found by id and is never written by the
   * bindings.
   */
  @NonNull
  public final TextView tvServerNotificationReadStatus;

  @NonNull
  public final TextView tvServerNotificationTimeSent;

  @NonNull
  public final TextView tvServerNotificationTitle;

  /**
   * Null until setNotification runs; the subclass reads it at the start of executeBindings.
   */
  @Bindable
  protected ServerNotificationKotlin mNotification;

  protected ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CircleImageView ivServerNotificationImage,
      LinearLayout serverNotificationsContentsLinearLayout,
      LinearLayout serverNotificationsMainLinearLayout, View serverNotificationsSeparatorLine,
      TextView tvServerNotificationMessage, TextView tvServerNotificationReadStatus,
      TextView tvServerNotificationTimeSent, TextView tvServerNotificationTitle) {
    // Argument order must match the subclass's slot mapping; for example, slot 0 becomes the main
    // linear layout and slot 2 the title.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivServerNotificationImage = ivServerNotificationImage;
    this.serverNotificationsContentsLinearLayout = serverNotificationsContentsLinearLayout;
    this.serverNotificationsMainLinearLayout = serverNotificationsMainLinearLayout;
    this.serverNotificationsSeparatorLine = serverNotificationsSeparatorLine;
    this.tvServerNotificationMessage = tvServerNotificationMessage;
    this.tvServerNotificationReadStatus = tvServerNotificationReadStatus;
    this.tvServerNotificationTimeSent = tvServerNotificationTimeSent;
    this.tvServerNotificationTitle = tvServerNotificationTitle;
  }

  public abstract void setNotification(ServerNotificationKotlin notification);

  public ServerNotificationKotlin getNotification() {
    return mNotification;
  }

  @NonNull
  public static ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies the row's layout parameters but does not
    // receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding>inflateInternal(inflater, R.layout.server_notifications_recycler_view_layout_with_linear_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the row has no layout parameters from a container.
    return ViewDataBinding.<ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding>inflateInternal(inflater, R.layout.server_notifications_recycler_view_layout_with_linear_layout, null, false, component);
  }

  public static ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this row layout.
    return (ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding)bind(component, view, R.layout.server_notifications_recycler_view_layout_with_linear_layout);
  }
}
