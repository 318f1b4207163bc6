package alex.mkeja.property

import alex.mkeja.R
import alex.mkeja.comments.CommentKotlin
import alex.mkeja.comments.PropertyCommentPreviewAdapter
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.imageslider.ImageSliderRecyclerViewAdapter
import alex.mkeja.maps.MapsFragment
import alex.mkeja.propertylisteners.SharePropertyListener
import alex.mkeja.propertylistingkotlin.description.PropertyDescriptionKotlin
import alex.mkeja.propertylistingkotlin.housetypes.HouseTypeKotlin
import alex.mkeja.propertylistingkotlin.landsize.LandSizeKotlin
import alex.mkeja.propertylistingkotlin.landtype.LandTypeKotlin
import alex.mkeja.propertylistingkotlin.location.LocationListingKotlin
import alex.mkeja.propertylistingkotlin.name.PropertyNameKotlin
import alex.mkeja.propertylistingkotlin.pictures.PicturesKotlin
import alex.mkeja.propertylistingkotlin.price.PropertyPriceKotlin
import alex.mkeja.propertylistingkotlin.propertyfeatures.PropertyFeaturesKotlin
import alex.mkeja.propertylistingkotlin.rooms.RoomsKotlin
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashboardItem
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment
import alex.mkeja.services.HouseDislikeService
import alex.mkeja.services.HouseLikeService
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.utility.Utility
import alex.mkeja.utility.hide
import alex.mkeja.utility.show

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import timber.log.Timber
import alex.mkeja.reports.ReportBottomSheetDialogFragment

fun Property.initializePreviewMapFragment(supportMapFragment: SupportMapFragment, propertyDetailsViewModel: PropertyDetailsViewModel) {
    supportMapFragment.getMapAsync(object : OnMapReadyCallback {
        override fun onMapReady(map: GoogleMap) {
            //add property marker to the map and set on click listener
            val propertyLatLng = LatLng(latitude, longitude)
            map.addMarker(MarkerOptions().position(propertyLatLng).title(name))
            // This moves the camera without animation and keeps the current zoom level.
            map.moveCamera(CameraUpdateFactory.newLatLng(propertyLatLng));
            // A tap anywhere on the map, not only on the marker, opens the property map location.
            map.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                override fun onMapClick(latLng: LatLng) {
                    //navigate to maps location of property fragment
                    propertyDetailsViewModel.navigateToViewPropertyMapLocation()
                }
            })
        }
    })
}

fun Property.initializeImagesRecyclerView(activity: AppCompatActivity,
                                          recyclerView: RecyclerView) {
    recyclerView.setHasFixedSize(true)
    // This keeps up to 30 offscreen image views, so swiping back and forth does not rebind them.
    recyclerView.setItemViewCacheSize(30)

    //prepare recycler view adapter
    val imageSliderAdapter = ImageSliderRecyclerViewAdapter(activity, ArrayList(picUrls))
    recyclerView.adapter = imageSliderAdapter

    //prepare recycler view layout manager
    recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,
            false)

    //set snap helper to recycler view
    val snapHelper: SnapHelper = PagerSnapHelper()
    // PagerSnapHelper throws if the RecyclerView already has an OnFlingListener, so clearing it
    // first lets this setup run again on the same view.
    recyclerView.onFlingListener = null //remove existing fling listener from recycler view
    snapHelper.attachToRecyclerView(recyclerView)

    Timber.d("initialize images recycler view")
}

/**
 * Like a property. Nothing happens if the current user is not logged in.
 */
fun Property.like(context: Context) {
    //Check if user is logged in
    if (CurrentUser.isLoggedIn(context)) {
        // The property id goes under a key taken from a string resource, which the service must
        // read with the same id.
        val intent: Intent = Intent(context, HouseLikeService::class.java)
        intent.putExtra(context.getString(R.string.property_id), id)
        context.startService(intent)
    }
}

/**
 * Unlike a property. Nothing happens if the current user is not logged in.
 */
fun Property.unlike(context: Context) {
    //Check if user is logged in
    if (CurrentUser.isLoggedIn(context)) {
        // This uses the same property-id key as like(), but starts HouseDislikeService.
        val intent: Intent = Intent(context, HouseDislikeService::class.java)
        intent.putExtra(context.getString(R.string.property_id), id)
        context.startService(intent)
    }
}

