// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController (versions before 11 are served
// by no registry here): the controls drawn over the player (title, menu, custom action, full screen).
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

public interface PlayerUIController {

    void showFullscreenButton(boolean show);

    void showMenuButton(boolean show);

    @NonNull
    YouTubePlayerMenu getMenu();

    /** Shows a button with icon that calls clickListener. */
    void setCustomAction1(@NonNull Drawable icon, @Nullable View.OnClickListener clickListener);

    void showCustomAction1(boolean show);

    void setVideoTitle(@NonNull String videoTitle);
}
