/*
 * Hosts the location selection flow as an activity started for a result. It reads a strictness
 * level from the launching intent and shares it through a LocationSelectorViewModel created by a
 * factory. Once the view model publishes a chosen location, it returns that location's id and type
 * as extras and finishes.
 */
package alex.mkeja.locationselector

import alex.mkeja.R
import alex.mkeja.databinding.ActivityLocationSelectorBinding

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class LocationSelector : AppCompatActivity() {

    private lateinit var binding: ActivityLocationSelectorBinding
    lateinit var viewModel: LocationSelectorViewModel
    private var strictLevel: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_selector)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Defaults to 0 when the caller passed no extra under this key.
        strictLevel = intent.getIntExtra(getString(R.string.location_strict_level), 0)

        viewModel =
            ViewModelProvider(
                this,
                LocationSelectorViewModelFactory(this, strictLevel)
            ).get(LocationSelectorViewModel::class.java)

        viewModel.returnLocationResultLiveData.observe(this, Observer {
            if (it != null) {
                val locationId = it.first
                val locationType = it.second

                val resultIntent = Intent()

                resultIntent.putExtra(getString(R.string.location_id), locationId)
                resultIntent.putExtra(getString(R.string.location_type), locationType)

                setResult(RESULT_OK, resultIntent)

                // Cleared before finishing so a stored pair is not delivered again to a later
                // observer.
                viewModel.resetReturnLocationResultLiveData()

                finish()
            }
        })

    }
}