/**
 * Like or unlike a property. If a property is already liked, calling this method will unlike
 * it; otherwise it will like it. If the current user is not logged in, show a prompt.
 *
 * This method is generic enough to change the like menu icon dynamically.
 */
fun MenuItem.likeUnlikeProperty(context: Context, property: Property?) {

    // A logged-out user only gets a toast. Neither the icon nor isLiked changes.
    if (!CurrentUser.isLoggedIn(context)) {
        //If current user is not logged in, show prompt
        Toast.makeText(context, context.getString(R.string.login_like_property_prompt), Toast
            .LENGTH_SHORT)
            .show()
    } else if (property != null) {
        //set icon to be opposite of current like menu icon
        setLikeMenuIcon(context, !property.isLiked)

        // isLiked is read here before it is flipped below. Flipping it first would start the
        // opposite service.
        if (property.isLiked) {
            //if property is liked, unlike the property
            property.unlike(context)
        } else {
            //property not liked, like the property
            property.like(context)
        }

        //set the opposite liked state
        property.isLiked = !property.isLiked
    }
}

/**
 * Set the like menu icon according to the liked state
 */
fun MenuItem.setLikeMenuIcon(context: Context, isLiked: Boolean): MenuItem {
    val likeMenuIcon = if (isLiked) {
        //show filled like menu item
        ContextCompat.getDrawable(context, R.drawable.like_filled)
    } else {
        //show unfilled like menu item
        ContextCompat.getDrawable(context, R.drawable.like_unfilled)
    }
    this.icon = likeMenuIcon

    // The same item is returned so that calls can be chained.
    return this
}

/**
 * Share property and hide the progress bar once sharing succeeds or fails.
 */
fun Property.share(activity: Activity, progressBar: ProgressBar?) {
    // Both outcomes hide the progress bar, and the failure message is ignored. A null progress bar
    // means there is nothing to hide.
    val sharePropertyListener: SharePropertyListener = object : SharePropertyListener {
        override fun onSharePropertySuccess() {
            progressBar?.hide()
        }

        override fun onSharePropertyFail(message: String) {
            progressBar?.hide()
        }
    }

    Utility.shareProperty(activity, this, sharePropertyListener)
}

/**
 * Report a property. If the current user is not logged in, show a login prompt.
 */
fun Property.report(activity: AppCompatActivity, requestCode: Int) {
    // A logged-out user is shown the login prompt instead, and no report sheet opens.
    if (!CurrentUser.isLoggedIn(activity)) {
        Utility.showLoginPromptDialog(
            activity,
            activity.getString(R.string.login),
            activity.getString(R.string.report_login_prompt),
            null,
            requestCode
        )
    } else {
        Utility.showReportBottomSheetDialogFragment(activity, ReportBottomSheetDialogFragment.PROPERTY_REPORT_OPTIONS, id)
    }
}

/**
 * Create the edit bundle for editing or updating a house
 */
fun House.getEditBundle(context: Context): Bundle {
    // Every key is a string resource, so the receiving side must look values up with the same
    // resource ids.
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.mode), context.getString(R.string.edit))
    bundle.putInt(context.getString(R.string.property_mode_code), 2)
    bundle.putInt(
        context.getString(R.string.property_id),
        id
    )
    bundle.putInt(
        context.getString(R.string.property_type_id_code),
        propertyTypeId
    )
    bundle.putString(context.getString(R.string.name), name)
    bundle.putInt(
        context.getString(R.string.house_type),
        houseTypeId
    )
    bundle.putLong(context.getString(R.string.price), price)
    bundle.putLong(
        context.getString(R.string.award_amount),
        awardAmount
    )
    bundle.putString(context.getString(R.string.description), description)
    bundle.putInt(context.getString(R.string.bedrooms), getBedrooms(context))
    bundle.putInt(context.getString(R.string.bathrooms), getBathrooms(context))
    bundle.putInt(context.getString(R.string.toilets), getToilets(context))
    bundle.putInt(context.getString(R.string.garage), getGarageCapacity(context))
    bundle.putDouble(context.getString(R.string.longitude), longitude)
    bundle.putDouble(context.getString(R.string.latitude), latitude)
    bundle.putInt(
        context.getString(R.string.location_strict_level),
        locationLevel
    )
    bundle.putInt(
        context.getString(R.string.location_id),
        locationId
    )
    // The house bundle stores landSize as a Parcelable, so the reader must use the Parcelable
    // getter for this key.
    bundle.putParcelable(context.getString(R.string.land_size), landSize)
    bundle.putString(
        context.getString(R.string.custom_location_code),
        customLocation
    )
    // The list is copied into an ArrayList because putParcelableArrayList needs one, and a plain
    // Kotlin List type does not promise that.
    bundle.putParcelableArrayList(
        context.getString(R.string.features),
        ArrayList(propertyFeatures)
    )
    bundle.putSerializable(
        context.getString(R.string.rooms),
        ArrayList(rooms)
    )
    bundle.putString(context.getString(R.string.video), videoUrl)
    bundle.putParcelableArrayList(
        context.getString(R.string.pictures),
        ArrayList(picUrls)
    )
    // The whole house is also stored, so House must be Serializable, and the individual fields
    // above go alongside it.
    bundle.putSerializable(context.getString(R.string.house), this)

    return bundle
}

