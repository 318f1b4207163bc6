/*
 * Pages through a property's pictures with Glide, and its behaviour depends on which activity
 * hosts it. Inside PicBrowser each picture loads into a zoomable PhotoView and the action bar
 * title shows the page number; anywhere else it loads into a plain ImageView and a tap opens
 * PicBrowser with the whole list. Each bind hides the YouTube player view, clears the progress bar
 * and loads the picture under a time-based cache signature. onViewRecycled cancels the ImageView
 * load so a reused holder does not receive an old image.
 */
package alex.mkeja.imageslider;

import alex.mkeja.R;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.utility.Utility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class ImageSliderRecyclerViewAdapter
        extends RecyclerView.Adapter<ImageSliderRecyclerViewAdapter.ImageSliderViewHolder> {

    private String videoUrl = "https://youtu.be/SHgTy7mClqc";
    private AppCompatActivity activity;

    /**
     * One page per entry; the whole list is also what a tap passes on to PicBrowser.
     */
    private ArrayList<PropertyPicKotlin> pics;

    public ImageSliderRecyclerViewAdapter(AppCompatActivity activity,
                                          ArrayList<PropertyPicKotlin> pics) {
        this.activity = activity;
        this.pics = pics;
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slider_trial_layout, parent, false);

        return new ImageSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder holder, int position) {

        Timber.d("current image: %s", pics.get(position).getPicUrl());

        // Resets visibility on every bind, because a recycled holder may still have the player
        // view showing.
        showImage(holder);

        // Glide does not update the contents of an image view when the url is the same
        // setting a signature helps Glide re-download the content at that specified URL
        String date = Calendar.getInstance().getTime().toString();

        // The target view is chosen by host activity; the visibility branch below shows that same
        // view and hides the other.
        Glide.with(activity)
                .load(pics.get(position).getPicUrl())
                .signature(new ObjectKey(date))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .placeholder(R.color.shimmer_background)
                .into(isPicBrowserClass() ? holder.photoView : holder.imageView);

        if(!isPicBrowserClass()){
            holder.photoView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);

            hideProgressBar(holder);
        }else{
            hideProgressBar(holder);

            holder.imageView.setVisibility(View.GONE);
            holder.photoView.setVisibility(View.VISIBLE);

            if(activity.getSupportActionBar() != null){
                // Addition runs left to right, so position 2 of 5 pictures gives (2 + 1) then "3 /
                // 5".
                String title = position + 1 + " / " + getItemCount();
                activity.getSupportActionBar().setTitle(title);
            }
        }

        // Inside PicBrowser the tap does nothing, so the browser never opens another copy of
        // itself.
        holder.view.setOnClickListener(v -> {
            if(activity.getClass() != PicBrowser.class ){
                Utility.startPicBrowser(activity, pics);
            }
        });
    }

    @Override
    public void onViewRecycled(ImageSliderViewHolder holder) {
        // Only imageView is cleared here; PhotoView loads are left to Glide's own request
        // handling.
        super.onViewRecycled(holder);

        Glide.with(activity).clear(holder.imageView);
    }

    /**
     * Compares the exact runtime class, so a subclass of PicBrowser counts as a different host.
     */
    private boolean isPicBrowserClass(){
        return activity.getClass() == PicBrowser.class;
    }

    private void showImage(ImageSliderViewHolder holder){
        holder.youTubePlayerView.setVisibility(View.GONE);

        holder.imageView.setVisibility(View.VISIBLE);
    }

    private void showYoutubePlayer(ImageSliderViewHolder holder){

        holder.imageView.setVisibility(View.GONE);

        holder.youTubePlayerView.setVisibility(View.VISIBLE);
    }

    private void cueVideo(ImageSliderViewHolder holder, String url){

        // Sets up the player with the fullscreen button hidden and cues the video only once the
        // player reports it is ready.
        holder.youTubePlayerView.getPlayerUIController().showFullscreenButton(false);

        holder.youTubePlayerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    // The holder gets its player reference only at this point, so it stays null
                    // until the player is ready.
                    holder.youTubePlayer = youTubePlayer;

                    // Cueing loads the video at 0 seconds without starting playback.
                    youTubePlayer.cueVideo(Utility.extractYouTubeVideoIdFrmUrl(url), 0f);
                }

                @Override
                public void onError(PlayerConstants.PlayerError error) {

                }

                @Override
                public void onStateChange(PlayerConstants.PlayerState state) {

                }
            });
        }, true);
    }

    private void hideProgressBar(ImageSliderViewHolder holder){
        // Null check lets a slide layout without a progress bar bind without failing.
        if(holder.progressBar != null){
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    class ImageSliderViewHolder extends RecyclerView.ViewHolder{

        private View view;
        private ImageView imageView;
        private PhotoView photoView;
        private YouTubePlayerView youTubePlayerView;
        private ProgressBar progressBar;
        /**
         * Package-private so the listener in cueVideo can set it; it stays null until that player
         * is ready.
         */
        YouTubePlayer youTubePlayer;

        ImageSliderViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;
            imageView = itemView.findViewById(R.id.image_slider_image_view);
            photoView = itemView.findViewById(R.id.image_slider_photo_view);
            youTubePlayerView = itemView.findViewById(R.id.youtube_player_view);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
