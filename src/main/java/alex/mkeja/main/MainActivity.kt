/*
 * Hosts the app's navigation: the bottom bar and toolbar follow one NavController, and every
 * destination change is copied into the shared MainViewModel so bound views can react. The
 * activity also watches the view model's exit flag and, when it turns true, returns to the realtor
 * screen and clears the flag. The destination listener is added in onCreate, removed in onPause
 * and added again in onResume, so it only writes while the screen is in the foreground.
 */
package alex.mkeja.main

import alex.mkeja.R
import alex.mkeja.databinding.ActivityMainBinding
import alex.mkeja.signup.singleArgViewModelFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

class MainActivity : AppCompatActivity() {

  private lateinit var appBarConfiguration: AppBarConfiguration
  private lateinit var binding: ActivityMainBinding
  private lateinit var navController: NavController
  lateinit var viewModel: MainViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must be assigned before the layout brings back a restored screen, which reads it, and before
    // the destination listener is first added, because the listener writes to it.
    viewModel = ViewModelProvider(this, singleArgViewModelFactory(::MainViewModel)(application)).get(MainViewModel::class.java)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    setSupportActionBar(findViewById(R.id.toolbar))
    navController = findNavController(R.id.nav_host_fragment)
    binding.bottomNav.setupWithNavController(navController)
    binding.viewModel = viewModel
    binding.lifecycleOwner = this
    // These screens count as top level, so the toolbar shows no Up arrow on them.
    val topLevelDestinations = setOf(R.id.home, R.id.realtor, R.id.more)
    appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
      .setOpenableLayout(null)
      .setFallbackOnNavigateUpListener {
        false
      }
      .build()
    setupActionBarWithNavController(navController, appBarConfiguration)
    navController.addOnDestinationChangedListener(listener)
    viewModel.exitListingProcessLiveData.observe(this, object : Observer<Boolean?> {
      override fun onChanged(isExitingList: Boolean?) {
        // The null written by resetExitLiveData lands here too and is ignored, so clearing the
        // flag never navigates.
        if (isExitingList != null && isExitingList) {
          // Inclusive popUpTo removes the realtor entry and everything above it before navigating,
          // leaving one fresh realtor screen on the back stack.
          val navOptions = NavOptions.Builder().setPopUpTo(R.id.realtor, true).build()
          navController.navigate(R.id.realtor, null, navOptions)
          // LiveData replays its last value to new observers, so without this reset a recreated
          // activity would navigate again.
          viewModel.resetExitLiveData()
        }
      }
    })
  }

  override fun onSupportNavigateUp(): Boolean {
    val navController = findNavController(R.id.nav_host_fragment)
    return navController.navigateUp(appBarConfiguration)
  }

  override fun onResume() {
    super.onResume()
    // Removing first keeps the listener from being registered twice, since onCreate already added
    // it; adding it again also reports the current destination right away.
    navController.removeOnDestinationChangedListener(listener)
    navController.addOnDestinationChangedListener(listener)
  }

  override fun onPause() {
    navController.removeOnDestinationChangedListener(listener)
    super.onPause()
  }

  private val listener = object : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
      controller: NavController,
      destination: NavDestination,
      arguments: Bundle?
    ) {
      // Each change, including the one reported when the listener is added, drives
      // majorDestinationLiveData through the view model's mapping.
      viewModel.destinationIdLiveData.value = destination.id
    }
  }
}
