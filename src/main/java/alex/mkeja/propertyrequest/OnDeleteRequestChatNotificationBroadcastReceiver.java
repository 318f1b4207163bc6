/*
 * Empties the shared static RequestReaction.notificationRequestMessages list whenever this
 * broadcast arrives, discarding the collected chat replies.
 */
package alex.mkeja.propertyrequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnDeleteRequestChatNotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RequestReaction.notificationRequestMessages.clear();
    }
}
