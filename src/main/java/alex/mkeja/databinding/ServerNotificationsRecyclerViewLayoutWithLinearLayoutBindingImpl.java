/*
 * Concrete binding for a server-notification row: it maps eight views, then on each pass of
 * executeBindings copies the notification's title, message and creation time into three text
 * views. It also feeds the image view to two helper binding functions. Two dirty bits drive this:
 * setNotification sets 0x1 and invalidateAll sets 0x2, and either one makes executeBindings read
 * the notification. Two more bits, 0x4 and 0x8, are set only inside executeBindings to record
 * whether imageUrl was null, which decides whether its emptiness is tested. All flag reads and
 * writes go through synchronized blocks on this binding.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.notifications.ServerNotificationBindingUtilKt;
import alex.mkeja.notifications.ServerNotificationKotlin;
import alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServerNotificationsRecyclerViewLayoutWithLinearLayoutBindingImpl extends ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id into slots 5, 6 and 7; slots 1 to 4
        // are found through layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.server_notifications_contents_linear_layout, 5);
        sViewsWithIds.put(R.id.tv_server_notification_read_status, 6);
        sViewsWithIds.put(R.id.server_notifications_separator_line, 7);
    }

    private long mDirtyFlags = -1L;

    public ServerNotificationsRecyclerViewLayoutWithLinearLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root in 0, the four bound views in 1 to 4, and the three id-only views in 5
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ServerNotificationsRecyclerViewLayoutWithLinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the mapping tags on the tag-found views once their slots are filled.
        this.ivServerNotificationImage.setTag(null);
        this.serverNotificationsMainLinearLayout.setTag(null);
        this.tvServerNotificationMessage.setTag(null);
        this.tvServerNotificationTimeSent.setTag(null);
        this.tvServerNotificationTitle.setTag(null);
        this.setRootTag(root);
        // Forces a first pass with a null notification, so the text views receive null and
        // showView gets hasImage false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id of the notification variable
        if (16 == variableId) {
            setNotification((ServerNotificationKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable ServerNotificationKotlin Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // Sets the notification bit with OR, so an invalidate bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // 16 is the same id setVariable accepts, so observers of that property hear about the
        // change.
        notifyPropertyChanged(16);
        // Schedules executeBindings; without it the new notification would not reach the views
        // until some other rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setNotification arriving during this
            // pass sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServerNotificationKotlin notification = mNotification;
        String serverNotificationImageUrl = null;
        String serverNotificationMessage = null;
        String serverNotificationTimeSentString = null;
        boolean notificationHasImage = false;
        boolean notificationHasImageJavaLangStringNull = false;
        String serverNotificationTitle = null;
        boolean notificationHasImageImageUrlIsNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification every string stays null, so the text views get null and
                // the emptiness check is skipped.
                if (notification != null) {
                    // read notification.imageUrl
                    serverNotificationImageUrl = notification.getImageUrl();
                    // read notification.message
                    serverNotificationMessage = notification.getMessage();
                    // read notification.title
                    serverNotificationTitle = notification.getTitle();
                    // read notification.createdAt
                    serverNotificationTimeSentString = notification.getCreatedAt();
                }


                // read notification.imageUrl != null
                notificationHasImageImageUrlIsNotEmpty = (serverNotificationImageUrl) != (null);
            // Records the null test as a flag bit, 0x8 when imageUrl exists and 0x4 when it is
            // null; only 0x8 leads to the isEmpty check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationHasImageImageUrlIsNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // Example: an imageUrl of "" gives false and "a.jpg" gives true; a null imageUrl
                // never reaches here and leaves the flag false.
                if (serverNotificationImageUrl != null) {
                    // read notification.imageUrl.isEmpty()
                    notificationHasImageJavaLangStringNull = !serverNotificationImageUrl.isEmpty();
                }
        }

        // hasImage ends up true only when imageUrl is non-null and non-empty.
        if ((dirtyFlags & 0x3L) != 0) {

                // read notification.hasImage(notification.imageUrl)
                notificationHasImage = notificationHasImageJavaLangStringNull;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both helpers receive the same image view: one gets the whole notification, the other
            // the hasImage flag computed above.
            ServerNotificationBindingUtilKt.showNotificationImage(this.ivServerNotificationImage, notification);
            PropertyDetailsBindingUtilKt.showView(this.ivServerNotificationImage, notificationHasImage);
            // Null strings from a null notification are passed straight through to setText.
            TextViewBindingAdapter.setText(this.tvServerNotificationMessage, serverNotificationMessage);
            TextViewBindingAdapter.setText(this.tvServerNotificationTimeSent, serverNotificationTimeSentString);
            TextViewBindingAdapter.setText(this.tvServerNotificationTitle, serverNotificationTitle);
        }
    }
}
