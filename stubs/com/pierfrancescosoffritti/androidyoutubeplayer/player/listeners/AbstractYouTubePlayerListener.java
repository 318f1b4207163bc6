// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
// (versions before 11 are served by no registry here): a listener that ignores every event, to
// override only the ones wanted.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }

    @Override
    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
    }

    @Override
    public void onError(@NonNull PlayerConstants.PlayerError error) {
    }

    @Override
    public void onVideoId(@NonNull String videoId) {
    }
}
