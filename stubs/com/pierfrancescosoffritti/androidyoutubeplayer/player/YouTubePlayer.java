// Stand-in for the old android-youtube-player's
// com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer (versions before 11 are served
// by no registry here): the commands a player accepts; results come back through its listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    /** Loads videoId at startSeconds and starts playing it. */
    void loadVideo(@NonNull String videoId, float startSeconds);

    /** Loads videoId at startSeconds without playing it (state VIDEO_CUED). */
    void cueVideo(@NonNull String videoId, float startSeconds);

    void play();

    void pause();

    boolean addListener(@NonNull YouTubePlayerListener listener);

    boolean removeListener(@NonNull YouTubePlayerListener listener);
}
