/*
 * Data-binding adapters for the location step. One fills an autocomplete field with the distinct
 * location names, and the other builds the ward label, colouring the actionable part in
 * colorPrimary.
 */
package alex.mkeja.propertylistingkotlin.location

import alex.mkeja.R
import alex.mkeja.locationselector.getAllDistinctLocationsStringsArray
import alex.mkeja.main.MainViewModel

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("locationAutoCompleteEditTextAdapter")
fun locationAutoCompleteEditTextAdapter(textView: AutoCompleteTextView, viewModel: MainViewModel?) {
    // A new adapter is built on every binding pass, so the list always reflects the current result
    // of getAllDistinctLocationsStringsArray.
    val adapter = ArrayAdapter(textView.context, android.R.layout.simple_list_item_1, getAllDistinctLocationsStringsArray())
    textView.setAdapter(adapter)
}

@BindingAdapter("showWardSelectionText")
fun showWardSelectionText(textView: TextView, wardName: String?) {
    val colorPrimary = ContextCompat.getColor(textView.context, R.color.colorPrimary)
    val text: SpannableString = if (wardName == null || wardName.isEmpty()) {
        // No ward yet: colour the whole hint
        SpannableString(textView.context.getString(R.string.add_ward_hint)).apply {
            // INCLUSIVE_EXCLUSIVE means text inserted at the start picks up the colour, but text
            // appended at the end does not.
            setSpan(ForegroundColorSpan(colorPrimary), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } else {
        // Ward chosen: colour only the "touch to change" part
        val touchString = textView.context.getString(R.string.touch_to_change_ward)
        val fullString = "$wardName Ward\n\n$touchString"
        // For wardName "Kilimani", the prefix "Kilimani Ward\n\n" is 15 characters, so index is 15
        // unless touchString also occurs inside the ward name, in which case indexOf returns that
        // earlier position.
        val index = fullString.indexOf(touchString)
        SpannableString(fullString).apply {
            setSpan(ForegroundColorSpan(colorPrimary), index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    textView.setText(text)
}
