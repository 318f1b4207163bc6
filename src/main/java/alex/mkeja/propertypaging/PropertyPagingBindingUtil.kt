/*
 * Data-binding adapters, used from layouts through their attribute names. Each one writes a
 * house's bedroom, bathroom or garage count into a TextView as a string. A null house leaves the
 * text unchanged.
 */
package alex.mkeja.propertypaging

import alex.mkeja.property.House
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("showBedrooms")
fun showBedrooms(textView: TextView, house: House?) {
    house?.let {
        textView.text = house.getBedrooms(textView.context).toString()
    }
}

@BindingAdapter("showBathrooms")
fun showBathrooms(textView: TextView, house: House?) {
    house?.let {
        textView.text = house.getBathrooms(textView.context).toString()
    }
}

@BindingAdapter("showGarageCapacity")
fun showGarageCapacity(textView: TextView, house: House?) {
    house?.let {
        textView.text = house.getGarageCapacity(textView.context).toString()
    }
}
