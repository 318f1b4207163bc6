/*
 * Binding adapter that loads a dashboard item's icon resource into an ImageView; a null item
 * leaves the image unchanged.
 */
package alex.mkeja.realtorpropertydashboard

import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter("showRealtorPropertyDashboardIcon")
fun showRealtorPropertyDashboardIcon(imageView: ImageView, item: RealtorPropertyDashboardItem?) {
    item?.let {
        imageView.setImageResource(it.icon)
    }
}
