/*
 * Lets the user pick photos from the device gallery and hands them back to the screen that opened
 * it. On view creation it reads the selection limit, a position and any already chosen pictures
 * from navigation arguments, then asks for storage read permission. Only once permission is
 * granted are gallery photos loaded off the main thread and the adapter built. When the view model
 * signals a send, the earlier pictures plus the new selection go into the previous back stack
 * entry's saved state, and the fragment pops itself.
 */
package alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector

import alex.mkeja.R
import alex.mkeja.databinding.GalleryPictureSelectorFragmentBinding
import alex.mkeja.propertylistingkotlin.pictures.getGalleryPhotos
import alex.mkeja.propertypicture.PropertyPicKotlin
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GalleryPictureSelector : Fragment() {
    private val PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 100
    private lateinit var viewModel: GalleryPictureSelectorViewModel
    private lateinit var binding: GalleryPictureSelectorFragmentBinding
    private lateinit var adapter: GalleryPictureSelectorAdapter
    private var limit = 0
    private var position  = -1
    private var initialPictures  : Array<PropertyPicKotlin>? = null
    private var arePermissionsGranted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GalleryPictureSelectorFragmentBinding.inflate(inflater, container, false)

        // The limit caps how many photos the adapter lets the user select; position is not used
        // here and is passed back to the caller unchanged.
        limit = GalleryPictureSelectorArgs.fromBundle(requireArguments()).selectionLimit
        position = GalleryPictureSelectorArgs.fromBundle(requireArguments()).position
        initialPictures = GalleryPictureSelectorArgs.fromBundle(requireArguments()).pictures
        Timber.d("limit: $limit position: $position")

        viewModel = ViewModelProvider(this).get(GalleryPictureSelectorViewModel::class.java)

        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner

        // The !! means this fragment must be reached by navigation from another destination; the
        // results are written into that destination's saved state.
        val savedStateHandle = findNavController().previousBackStackEntry!!.savedStateHandle

        requestPermissions()

        viewModel.sendPicturesLiveData.observe(viewLifecycleOwner,
            Observer {
                it?.let {
                    if(it) {
                        // A send that arrives before the adapter exists, while permission is
                        // pending or photos are still loading, is dropped and the flag cleared
                        // rather than held.
                        if (!::adapter.isInitialized) {
                            viewModel.resetSendPictures()
                            return@Observer
                        }
                        // Earlier pictures come first: two initial plus three newly selected gives
                        // five, and with no initial array only the selection is sent.
                        val pictures = (initialPictures ?: arrayOf()) + adapter.getSelectedPicturesAsPropertyPics()
                        // The caller must read these same resource-string keys to get the position
                        // and pictures.
                        savedStateHandle.set(getString(R.string.position), position)
                        savedStateHandle.set(getString(R.string.pictures), pictures)
                        findNavController().popBackStack()
                        // Clearing the flag stops a later observer from receiving the stored true
                        // value and sending again.
                        viewModel.resetSendPictures()
                    }
                }
            }
        )

        return binding.root
    }

    fun initializeRecyclerView() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                // The photo query runs on the IO dispatcher; the adapter is then built and
                // attached on Main because it touches views.
                val pictures = getGalleryPhotos(requireContext())

                withContext(Dispatchers.Main){
                    adapter = GalleryPictureSelectorAdapter(
                        requireContext(),
                        pictures,
                        limit
                    )

                    binding.recyclerView.adapter = adapter

                    Timber.d("Adapter picture size: ${adapter.getSelectedPicturesAsPropertyPics().size}")
                }
            }
        }
    }


    /**
     *  Request runtime permission if running on API 23+
     **/
    private fun requestPermissions() {
        // If permission is already held the gallery loads at once; otherwise loading waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
        ) {
            // All ok
            arePermissionsGranted = true
            initializeRecyclerView()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        arePermissionsGranted = false
        when (requestCode) {
            PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE -> {
                // An empty result array, as when the request is cancelled, or a denial leaves the
                // gallery unloaded.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    arePermissionsGranted = true
                    initializeRecyclerView()
                }
            }
        }
    }

}
