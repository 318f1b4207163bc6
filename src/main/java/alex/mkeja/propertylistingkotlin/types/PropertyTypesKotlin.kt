/*
 * Shows the house-or-land choice for a new listing, checks the button for the type already stored
 * in the listing bundle, and moves on through a view-model navigation event. onCreateView wires up
 * the binding, the view model and the title, then runs setup, which reads the view model and so
 * must come after it is assigned.
 */
package alex.mkeja.propertylistingkotlin.types

import alex.mkeja.R
import alex.mkeja.databinding.FragmentPropertyTypesKotlinBinding
import alex.mkeja.property.Property
import alex.mkeja.utility.getMainViewModel
import alex.mkeja.utility.setCustomTitle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PropertyTypesKotlin : Fragment() {
    private lateinit var binding: FragmentPropertyTypesKotlinBinding
    private lateinit var viewModel: PropertyTypeKotlinViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPropertyTypesKotlinBinding.inflate(inflater, container, false)
        val context =requireContext()
        val mainViewModel = getMainViewModel()
        // The view model keeps this context and can outlive the fragment's views, so it gets the
        // application context.
        val viewModelFactory =  PropertyTypeKotlinViewModelFactory(context.applicationContext, mainViewModel)
        viewModel= ViewModelProvider(this, viewModelFactory)
            .get(PropertyTypeKotlinViewModel::class.java)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update the views while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        val title = getString(R.string.property_type)
       setCustomTitle(title)
        setup()
        binding.btNext.setOnClickListener {
           viewModel.navigateToPropertyDescription()
        }
       return binding.root
    }

    // 2 stands for a house, 1 for land
    private fun setup(){

        // If the stored value matches neither constant, both buttons stay unchecked.
        if (viewModel.propertyType == Property.PropertyType.HOUSE){
            binding.rbHouse.isChecked = true
        }else if(viewModel.propertyType == Property.PropertyType.LAND){
            binding.rbLand.isChecked = true
        }
    }

    private fun getSelectedPropertyType(): Int{
       // Anything other than a checked house button, including no selection at all, counts as
       // land.
       return if(binding.rbHouse.isChecked) Property.PropertyType.HOUSE else Property.PropertyType.LAND
    }

}