/**
 * Create the edit bundle for editing or updating a land
 */
fun Land.getEditBundle(context: Context): Bundle {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.mode), context.getString(R.string.edit))
    bundle.putInt(context.getString(R.string.property_mode_code), 2)
    bundle.putInt(
        context.getString(R.string.property_id),
        id
    )
    bundle.putInt(
        context.getString(R.string.property_type_id_code),
        propertyTypeId
    )
    bundle.putString(context.getString(R.string.name), name)
    bundle.putInt(
        context.getString(R.string.land_type),
        landTypeOptionId
    )
    bundle.putLong(context.getString(R.string.price), price)
    bundle.putLong(
        context.getString(R.string.award_amount),
        awardAmount
    )
    bundle.putString(context.getString(R.string.description), description)
    // As in the house bundle, landSize is stored as a Parcelable, which the listing steps read.
    bundle.putParcelable(context.getString(R.string.land_size), landSize)
    bundle.putDouble(context.getString(R.string.longitude), longitude)
    bundle.putDouble(context.getString(R.string.latitude), latitude)
    bundle.putInt(
        context.getString(R.string.location_strict_level),
        locationLevel
    )
    bundle.putInt(
        context.getString(R.string.location_id),
        locationId
    )
    bundle.putString(
        context.getString(R.string.custom_location_code),
        customLocation
    )
    bundle.putString(context.getString(R.string.video), videoUrl)
    bundle.putParcelableArrayList(
        context.getString(R.string.pictures),
        ArrayList(picUrls)
    )
    // The whole land is also stored, so Land must be Serializable.
    bundle.putSerializable(context.getString(R.string.land), this)

    return bundle
}

/**
 * If the property is not null, observe the comments and show the property comments preview
 * recycler view accordingly.
 *
 * If comments are empty, show preview comments empty view. Otherwise, show the comments preview
 * recycler view.
 */
