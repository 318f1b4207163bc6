/*
 * Data-binding adapter that loads a profile picture URL into a circular image view with Glide,
 * center-cropped and unanimated, with an account placeholder while loading; a null URL leaves the
 * view unchanged.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

@BindingAdapter("displayProfilePicture")
fun CircleImageView.displayProfilePicture(profilePictureUrl: String?){
    Timber.d("display profile pic")

    if (profilePictureUrl != null){
        Timber.d("profile picture available: $profilePictureUrl")
        Glide.with(this.context)
            .load(profilePictureUrl)
            .placeholder(R.mipmap.account)
            .centerCrop()
            .dontAnimate()
            .into(this)
    }
}
