// Part of the old android-youtube-player stand-in (versions before 11 are served by no registry
// here). The real player drives the YouTube iframe in a WebView; this one renders nothing and only
// keeps the player's state (video id, start second, state), reporting every change to the
// listeners on the main thread in the order the commands were given.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

final class StateKeepingYouTubePlayer implements YouTubePlayer {

    /** YouTube video ids are 11 characters of letters, digits, '-' and '_'. */
    private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<YouTubePlayerListener> listeners = new CopyOnWriteArraySet<>();
    @Nullable private String videoId;
    private float startSeconds;
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNKNOWN;
    private boolean released;

    /** Tells the listeners the player is ready to take commands. */
    void ready() {
        handler.post(() -> {
            if (released) return;
            for (YouTubePlayerListener listener : listeners) listener.onReady();
        });
    }

    @Override
    public void loadVideo(@NonNull String videoId, float startSeconds) {
        handler.post(() -> {
            if (released || !accept(videoId, startSeconds)) return;
            setState(PlayerConstants.PlayerState.BUFFERING);
            setState(PlayerConstants.PlayerState.PLAYING);
        });
    }

    @Override
    public void cueVideo(@NonNull String videoId, float startSeconds) {
        handler.post(() -> {
            if (released || !accept(videoId, startSeconds)) return;
            setState(PlayerConstants.PlayerState.VIDEO_CUED);
        });
    }

    @Override
    public void play() {
        handler.post(() -> {
            if (released || videoId == null || state == PlayerConstants.PlayerState.PLAYING) return;
            setState(PlayerConstants.PlayerState.BUFFERING);
            setState(PlayerConstants.PlayerState.PLAYING);
        });
    }

    @Override
    public void pause() {
        handler.post(() -> {
            if (released) return;
            if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING) {
                setState(PlayerConstants.PlayerState.PAUSED);
            }
        });
    }

    @Override
    public boolean addListener(@NonNull YouTubePlayerListener listener) {
        return !released && listeners.add(listener);
    }

    @Override
    public boolean removeListener(@NonNull YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    /** Stops the player: no more commands are carried out and no listener is called. */
    void release() {
        released = true;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Nullable
    String getVideoId() {
        return videoId;
    }

    float getStartSeconds() {
        return startSeconds;
    }

    PlayerConstants.PlayerState getState() {
        return state;
    }

    private boolean accept(@Nullable String id, float start) {
        if (id == null || !VIDEO_ID.matcher(id).matches() || start < 0) {
            for (YouTubePlayerListener listener : listeners) {
                listener.onError(PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST);
            }
            return false;
        }
        videoId = id;
        startSeconds = start;
        for (YouTubePlayerListener listener : listeners) listener.onVideoId(id);
        return true;
    }

    private void setState(PlayerConstants.PlayerState newState) {
        state = newState;
        for (YouTubePlayerListener listener : listeners) listener.onStateChange(newState);
    }
}
