/*
 * RecyclerView adapter that lists ServerNotification items and lets the user select several of
 * them. Binding a row also marks an unread notification as read: it stamps a local read date on
 * the object and hands a ReadServerNotification to ServerNotificationUtility. A long click starts
 * selection; after that, plain clicks toggle items too. Selected ids live in
 * selectedNotifications, and each toggle reports the new count to the HighlightListener and
 * rebinds the row so its colours change. setFilter swaps the backing list.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.R;
import alex.mkeja.listeners.HighlightListener;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public class ServerNotificationAdapter extends RecyclerView.Adapter<ServerNotificationAdapter.ServerNotificationViewHolder> {

    private Activity activity;
    private ArrayList<ServerNotification> serverNotifications;
    private HighlightListener   highlightListener;
    /**
     * Maps a notification id to the adapter position it had when it was selected. The map's size
     * decides whether plain clicks select anything, and its keys decide which rows are drawn
     * highlighted.
     */
    private HashMap<String, Integer> selectedNotifications = new HashMap<>();

    /**
     * The list is kept by reference, so changes made to it by the caller show up in the adapter.
     */
    ServerNotificationAdapter(Activity activity, ArrayList<ServerNotification> serverNotifications, HighlightListener highlightListener) {

        this.activity = activity;
        this.highlightListener = highlightListener;
        this.serverNotifications = serverNotifications;
    }

    @Override
    public ServerNotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.server_notifications_recycler_view_layout_with_linear_layout, viewGroup, false);


        return new ServerNotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServerNotificationViewHolder serverNotificationViewHolder, int i) {

        ServerNotification serverNotification = serverNotifications.get(i);
        // A null entry binds nothing at all.
        if (serverNotification != null) {

            Timber.d("message: %s", serverNotification.getMessage(activity));
            Utility.setSelectableItemBackgroundResource(activity, serverNotificationViewHolder.mainLinearLayout, serverNotificationViewHolder.contentLinearLayout);
            // A notification therefore counts as read as soon as its row is bound, not when it is
            // clicked.
            markNotificationsAsRead(serverNotificationViewHolder, serverNotification, i);


            serverNotificationViewHolder.tvTitle.setText(serverNotification.getTitle(activity));
            serverNotificationViewHolder.tvMessage.setText(serverNotification.getMessage(activity));
            serverNotificationViewHolder.tvTimeSent.setText(serverNotification.getCreatedAt());
            if (Utility.isStringValid(serverNotification.getImageUrl(activity))) {
                // Glide loads only when the URL is valid. The signature is keyed on createdAt, so
                // a cached image is reused while createdAt stays the same and is reloaded when it
                // changes.
                Glide.with(activity)
                        .load(serverNotification.getImageUrl(activity))
                        .placeholder(R.mipmap.black_image_place_holder)
                        .centerCrop()
                        .signature(new ObjectKey(String.valueOf(serverNotification.getCreatedAt())))
                        .dontAnimate()
                        .into(serverNotificationViewHolder.ivHeaderPic);
            }

            // Visibility is set on every bind because rows are recycled; a row that showed an
            // image must hide it again for a notification without one.
            serverNotificationViewHolder.ivHeaderPic.setVisibility(Utility.getVisibility(Utility.isStringValid(serverNotification.getImageUrl(activity))));

            // Both branches set the background and the text colour, since a recycled view keeps
            // the colours from its previous bind.
            if (selectedNotifications.containsKey(serverNotification.getId())) {

                serverNotificationViewHolder.contentLinearLayout.setBackground(ContextCompat.getDrawable(activity, R.color.colorPrimaryDark));
                serverNotificationViewHolder.tvMessage.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            } else {
                serverNotificationViewHolder.contentLinearLayout.setBackground(ContextCompat.getDrawable(activity, android.R.color.white));
                serverNotificationViewHolder.tvMessage.setTextColor(ContextCompat.getColor(activity, R.color.dark_blue));
            }
        }
    }

    @Override
    public int getItemCount() {
        return serverNotifications.size();
    }

    /**
     * The read state depends on whether readTime is a valid string. For an unread notification it
     * shows the read-status view, sets readTime to the current date in day, short month, year
     * form, and sends a ReadServerNotification with a timestamp in epoch seconds. Because readTime
     * is now set on the same object, a later rebind takes the else branch and hides the view, so
     * the marker shows only on the first bind.
     */
    private void markNotificationsAsRead(ServerNotificationViewHolder serverNotificationViewHolder, ServerNotification serverNotification, int i) {

        if (!Utility.isStringValid(serverNotification.getReadTime())) {
            Timber.d("Read time is not valid");
            serverNotificationViewHolder.tvReadStatus.setVisibility(View.VISIBLE);
            // Integer division drops the milliseconds; for example, 1,700,000,000,123 ms becomes
            // 1,700,000,000 s.
            long currentTimeStamp = System.currentTimeMillis() / 1000L;
            serverNotification.setReadTime(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(GregorianCalendar.getInstance().getTime()));

            ReadServerNotification readServerNotification = new ReadServerNotification(serverNotification.getId(), currentTimeStamp);
            ServerNotificationUtility.markServerNotificationAsRead(activity, readServerNotification);
        } else {
            Timber.d("Read time is valid");
            serverNotificationViewHolder.tvReadStatus.setVisibility(View.GONE);
        }


    }

    /**
     * Returns the live map itself, so callers see later toggles and can change the selection
     * directly.
     */
    public HashMap<String, Integer> getSelectedNotifications() {
        return selectedNotifications;
    }

    /**
     * Toggles membership: an id already present is removed, and an absent id is added with its
     * position. The listener gets the position and the new size, so the first selection reports 1
     * and clearing the last one reports 0. notifyItemChanged rebinds only this row, which
     * reapplies its colours.
     */
    private void respondToItemClick(int position, String notificationId) {

        if (selectedNotifications.containsKey(notificationId)) {
            selectedNotifications.remove(notificationId);
            highlightListener.onHighlight(position, this.selectedNotifications.size());
        } else {
            selectedNotifications.put(notificationId, position);
            highlightListener.onHighlight(position, this.selectedNotifications.size());
        }
        notifyItemChanged(position);
    }

    /**
     * Replaces the list reference and redraws every row; selectedNotifications is left as it is.
     */
    public void setFilter(ArrayList<ServerNotification> filteredServerNotifications) {
        serverNotifications = filteredServerNotifications;
        notifyDataSetChanged();
    }


    class ServerNotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        private LinearLayout mainLinearLayout;
        private LinearLayout contentLinearLayout;
        private ImageView ivHeaderPic;
        private TextView tvTitle;
        private TextView tvMessage;
        private TextView tvTimeSent;
        private TextView tvReadStatus;

        /**
         * Both the outer and the inner layout get click and long-click handlers, so a touch on
         * either one reaches the same toggle logic.
         */
        ServerNotificationViewHolder(View itemView) {
            super(itemView);
            mainLinearLayout = itemView.findViewById(R.id.server_notifications_main_linear_layout);
            contentLinearLayout = itemView.findViewById(R.id.server_notifications_contents_linear_layout);
            ivHeaderPic = itemView.findViewById(R.id.iv_server_notification_image);
            tvTitle = itemView.findViewById(R.id.tv_server_notification_title);
            tvMessage = itemView.findViewById(R.id.tv_server_notification_message);
            tvTimeSent = itemView.findViewById(R.id.tv_server_notification_time_sent);
            tvReadStatus = itemView.findViewById(R.id.tv_server_notification_read_status);

            Utility.setSelectableItemBackgroundResource(activity, mainLinearLayout);
            contentLinearLayout.setOnClickListener(this);
            contentLinearLayout.setOnLongClickListener(this);
            mainLinearLayout.setOnClickListener(this);
            mainLinearLayout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Plain clicks only toggle selection once selection mode has started
            int position = getAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, for example during a
            // layout change, so indexing the list is skipped.
            if (selectedNotifications.size() > 0 && position != RecyclerView.NO_POSITION) {
                respondToItemClick(position, serverNotifications.get(position).getId());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                respondToItemClick(position, serverNotifications.get(position).getId());
            }
            // Returning true consumes the long click, so the plain onClick does not also fire and
            // toggle the item back.
            return true;
        }
    }
}
