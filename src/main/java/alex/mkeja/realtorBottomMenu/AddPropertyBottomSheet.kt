package alex.mkeja.realtorBottomMenu

import alex.mkeja.databinding.AddPropertyModalBottomSheetLayoutBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with two choices; each choice runs the callback passed in for it and then closes
 * the sheet. A sheet the system rebuilds has lost those callbacks and closes at once.
 */
class AddPropertyBottomSheet(
    addHouseClickListener: () -> Unit = {},
    addLandClickListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: AddPropertyModalBottomSheetLayoutBinding

    val clickListener = AddPropertyClickListener(
        addHouseClickListener,
        addLandClickListener
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Rebuilt after the screen turned or the process was restored: the callbacks are gone.
        if (savedInstanceState != null) dismiss()
        binding = AddPropertyModalBottomSheetLayoutBinding.inflate(inflater, container, false)
        // The layout's button handlers call onAddHouseClick and onAddLandClick on this object.
        binding.clickListener = clickListener

        return binding.root
    }

    /**
     * Inner, so dismiss() below closes this sheet instance.
     */
    inner class AddPropertyClickListener(private val addHouseClickListener: () -> Unit,
        private val addLandClickListener: () -> Unit) {

        fun onAddHouseClick() {
            addHouseClickListener()
            // The callback runs before dismiss(), so it still fires when its button closes the
            // sheet.
            dismiss()
        }

        fun onAddLandClick() {
            addLandClickListener()
            dismiss()
        }
    }

    companion object {
        fun newInstance(addHouseClickListener: () -> Unit,
                        addLandClickListener: () -> Unit) = AddPropertyBottomSheet(addHouseClickListener, addLandClickListener)
    }
}
