// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu (versions before 11 are
// served by no registry here): the player's overflow menu, opened from the menu button as a popup.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YouTubePlayerMenu {

    private final Context context;
    @Nullable private PopupMenu popup;

    public YouTubePlayerMenu(@NonNull Context context) {
        this.context = context;
    }

    public void show(@NonNull View anchor) {
        dismiss();
        popup = new PopupMenu(context, anchor);
        popup.setOnDismissListener(menu -> popup = null);
        popup.show();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
