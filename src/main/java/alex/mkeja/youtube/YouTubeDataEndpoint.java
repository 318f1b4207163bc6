/*
 * Looks up a YouTube video's title, its medium thumbnail and its channel's title through the
 * YouTube Data API, and delivers them as a VideoInfo from a Single. The queries run synchronously
 * inside Single.create, so the caller chooses the thread by its scheduler. The video query
 * supplies the channel id for the second query, so the two calls must run in that order. Each
 * query is limited to the needed fields and carries the API key from YoutubeService.
 */
package alex.mkeja.youtube;

import alex.mkeja.retrofit.RetrofitBuilder;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;

import io.reactivex.Single;

import java.io.IOException;

public class YouTubeDataEndpoint {

    private static final String APP_NAME = "YouTubePlayer_SampleApp";

    public static Single<VideoInfo> getVideoInfoFromYouTubeDataAPIs(Context context, @Nullable String videoId) {
        // Exceptions thrown inside this block, including the RuntimeException below, reach the
        // subscriber's error callback under RxJava 2's Single.create.
        return Single.create(subscriber -> {
            try {
                YouTube youtube = buildYouTubeEndpoint();
                VideoListResponse response = buildVideosListQuery(context, youtube, videoId).execute();

                // An unknown id returns zero items, which fails the Single instead of yielding a
                // partial result.
                if (response.getItems().size() != 1)
                    throw new RuntimeException("There should be exactly one video with the specified id");

                Video video = response.getItems().get(0);

                String videoTitle = video.getSnippet().getTitle();

                // video thumbnail
                String videoThumbnail = video.getSnippet().getThumbnails().getMedium().getUrl();
                // This download also runs on the subscribing thread, before the channel query.
                Bitmap videoThumbnailBitmap = NetworkUtils.getBitmapFromURL(videoThumbnail);

                String channelId = video.getSnippet().getChannelId();
                ChannelListResponse channelListResponse = buildChannelsListQuery(context, youtube, channelId).execute();
                // Only the first channel item is read.
                String channelTitle = channelListResponse.getItems().get(0).getSnippet().getTitle();

                VideoInfo videoInfo = new VideoInfo(videoTitle, channelTitle, videoThumbnailBitmap);
                subscriber.onSuccess(videoInfo);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    private static YouTube.Videos.List buildVideosListQuery(Context context, YouTube youTube, @Nullable  String videoId) throws IOException {
        return youTube.videos()
                .list("snippet")
                .setFields("items(snippet(title,channelId,thumbnails(medium(url))))")  // set the response fields in order to download only the necessary data
                .setId(videoId)
                .setKey(new YoutubeService(context).getApi());
    }

    private static YouTube.Channels.List buildChannelsListQuery(Context context, YouTube youTube, String channelId) throws IOException {
        return youTube.channels()
                .list("snippet")
                .setFields("items(snippet(title))")  // set the response fields in order to download only the necessary data
                .setId(channelId)
                .setKey(new YoutubeService(context).getApi());
    }

    private static YouTube buildYouTubeEndpoint() {
        // No request initializer is passed, and the root URL is whatever RetrofitBuilder.serverUrl
        // returns for the library's default root.
        return new YouTube.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                .setRootUrl(RetrofitBuilder.serverUrl(YouTube.DEFAULT_ROOT_URL))
                .setApplicationName(APP_NAME)
                .build();
    }

}
