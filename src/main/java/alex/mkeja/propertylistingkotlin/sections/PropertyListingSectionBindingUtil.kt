/*
 * Data binding adapter that sets a section's icon on an ImageView; a null section leaves the
 * current image unchanged.
 */
package alex.mkeja.propertylistingkotlin.sections

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("showPropertyListingSectionIcon")
fun showPropertyListingSectionIcon(
    imageView: ImageView,
    section: PropertyListingSection?
) {
    section?.apply { imageView.setImageResource(icon) }
}
