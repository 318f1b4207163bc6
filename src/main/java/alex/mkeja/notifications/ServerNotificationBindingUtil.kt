/*
 * Loads a notification's image URL into a circular view behind a placeholder; a null notification
 * leaves the view untouched.
 */
package alex.mkeja.notifications

import alex.mkeja.R
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import de.hdodenhof.circleimageview.CircleImageView

@BindingAdapter("showNotificationImage")
fun showNotificationImage(imageView: CircleImageView, notification: ServerNotificationKotlin?) {
	if (notification != null) Glide.with(imageView.context)
		.load(notification.imageUrl)
		.placeholder(R.mipmap.black_image_place_holder)
		.centerCrop()
		.signature(ObjectKey(notification.createdAt.toString()))
		.dontAnimate()
		.into(imageView)
}
