/*
 * Shows a full-height bottom sheet that gathers property search filters and passes them to one of
 * two callbacks given by the caller, one for houses and one for land. As the user types, text
 * watchers parse each field into the view model. The view model's validity LiveData then drives
 * the search. A true result makes the click listener read the view model, call the house or land
 * callback and dismiss. A false result shows a price error snackbar. The callbacks live only in
 * the constructor, so the sheet has no other source for them.
 */
package alex.mkeja.propertyfilterbottomsheet

import alex.mkeja.R
import alex.mkeja.databinding.PropertyFilterKotlinBottomSheetLayoutBinding
import alex.mkeja.locationselector.getAllDistinctLocationsStringsArray
import alex.mkeja.rooms.RoomKotlin
import alex.mkeja.utility.Utility

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber

/**
 * Both callbacks default to lambdas that ignore their arguments, so a sheet built without
 * arguments can still open, but its search reaches nothing.
 */
class PropertyFilterKotlinBottomSheet(onHouseSearch: (Int?, Int?, String?, Long?, Long?, RoomKotlin.RoomSelectionMode?, Int?) -> Unit = { _, _, _, _, _, _, _ -> },
                                      onLandSearch: (Int?, Int?, String?, Long?, Long?) -> Unit = { _, _, _, _, _ -> }) : BottomSheetDialogFragment() {

    private lateinit var binding : PropertyFilterKotlinBottomSheetLayoutBinding
    // Built at construction time, before the view model exists. This works because the inner
    // listener reads the view model only when onClick runs, which happens after onCreateView has
    // set it. It is public so the layout binding can reach it.
    val clickListener = PropertyFilterClickListener(onHouseSearch, onLandSearch)
    private lateinit var viewModel : PropertyFilterBottomSheetViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet the system rebuilt (screen turned, process restored) has lost its callbacks, so
        // it closes rather than offer a search that would go nowhere.
        if (savedInstanceState != null) dismiss()
        // Inflate the layout for this fragment
        binding = PropertyFilterKotlinBottomSheetLayoutBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it is shared with the
        // layout through the binding below.
        viewModel = ViewModelProvider(this).get(PropertyFilterBottomSheetViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's LiveData bindings would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clickListener = clickListener

        //make the dialog full screen
        this.dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Looks up the dialog's inner sheet view by the Material library's id so its behavior
            // can be changed.
            val bottomSheet: View = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Combined with STATE_EXPANDED, skipCollapsed makes a drag down hide the sheet rather
            // than stop at the peek height.
            behavior.skipCollapsed = true
            val params : ViewGroup.LayoutParams = binding.coordinatorLayout.layoutParams
            // Sets the content's height to the full screen height so the expanded sheet fills the
            // display.
            params.height = Utility.getScreenHeight(requireActivity())
            binding.coordinatorLayout.layoutParams = params
        }

        //set up location dropdown
        val adapter_locations = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            getAllDistinctLocationsStringsArray()
        )
        // The suggestions only help the user type; the watcher below stores whatever text is
        // entered, listed or not.
        binding.autocompleteLocation.setAdapter(adapter_locations)

        //set listeners
        //set listeners for min and max prices
        binding.tilMinPrice.editText?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // toLongOrNull turns empty, non-numeric or too-large text into null, meaning no
                // bound. For example, "" gives null and "1500" gives 1500L.
                viewModel.minPrice = p0.toString().toLongOrNull()
            }
        })

        binding.tilMaxPrice.editText?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                viewModel.maxPrice = p0.toString().toLongOrNull()
            }
        })

        binding.autocompleteLocation.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Unlike the numeric fields, location is stored as raw text, so a cleared field
                // gives "" rather than null.
                viewModel.location = p0.toString()
            }
        })

        binding.tilBedrooms.editText?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // "3" gives 3, while "" or "2.5" gives null.
                viewModel.bedrooms = p0.toString().toIntOrNull()
            }
        })

        //set listener for the validation of user input
        viewModel.isDataValidLiveData.observe(viewLifecycleOwner, object: Observer<Boolean?> {
            override fun onChanged(valid: Boolean?) {
                // A null value is skipped; only true or false leads to a search or an error.
                if (valid != null) {
                    Timber.d("is valid ? $valid")
                    if (valid) {
                        clickListener.onClick()
                    } else {
                        // Every invalid result shows this message about the minimum and maximum
                        // price.
                        Snackbar.make(binding.coordinatorLayout, R.string.min_price_cannot_be_greater_than_max_price_error, Snackbar.LENGTH_SHORT).show()
                    }
                    // Runs after both outcomes, so the view model is asked to clear each result
                    // once it has been handled here.
                    viewModel.resetValidateData()
                }
            }
        })

        //onclick listener for close imageview
       binding.closeImageView.setOnClickListener(object:View.OnClickListener{
           override fun onClick(p0: View?) {
               dismiss()
           }
       })

        return binding.root
    }


    // Inner, so it can read the fragment's view model and dismiss the sheet.
    inner class PropertyFilterClickListener(private val onHouseSearch: (Int?, Int?, String?, Long?, Long?, RoomKotlin.RoomSelectionMode?, Int?) -> Unit,
                                            private val onLandSearch: (Int?, Int?, String?, Long?, Long?) -> Unit){
        fun onClick(){
            //calling the search method
            if (viewModel.isHouse.value!!){
                // The house callback takes: property type, house type, location, min price, max
                // price, room selection mode, bedrooms.
                onHouseSearch(viewModel.getPropertyTypeLiveData().value!!, viewModel.getHouseTypeLiveData().value!!,
                viewModel.location, viewModel.minPrice, viewModel.maxPrice, viewModel.getRoomSelectionModeLiveData().value!!, viewModel.bedrooms)
            } else if (viewModel.isLand.value!!){
                // Land searches send no room mode or bedroom count, even if bedrooms were typed.
                onLandSearch(viewModel.getPropertyTypeLiveData().value!!, viewModel.getLandTypeLiveData().value!!,
                    viewModel.location, viewModel.minPrice, viewModel.maxPrice)
            }
            dismiss()
        }
    }

    companion object{

        /**
         * Only forwards to the constructor; the sheet holds the callbacks nowhere else.
         */
        fun newInstance(onHouseSearch: (Int?, Int?, String?, Long?, Long?, RoomKotlin.RoomSelectionMode?, Int?) -> Unit,
                        onLandSearch: (Int?, Int?, String?, Long?, Long?) -> Unit) : PropertyFilterKotlinBottomSheet{
            return PropertyFilterKotlinBottomSheet(onHouseSearch, onLandSearch)
        }
    }
}
