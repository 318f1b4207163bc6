package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.databinding.EditPropertyPicModalBottomSheetLayoutBinding
import alex.mkeja.propertypicture.PropertyPicKotlin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering edit and delete for one picture; the chosen callback receives this sheet's
 * [position] and [propertyPic]. A sheet the system rebuilds has lost all four and closes at once;
 * the defaults only let it be rebuilt.
 */
class EditPicActionsBottomSheet(
    onEditPic: (Int, PropertyPicKotlin) -> Unit = { _, _ -> },
    onDeletePic: (Int, PropertyPicKotlin) -> Unit = { _, _ -> },
    private val propertyPic: PropertyPicKotlin = PropertyPicKotlin(),
    private val position: Int = -1
): BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            onEditPic: (Int, PropertyPicKotlin) -> Unit,
            onDeletePic: (Int, PropertyPicKotlin) -> Unit,
            propertyPic: PropertyPicKotlin,
            position: Int) = EditPicActionsBottomSheet(
                onEditPic,
                onDeletePic,
                propertyPic,
                position
            )
    }

    private lateinit var binding: EditPropertyPicModalBottomSheetLayoutBinding
    /**
     * Built at construction from the constructor callbacks, so it is ready before onCreateView
     * hands it to the layout.
     */
    private var clickListener: EditPropertyPicClickListener = EditPropertyPicClickListener(
            onEditPic,
            onDeletePic
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Rebuilt after the screen turned or the process was restored: the picture and callbacks
        // are gone.
        if (savedInstanceState != null) dismiss()
        binding = EditPropertyPicModalBottomSheetLayoutBinding.inflate(inflater,container, false)

        // The layout's click expressions read these three variables, so all must be set before the
        // view is returned.
        binding.clickListener = clickListener
        binding.position = position
        binding.propertyPic = propertyPic

        return binding.root
    }

    /**
     * Inner so that dismiss() closes this sheet after either action.
     */
    inner class EditPropertyPicClickListener(
        private val editPicClickListener: (Int, PropertyPicKotlin) -> Unit,
        private val deletePicClickListener: (Int, PropertyPicKotlin) -> Unit
     ) {
        fun onEditPic(position: Int, propertyPic: PropertyPicKotlin) {
            // The callback runs before dismiss(), so it still sees the sheet open.
            editPicClickListener.invoke(position, propertyPic)
            dismiss()
        }

        fun onDeletePic(position: Int, propertyPic: PropertyPicKotlin) {
            deletePicClickListener.invoke(position, propertyPic)
            dismiss()
        }
    }
}
