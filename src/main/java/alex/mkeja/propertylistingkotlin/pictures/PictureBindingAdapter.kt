/*
 * Data binding adapters that load images into an ImageView with Glide: one takes a stored property
 * picture by its URL, the other a device gallery picture by its file path. Both leave the view
 * untouched when given null.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.R
import alex.mkeja.propertypicture.PropertyPicKotlin

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

@BindingAdapter("showPropertyPicture")
fun showPropertyPicture(imageView: ImageView, propertyPic: PropertyPicKotlin?) {
    propertyPic?.let {
        // With an updatedAt value the cache key only changes when that value changes, so a
        // replaced picture at the same URL is fetched again; with null a random key makes every
        // bind miss the cache and reload.
        val signature = it.updatedAt ?: Math.random().toString()

        Glide.with(imageView.context)
            .load(it.picUrl)
            .signature(ObjectKey(signature))
            .placeholder(R.drawable.image_placeholder)
            .into(imageView)
    }
}

@BindingAdapter("showGalleryPicture")
fun showGalleryPicture(imageView: ImageView, picture: PictureKotlin?) {
    picture?.let {
        // Gallery thumbnails are decoded at 200 by 200 and kept out of the memory cache.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .override(200, 200)
            .placeholder(R.color.shimmer_background)

        Glide
            .with(imageView.context)
            .load(it.path)
            .apply(options)
            .into(imageView)
    }
}
