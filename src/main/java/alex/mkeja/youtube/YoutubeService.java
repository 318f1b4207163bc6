package alex.mkeja.youtube;

import alex.mkeja.R;

import android.content.Context;

public class YoutubeService {
    private final Context context;

    public YoutubeService(Context context) {
        this.context = context;
    }

    /**
     * Gets the YouTube API key from the string resources
     *
     * @return API Key
     */
    public String getApi() {
        return context.getString(R.string.youtube_api_key);
    }
}
