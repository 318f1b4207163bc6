// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController (versions before 11 are
// served by no registry here): plain views over the player: the video title at the top, and at the
// bottom a custom action button (hidden until set), the menu button (hidden by default) and the
// full-screen button (shown by default), which toggles the player view's full screen.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

/**
 * Only a title and three buttons are built here, and nothing listens to the player. The real
 * controller also shows a play/pause button, a seek bar and time labels.
 */
public class DefaultPlayerUIController implements PlayerUIController {

    private final FrameLayout root;
    private final TextView title;
    private final ImageView customAction1;
    private final TextView menuButton;
    private final TextView fullScreenButton;
    private final YouTubePlayerMenu menu;

    /** toggleFullScreen runs when the full-screen button is pressed. */
    public DefaultPlayerUIController(@NonNull Context context, @NonNull Runnable toggleFullScreen) {
        root = new FrameLayout(context);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        int button = Math.round(40 * context.getResources().getDisplayMetrics().density);

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        customAction1 = new ImageView(context);
        customAction1.setVisibility(View.GONE);
        bar.addView(customAction1, new LinearLayout.LayoutParams(button, button));

        menu = new YouTubePlayerMenu(context);
        // The menu and full-screen buttons are text glyphs here, where the real controller uses
        // image icons.
        menuButton = textButton(context, "\u22EE", pad);
        menuButton.setVisibility(View.GONE);
        menuButton.setOnClickListener(menu::show);
        bar.addView(menuButton, new LinearLayout.LayoutParams(button, button));

        fullScreenButton = textButton(context, "\u26F6", pad);
        fullScreenButton.setOnClickListener(v -> toggleFullScreen.run());
        bar.addView(fullScreenButton, new LinearLayout.LayoutParams(button, button));

        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The controls, laid over the player by YouTubePlayerView. */
    @NonNull
    public View getRootView() {
        return root;
    }

    @Override
    public void showFullscreenButton(boolean show) {
        fullScreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMenuButton(boolean show) {
        menuButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public YouTubePlayerMenu getMenu() {
        return menu;
    }

    @Override
    public void setCustomAction1(@NonNull Drawable icon, @Nullable View.OnClickListener clickListener) {
        customAction1.setImageDrawable(icon);
        customAction1.setOnClickListener(clickListener);
        showCustomAction1(true);
    }

    @Override
    public void showCustomAction1(boolean show) {
        customAction1.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVideoTitle(@NonNull String videoTitle) {
        title.setText(videoTitle);
    }

    private static TextView textButton(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }
}
