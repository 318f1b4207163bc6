// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView (versions before 11 are
// served by no registry here): a 16:9 black FrameLayout holding a player that keeps state but
// renders nothing (StateKeepingYouTubePlayer), with the controls of DefaultPlayerUIController
// over it. As a lifecycle observer it pauses the player on stop and releases it on destroy.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DefaultPlayerUIController uiController;
    private final Set<YouTubePlayerFullScreenListener> fullScreenListeners = new CopyOnWriteArraySet<>();
    @Nullable private StateKeepingYouTubePlayer player;
    private boolean fullScreen;
    private int savedWidth;
    private int savedHeight;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        uiController = new DefaultPlayerUIController(context, this::toggleFullScreen);
        addView(uiController.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes the player and hands it to initListener; the player's listeners then get onReady. A
     * second call replaces the player. handleNetworkEvents matters to the web player only (it
     * retries when the network returns); this player needs no network.
     */
    public void initialize(@NonNull YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        if (player != null) player.release();
        StateKeepingYouTubePlayer newPlayer = new StateKeepingYouTubePlayer();
        player = newPlayer;
        mainHandler.post(() -> {
            if (player != newPlayer) return;
            initListener.onInitSuccess(newPlayer);
            newPlayer.ready();
        });
    }

    @NonNull
    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public boolean addFullScreenListener(@NonNull YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean removeFullScreenListener(@NonNull YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.remove(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Fills the parent and tells the full-screen listeners. */
    public void enterFullScreen() {
        if (fullScreen) return;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            savedWidth = params.width;
            savedHeight = params.height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        fullScreen = true;
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) listener.onYouTubePlayerEnterFullScreen();
    }

    /** Restores the size from before enterFullScreen and tells the full-screen listeners. */
    public void exitFullScreen() {
        if (!fullScreen) return;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = savedWidth;
            params.height = savedHeight;
            setLayoutParams(params);
        }
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) listener.onYouTubePlayerExitFullScreen();
    }

    public void toggleFullScreen() {
        if (fullScreen) exitFullScreen();
        else enterFullScreen();
    }

    /** Ends the player; initialize must be called again to use the view. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        uiController.getMenu().dismiss();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (player != null) player.pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }

    /** Without an exact height the view is 16:9, like the YouTube player. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