fun showPropertyPreviewComments(
    commentsLiveData: LiveData<List<CommentKotlin>>, activity: AppCompatActivity,
    commentsEmptyStateView: View,
    commentsView: View,
    commentsRecyclerView: RecyclerView,
    property: Property?
) {
    // With a null property nothing is observed, so neither comments view is ever shown.
    if (property != null) {
        Timber.d("property not null")
        //observe comments and show comments preview recycler view
        commentsLiveData.observe(activity, object :
            Observer<List<CommentKotlin>?> {
            override fun onChanged(commentList: List<CommentKotlin>?) {
                // A null or empty list shows the empty-state view.
                if (commentList.isNullOrEmpty()) {
                    commentsEmptyStateView.show()
                    commentsView.hide()
                } else {
                    Timber.d("property comments preview binding method. Size: ${commentList.size}")
                    //get comments preview adapter
                    val commentsPreviewAdapter = PropertyCommentPreviewAdapter(
                        activity,
                        ArrayList(commentList), property.id
                    )

                    val layoutManager = LinearLayoutManager(
                        activity, LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    commentsRecyclerView.adapter = commentsPreviewAdapter
                    commentsRecyclerView.layoutManager = layoutManager
                    commentsView.show()
                    commentsEmptyStateView.hide()
                }
            }
        })
    } else {
        Timber.d("property null")
    }

}

/**
 * Handle click events in the realtor property dashboard dialog.
 */
fun getRealtorPropertyDashboardClickListener(
    propertyId: Int?,
    viewModel: PropertyDetailsViewModel
): RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener {
    return RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener {
        // With a null propertyId every click is ignored and the dashboard stays open.
        if (propertyId != null) {
            // Whichever item was chosen, the dashboard is hidden after it is handled.
            when (it) {
                is RealtorPropertyDashboardItem.Edit -> {
                    /*
                     * Add the property listing bundle to the main view model
                     */
                    viewModel.addPropertyListBundleToMainViewModel()
                }

                is RealtorPropertyDashboardItem.Book -> {
                    /*
                     * Show book property confirmation dialog
                     */
                    viewModel.showBookPropertyConfirmationDialog()
                }

                is RealtorPropertyDashboardItem.Delete -> {
                    /*
                     * Show delete confirmation dialog
                     */
                    viewModel.showDeletePropertyConfirmationDialog()
                }
            }

            //hide realtor property dashboard
            viewModel.hideRealtorPropertyDashboard()
        }
    }
}

/**
 * Retrieve the property location coordinates and convert them to google map LatLng object.
 * Return null if the property has no defined coordinates.
 */
val Property.latLng: LatLng?
    get() {
        // A zero in either coordinate counts as undefined. For example, latitude 0.0 and longitude
        // 36.8 gives null, even though that point exists.
        return if (longitude != 0.0 && latitude != 0.0) {
            LatLng(latitude, longitude)
        } else null
    }

/**
 * Return a list of house listing fragments
 */
fun getHouseListingProcess(): List<Class<out Fragment>> {
    // The list order is the step order of the house listing flow.
    val houseListingFragmentClasses: List<Class<out Fragment>> = listOf(
        PropertyNameKotlin::class.java, PropertyDescriptionKotlin::class.java,
        PropertyPriceKotlin::class.java, HouseTypeKotlin::class.java, RoomsKotlin::class.java,
        LandSizeKotlin::class.java, PropertyFeaturesKotlin::class.java,
        LocationListingKotlin::class.java, MapsFragment::class.java, PicturesKotlin::class.java
    )

    return houseListingFragmentClasses
}

/**
 * Return a list of land listing fragments
 */
fun getLandListingProcess(): List<Class<out Fragment>> {
    // The land flow uses land type and land size in place of the house type, rooms and features
    // steps.
    val landListingFragmentClasses: List<Class<out Fragment>> = listOf(
        PropertyNameKotlin::class.java, PropertyDescriptionKotlin::class.java,
        PropertyPriceKotlin::class.java, LandTypeKotlin::class.java, LandSizeKotlin::class.java,
        LocationListingKotlin::class.java, MapsFragment::class.java, PicturesKotlin::class.java
    )

    return landListingFragmentClasses
}

/**
 * Get a short property location string. Give preference to the location tree; otherwise
 * return the custom location, or an empty string if there is none.
 */
val Property.shortPropertyLocationString: String
    get() {
        // The location tree wins whenever locationId > 0, even if a custom location is also set.
        return if (locationId > 0) {
            Utility.getPropertyLocationString(this)
        } else {
            if (customLocation.isNullOrEmpty()) {
                ""
            } else {
                // customLocation was just checked to be non-null and non-empty.
                customLocation!!
            }
        }
    }

/**
 * Get a long property location string made of the custom location followed by the location
 * tree, each only when present.
 */
val Property.longPropertyLocationString: String
    get() {
        //initialized location strings
        val builder = StringBuilder()

        //prepare custom location
        if (!customLocation.isNullOrEmpty()) {
            // The tab separates the custom location from the location tree. For example, "Near
            // market" and tree "Kilimani" give "Near market\tKilimani". Without a tree, a trailing
            // tab remains.
            builder.append(customLocation + "\t")
        }

        //prepare location tree
        if (locationId > 0) {
            builder.append(Utility.getPropertyLocationString(this))
        }

        // This is empty when there is neither a custom location nor a positive locationId.
        return builder.toString()
    }
