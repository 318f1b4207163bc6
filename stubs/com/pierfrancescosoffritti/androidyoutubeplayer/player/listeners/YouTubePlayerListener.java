// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener (versions
// before 11 are served by no registry here): what a player reports, always on the main thread.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public interface YouTubePlayerListener {

    /** The player is ready to take commands. */
    void onReady();

    void onStateChange(@NonNull PlayerConstants.PlayerState state);

    void onError(@NonNull PlayerConstants.PlayerError error);

    /** The video the player now holds. */
    void onVideoId(@NonNull String videoId);
}
