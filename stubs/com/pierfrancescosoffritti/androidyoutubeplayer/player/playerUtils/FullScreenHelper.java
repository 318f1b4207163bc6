// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.player.playerUtils.FullScreenHelper (versions before
// 11 are served by no registry here): hides the status and navigation bars of the activity that
// shows the given view while the player is full screen, and shows them again afterwards.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.playerUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FullScreenHelper {

    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public void enterFullScreen(@NonNull View view) {
        View decor = decorView(view);
        if (decor != null) decor.setSystemUiVisibility(FULL_SCREEN_FLAGS);
    }

    public void exitFullScreen(@NonNull View view) {
        View decor = decorView(view);
        if (decor != null) decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Nullable
    private static View decorView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return ((Activity) context).getWindow().getDecorView();
            context = ((ContextWrapper) context).getBaseContext();
        }
        return view.getRootView();
    }
}
