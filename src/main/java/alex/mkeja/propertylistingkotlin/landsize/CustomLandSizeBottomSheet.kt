/*
 * Lets the user enter a custom land size in a bottom sheet and hands it back as a LandSize through
 * a callback lambda. The size can be length and width in square feet, acres, or both. The view
 * model only signals that validation was requested. The sheet observes that signal, reads the
 * three fields, checks that length and width come as a pair, builds the LandSize and dismisses
 * itself. The acres field is filtered as the user types.
 */
package alex.mkeja.propertylistingkotlin.landsize

import alex.mkeja.R
import alex.mkeja.databinding.CustomLandSizeBottomSheetBinding
import alex.mkeja.landsize.LandSize
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * The default listener does nothing, so a sheet made without one still validates and closes but
 * reports the size nowhere.
 */
class CustomLandSizeBottomSheet(private val clickListener: CustomLandSizeBottomSheetClickListener = CustomLandSizeBottomSheetClickListener {})
    : BottomSheetDialogFragment() {

    private lateinit var binding: CustomLandSizeBottomSheetBinding
    private lateinit var viewModel: CustomLandSizeBottomSheetViewModel

    companion object {

        fun newInstance(clickListener: CustomLandSizeBottomSheetClickListener)
                : CustomLandSizeBottomSheet {
            return CustomLandSizeBottomSheet(clickListener)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A sheet the system rebuilt (screen turned, process restored) has lost its click
        // listener, so it closes rather than take a size that would go nowhere.
        if (savedInstanceState != null) dismiss()
        binding = CustomLandSizeBottomSheetBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model outlives a rebuilt view but not the fragment
        // itself.
        viewModel = ViewModelProvider(this).get(CustomLandSizeBottomSheetViewModel::class.java)
        binding.viewModel = viewModel
        // Needed so LiveData read in the layout updates the views; it follows the view's
        // lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.acresTextInputLayout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only digits and '/' are allowed in the acres field; anything else is removed
            override fun afterTextChanged(str: Editable?) {
                // Edits the Editable in place, and each delete makes the watcher run again on the
                // shortened text. For example, typing 'a' after '3/4' removes the 'a' and shows
                // the illegal-character error.
                str?.let {
                    var i = 0
                    while (i < it.length) {
                        if (it[i] in '0'..'9' || it[i] == '/') {
                            binding.acresTextInputLayout.error = ""
                        } else {
                            it.delete(i, i + 1)
                            binding.acresTextInputLayout.error =
                                getString(R.string.illegal_acres_character_error)
                        }
                        i++
                    }
                }
            }
        })

        // Receives every value, including the null written by the reset, hence the null check.
        viewModel.validateLiveData.observe(viewLifecycleOwner, object: Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                t?.let {
                    if (t) {
                        validate()
                        // Resetting to null stops LiveData from replaying true to an observer
                        // attached later, which would validate again without a new request.
                        viewModel.resetValidateLiveData()
                    }
                }
            }
        })

        return binding.root
    }

    fun validate() {
        // Blank or non-numeric text becomes null, so "" and "abc" both count as missing.
        val length = binding.sqftLengthTextInputLayout.editText!!.text.toString().toDoubleOrNull()
        val width = binding.sqftWidthTextInputLayout.editText!!.text.toString().toDoubleOrNull()
        val acres = binding.acresTextInputLayout.editText!!.text.toString()

        Timber.d("length: $length width: $width acres: $acres")

        // Length and width must both be given or both left out. With only one, the other field
        // gets an error and nothing is sent; for example, length 20 with width blank shows the
        // width error.
        if (length == null && width != null) {
            binding.sqftLengthTextInputLayout.error = getString(R.string.sqft_length_null_error)
            return
        } else if (length != null && width == null) {
            binding.sqftWidthTextInputLayout.error = getString(R.string.sqft_width_null_error)
            return
        }

        // Reached with both dimensions or with neither. With neither and blank acres, the listener
        // still gets a LandSize with no fields set.
        val landSize = LandSize()
        length?.let {
            width?.let {
                landSize.lengthInSquareFeet = length
                landSize.widthInSquareFeet = width
            }
        }
        acres.takeIf { it.isNotEmpty() }?.let {
            // The acres text is kept as typed plus a unit and is not parsed; for example, '1/4'
            // becomes '1/4 acres'.
            landSize.acresString = "$acres acres"
        }
        // The listener runs before dismiss, while the sheet is still attached.
        clickListener.onClick(landSize)
        dismiss()
    }

    // Wraps the lambda so callers pass a plain function; newInstance takes one of these.
    class CustomLandSizeBottomSheetClickListener(private val onCustomLandSize: (landSize: LandSize)
                                                 -> Unit) {
        fun onClick(landSize: LandSize) {
            onCustomLandSize(landSize)
        }
    }
}
