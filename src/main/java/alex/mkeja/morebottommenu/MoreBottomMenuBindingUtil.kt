/*
 * Data-binding adapter that sets a menu row's icon. For the account item with a logged-in user, it
 * loads that user's profile picture with Glide; otherwise it shows the item's own icon resource.
 */
package alex.mkeja.morebottommenu

import alex.mkeja.R
import alex.mkeja.userpackage.CurrentUser

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

@BindingAdapter("showMoreFragmentMenuIcon")
fun showMoreFragmentMenuIcon(imageView: ImageView, item:MoreFragmentMenuItem?){
    // A null item leaves whatever image the view already holds.
    if (item != null){
        if(item is MoreFragmentMenuItem.AccountMoreFragmentMenu){
            if(CurrentUser.isLoggedIn(imageView.context)){

                // The account mipmap shows while loading; all disk caching is enabled, and
                // dontAnimate skips the fade-in.
                Glide.with(imageView.context)
                    .load(CurrentUser.getCurrentUser(imageView.context).profilePic)
                    .placeholder(R.mipmap.account)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().dontAnimate()
                    .into(imageView)
            }else{
                imageView.setImageResource(item.icon)
            }
        }else{
            imageView.setImageResource(item.icon)
        }

    }
}
