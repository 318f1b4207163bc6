package alex.mkeja.youtube;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * What YouTubeDataEndpoint reads about one video: its title, its channel's title and its medium
 * thumbnail (null when it could not be downloaded).
 */
public class VideoInfo {
    private final String videoTitle;
    private final String channelTitle;
    @Nullable
    private final Bitmap videoThumbnail;

    public VideoInfo(String videoTitle, String channelTitle, @Nullable Bitmap videoThumbnail) {
        this.videoTitle = videoTitle;
        this.channelTitle = channelTitle;
        this.videoThumbnail = videoThumbnail;
    }

    public String getVideoTitle() {
        return videoTitle;
    }
}
