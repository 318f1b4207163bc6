/*
 * Binding adapter that ties an extended FAB's label to a list's scroll direction. It collapses the
 * button while the list scrolls down and expands it otherwise.
 */
package alex.mkeja.propertylistingkotlin.util

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

@BindingAdapter("observeRecyclerViewScrollForFAB")
fun ExtendedFloatingActionButton.observeRecyclerViewScrollForFAB(recyclerView: RecyclerView?) {
    // A null list adds no listener. Each call adds another listener, and none is removed.
    recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A dy of 0 falls to the else branch and extends the button.
            if (dy > 0) {
                // Scroll Down
                this@observeRecyclerViewScrollForFAB.shrink()
            } else {
                // Scroll Up
                this@observeRecyclerViewScrollForFAB.extend()
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    })
}
