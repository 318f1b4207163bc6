/*
 * Turns the listing details held in the main ViewModel's bundle into a House or Land and sends it
 * for storage and upload, either as a new listing (list mode) or as a change to an existing one
 * (edit mode). onClick raises a confirmation-dialog flag, and uploadProperty then builds the
 * record and hands it to the repository. The repository's callback enqueues a one-time work
 * request for the matching upload worker, carrying only the property id, and any WorkInfo change
 * for that request raises the navigate-home flag. UI events travel through LiveData flags that are
 * set to true and reset to null by their observer, and the checkChanged methods remove from the
 * bundle every value an edit left equal to the stored property.
 */
package alex.mkeja.propertylistingkotlin.upload

import alex.mkeja.R
import alex.mkeja.land.LandUploadWorker
import alex.mkeja.main.MainViewModel
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.propertylisting.HouseUploadWorker
import alex.mkeja.propertylistingkotlin.util.customLocation
import alex.mkeja.propertylistingkotlin.util.description
import alex.mkeja.propertylistingkotlin.util.features
import alex.mkeja.propertylistingkotlin.util.houseType
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isHouse
import alex.mkeja.propertylistingkotlin.util.isLand
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.propertylistingkotlin.util.landSize
import alex.mkeja.propertylistingkotlin.util.landType
import alex.mkeja.propertylistingkotlin.util.latitude
import alex.mkeja.propertylistingkotlin.util.locationId
import alex.mkeja.propertylistingkotlin.util.locationStrictLevel
import alex.mkeja.propertylistingkotlin.util.longitude
import alex.mkeja.propertylistingkotlin.util.price
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.propertyName
import alex.mkeja.propertylistingkotlin.util.propertyPics
import alex.mkeja.propertylistingkotlin.util.propertyType
import alex.mkeja.propertylistingkotlin.util.rooms
import alex.mkeja.propertypaging.InsertPropertyListener
import alex.mkeja.propertypaging.PropertyRepositoryKotlin

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import java.util.Date
import java.util.Random

import timber.log.Timber

/**
 * Listing state is read from mainViewModel.listPropertyBundle on every call rather than copied
 * here; the only state kept in this class is the new listing id, the two picture-index strings,
 * the observed WorkInfo and the event flags.
 */
class ReadyToUploadViewModel(val application: Application, val mainViewModel: MainViewModel) : ViewModel() {

    /**
     * Created on first use with the application passed to this ViewModel.
     */
    private val propertyRepository: PropertyRepositoryKotlin by lazy { PropertyRepositoryKotlin(application) }
    /**
     * Built lazily from the application context, so no WorkManager instance is fetched until an
     * upload needs one.
     */
    val workManager: WorkManager by lazy { WorkManager.getInstance(application) }
    /**
     * Built on first read, which in this class happens inside onInsertProperty, so the worker
     * class and input data come from the bundle at that moment. They are then fixed for the
     * ViewModel's life, and a later upload reuses this same request and its id.
     */
    val oneTimeWorkRequest: OneTimeWorkRequest by lazy {
        val insertPropertyWorkRequest = OneTimeWorkRequest.Builder(getWorkerClass())
                .setInputData(getUploadPropertyInputData())
                .build()

        return@lazy insertPropertyWorkRequest
    }
    /**
     * The id of a new listing, drawn once, so the house or land stored and the upload work name the same id.
     */
    private val newListingId: Int by lazy { Random().nextInt() }
    /**
     * Stays null until the first insert callback runs, which is why onCleared reaches it through a
     * safe call.
     */
    private var workInfoLiveData: LiveData<WorkInfo?>? = null
    /**
     * Logs the name of the work state, then raises the navigate-home flag.
     */
    private val workInfoObserver = object : Observer<WorkInfo?> {
        override fun onChanged(info: WorkInfo?) {
            Timber.d(info!!.state.name)
            navigateToHome()
        }

    }

    /**
     * An observer added with observeForever has no lifecycle owner and stays registered until it
     * is removed, so without this line it would keep this ViewModel reachable after it is cleared.
     */
    override fun onCleared() {
        workInfoLiveData?.removeObserver(workInfoObserver)
    }

    /**
     * A new listener is made for each insert, and the work is enqueued only from its callback, not
     * by uploadHouse or uploadLand themselves.
     */
    private fun getInsertPropertyListener(): InsertPropertyListener {
        return object : InsertPropertyListener {
            override fun onInsertProperty() {
                workManager.enqueue(oneTimeWorkRequest)
                // Observed until this ViewModel is cleared, so a screen rebuilt meanwhile still
                // navigates. Every state change, not only completion, calls navigateToHome.
                workInfoLiveData = workManager.getWorkInfoByIdLiveData(oneTimeWorkRequest.id)
                workInfoLiveData!!.observeForever(workInfoObserver)
            }
        }
    }

    /**
     * List mode is checked first, so it wins if both modes report true; with neither, the
     * unknown-command string is returned.
     */
    fun getButtonText(): String {
        return if (mainViewModel.listPropertyBundle.isListMode(application))
            application.getString(R.string.list_property)
        else if (mainViewModel.listPropertyBundle.isEditMode(application))
            application.getString(R.string.edit_property)
        else application.getString(R.string.uknown_command)
    }

    /**
     * Rebuilds the House from the bundle on every call. It is called by uploadHouse and by both
     * input-data builders, so each call makes fresh date strings but, through the id rule below,
     * the same id.
     */
    private fun getHouse(): House {
        // In list mode the lazy newListingId gives every call the same id; in edit mode the id
        // already stored in the bundle is kept.
        val id =
                if (mainViewModel.listPropertyBundle.isListMode(application))
                    newListingId
                else
                    mainViewModel.listPropertyBundle.propertyId(application)
        val typeId = mainViewModel.listPropertyBundle.propertyType(application)
        val name: String = mainViewModel.listPropertyBundle.getString(application.getString(R.string.name), "")
        val houseType: Int = mainViewModel.listPropertyBundle.houseType(application)
        // A missing price or award amount reads as 0.
        val price: Long = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.price), 0)
        val awardAmonut = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.award_amount), 0)
        val description: String = mainViewModel.listPropertyBundle.getString(application.getString(R.string.description), "")
        // Bundle.getDouble gives 0.0 for a missing key, and a stored NaN is also turned into 0.0;
        // for example NaN becomes 0.0 while -1.29 stays -1.29.
        val latitude = if (mainViewModel.listPropertyBundle.getDouble(application.getString(R.string.latitude)).isNaN()) 0.0 else mainViewModel.listPropertyBundle.getDouble(application.getString(R.string.latitude))
        val longitude = if (mainViewModel.listPropertyBundle.getDouble(application.getString(R.string.longitude)).isNaN()) 0.0 else mainViewModel.listPropertyBundle.getDouble(application.getString(R.string.longitude))
        val locationStrictLevel: Int = mainViewModel.listPropertyBundle.getInt(application.getString(R.string.location_strict_level))
        val customLocationId: Int = mainViewModel.listPropertyBundle.getInt(application.getString(R.string.location_id))
        val customLocationName: String? = mainViewModel.listPropertyBundle.customLocation(application)
        // Both price codes read as -1 when their key is absent.
        val minPriceCode: Long = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.min_price_code), -1)
        val maxPriceCode: Long = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.max_price_code), -1)
        val landSizeIn = mainViewModel.listPropertyBundle.landSize(application)
        Timber.d("House land size: $landSizeIn")
        // A missing or null video entry becomes an empty string.
        val videoUrl = mainViewModel.listPropertyBundle.getString(application.getString(R.string.video), null) ?:""
        val rooms = mainViewModel.listPropertyBundle.rooms(application)
        val featureCodes = mainViewModel.listPropertyBundle.features(application)
        val pictures = mainViewModel.listPropertyBundle.propertyPics(application)
        // The constructor is positional, so this argument order has to match House's parameter
        // order exactly; the literal values and nulls are passed as they stand.
        val house = House(id, 2, typeId, -1,
                Date().toString(),
                Date().toString(), description, price,
                awardAmonut,
                minPriceCode,
                maxPriceCode,
                locationStrictLevel,
                customLocationId, customLocationName,
                longitude, latitude, landSizeIn, null, null, featureCodes, pictures,
                "", "", "", "", name, houseType,
                false, videoUrl, -1, rooms)
        return house
    }

    /**
     * Follows the same id rule as getHouse, but reads the name through propertyName (null becomes
     * an empty string) and adds the land type and land size.
     */
    private fun getLand(): Land {
        val id = if (mainViewModel.listPropertyBundle.isListMode(application)) newListingId else mainViewModel.listPropertyBundle.propertyId(application)
        val typeId = mainViewModel.listPropertyBundle.propertyType(application)
        val name: String = mainViewModel.listPropertyBundle.propertyName(application) ?: ""
        val landType: Int = mainViewModel.listPropertyBundle.landType(application)
        val landSize = mainViewModel.listPropertyBundle.landSize(application)
        val price: Long = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.price), 0)
        val awardAmount = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.award_amount), 0)
        val description: String = mainViewModel.listPropertyBundle.getString(application.getString(R.string.description), "")
        // The NaN test reads the raw double from the bundle, while the value kept otherwise comes
        // from the latitude extension; longitude below works the same way.
        var latitude = 0.0
        if ((mainViewModel.listPropertyBundle.getDouble(application.getString(R.string.latitude)).isNaN()))
            latitude = 0.0
        else
            latitude = mainViewModel.listPropertyBundle.latitude(application)
        var longitude = 0.0
        if (mainViewModel.listPropertyBundle.getDouble(application.getString(R.string.longitude)).isNaN())
            longitude = 0.0
        else
            longitude = mainViewModel.listPropertyBundle.longitude(application)
        val locationStrictLevel: Int = mainViewModel.listPropertyBundle.getInt(application.getString(R.string.location_strict_level))
        val customLocationId: Int = mainViewModel.listPropertyBundle.getInt(application.getString(R.string.location_id))
        val customLocationName: String? = mainViewModel.listPropertyBundle.customLocation(application)
        val minPriceCode: Long = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.min_price_code), -1)
        val maxPriceCode: Long = mainViewModel.listPropertyBundle.getLong(application.getString(R.string.max_price_code), -1)
        val videoUrl = mainViewModel.listPropertyBundle.getString(application.getString(R.string.video), null) ?:""
        val featureCodes = mainViewModel.listPropertyBundle.features(application)
        val pictures = mainViewModel.listPropertyBundle.propertyPics(application)
        Timber.d("latitude: ${latitude} Longitude: ${longitude}")
        // Positional constructor again: the argument order has to match Land's parameters.
        val land = Land(id,
                name,
                -1,
                typeId,
                -1,
                null,
                null,
                description,
                price,
                awardAmount,
                minPriceCode,
                maxPriceCode,
                locationStrictLevel,
                customLocationId,
                customLocationName,
                longitude,
                latitude,
                featureCodes,
                pictures,
                null,
                null,
                null,
                null,
                landType,
                landSize,
                null,
                null,
                false,
                -1,
                videoUrl
        )
        return land
    }

    /**
     * Carries the property id plus the two underscore-joined picture-index strings, each of which
     * stays empty when no index was added.
     */
    private fun getEditPropertyInputData(): Data {
        val builder = Data.Builder()
        // A whole House or Land is built here only to read its id, which follows the same
        // list-mode and edit-mode rule as getHouse.
        val propertyId = if (mainViewModel.listPropertyBundle.isHouse(application)) getHouse().getId() else getLand().getId()
        builder.putInt(application.getString(R.string.property_id), propertyId)
        builder.putString(application.getString(R.string.deleted_pictures), deletedPictures)
        builder.putString(application.getString(R.string.edited_pictures), editedPictures)
        return builder.build()
    }

    /**
     * Only the id crosses over to the worker. In list mode it equals the id of the inserted
     * record, because both come from the one lazily drawn newListingId.
     */
    private fun getUploadPropertyInputData(): Data {
        val builder = Data.Builder()
        val propertyId = if (mainViewModel.listPropertyBundle.isHouse(application)) getHouse().getId() else getLand().getId()
        builder.putInt(application.getString(R.string.property_id), propertyId)
        return builder.build()
    }

    /**
     * Appended to by addDeletedPicture and addEditedPicture and read only by
     * getEditPropertyInputData.
     */
    private var deletedPictures: String = ""
    private var editedPictures: String = ""

    /**
     * Anything that is not a house gets the land worker, whereas uploadProperty inserts nothing
     * unless isHouse or isLand holds.
     */
    private fun getWorkerClass(): Class<out CoroutineWorker> {
        return if (mainViewModel.listPropertyBundle.isHouse(application))
            HouseUploadWorker::class.java
        else
            LandUploadWorker::class.java
    }

    /**
     * Each event flag is raised with true and cleared with null by its reset method. LiveData
     * hands its latest value to every new observer, so a flag left at true would fire again when
     * the screen re-subscribes.
     */
    private val _editPropertyLiveData = MutableLiveData<Boolean?>()
    val editPropertyLiveData: LiveData<Boolean?>
        get() = _editPropertyLiveData

    private val _showListPropertyConfirmationDialogLiveData = MutableLiveData<Boolean?>()
    val showListPropertyConfirmationDialogLiveData: LiveData<Boolean?>
        get() = _showListPropertyConfirmationDialogLiveData

    private val _showEditPropertyConfirmationDialogLiveData = MutableLiveData<Boolean?>()
    val showEditPropertyConfirmationDialogLiveData: LiveData<Boolean?>
        get() = _showEditPropertyConfirmationDialogLiveData

    private val _navigateToHomeLiveData = MutableLiveData<Boolean?>()
    val navigateToHomeLiveData: LiveData<Boolean?>
        get() = _navigateToHomeLiveData

    /**
     * setValue must run on the main thread. workInfoObserver calls this from LiveData delivery,
     * which happens on the main thread.
     */
    fun navigateToHome() {
        _navigateToHomeLiveData.value = true
    }

    fun resetNavigateToHome() {
        _navigateToHomeLiveData.value = null
    }

    private fun showListPropertyConfirmationDialog() {
        _showListPropertyConfirmationDialogLiveData.value = true
    }

    fun resetShowListPropertyConfirmationDialogLiveData() {
        _showListPropertyConfirmationDialogLiveData.value = null
    }

    fun showEditPropertyConfirmationDialog() {
        _showEditPropertyConfirmationDialogLiveData.value = true
    }

    fun resetShowEditPropertyConfirmationDialogLiveData() {
        _showEditPropertyConfirmationDialogLiveData.value = null
    }

    /**
     * House is checked before land; if the bundle reports neither, nothing is inserted and no work
     * is enqueued.
     */
    fun uploadProperty() {
        if (mainViewModel.listPropertyBundle.isHouse(application)) {
            uploadHouse()
        } else if (mainViewModel.listPropertyBundle.isLand(application)) {
            uploadLand()
        }
    }

    /**
     * Only raises the flag; this method starts no work itself.
     */
    fun editProperty() {
        _editPropertyLiveData.value = true
    }

    fun resetEditPropertyLiveData() {
        _editPropertyLiveData.value = null
    }

    /**
     * The insert comes first, and the enqueue happens later through the listener's callback.
     */
    private fun uploadHouse() {
        propertyRepository.insertHouse(getHouse(), getInsertPropertyListener())
    }

    private fun uploadLand() {
        propertyRepository.insertLand(getLand(), getInsertPropertyListener())
    }

    /**
     * Acts only in edit mode. It compares the bundle with the original House stored under the
     * house key and removes each key whose value is unchanged, so only edited fields remain. The
     * propertyPics call before the check has its result discarded.
     */
    fun checkChangedHouseDetails() {
        mainViewModel.listPropertyBundle.propertyPics(application)
        if (!mainViewModel.listPropertyBundle.isEditMode(application)) {
            //do nothing
        } else {
            // The cast throws if the house entry is missing or is not a House.
            val house: House = mainViewModel.listPropertyBundle.getSerializable(application.getString(R.string.house)) as House
            if (house.getName() == mainViewModel.listPropertyBundle.getString(application.getString(R.string.name))) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.name))
            }

            if (house.getHouseTypeId() == mainViewModel.listPropertyBundle.houseType(application)) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.house_type))
            }

            // getLong gives 0 for an absent key, so an original price of 0 matches a missing
            // price, and removing a key that is already absent changes nothing.
            if (house.getPrice() == mainViewModel.listPropertyBundle.getLong(application.getString(R.string.price))) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.price))
            }

            if (house.getAwardAmount() == mainViewModel.listPropertyBundle.getLong(application.getString(R.string.award_amount))) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.award_amount))
            }

            if (house.getDescription() == mainViewModel.listPropertyBundle.getString(application.getString(R.string.description))) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.description))
            }

            if (house.getLongitude() == mainViewModel.listPropertyBundle.longitude(application)) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.longitude))
            }

            if (house.getLatitude() == mainViewModel.listPropertyBundle.latitude(application)) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.latitude))
            }

            // Level and id are removed only as a pair: if just one of them matches, both keys
            // stay.
            if (house.getLocationLevel() == mainViewModel.listPropertyBundle.locationStrictLevel(application) &&
                    house.getLocationId() == mainViewModel.listPropertyBundle.locationId(application)) {
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.location_strict_level))
                mainViewModel.listPropertyBundle.remove(application.getString(R.string.location_id))
            }
        }
    }

    /**
     * Has no edit-mode check. It throws NullPointerException when the bundle has no pictures, and
     * it writes the land type code before pruning unchanged keys.
     */
    fun checkChangedLandDetails() {
        if (mainViewModel.listPropertyBundle.propertyPics(application) == null) {
            throw NullPointerException()
        }
        val land: Land = mainViewModel.listPropertyBundle.getSerializable(application.getString(R.string.land)) as Land
        //Put the property type id
        mainViewModel.listPropertyBundle.putInt(application.getString(R.string.property_type_id_code), Property.PropertyType.LAND)
        if (mainViewModel.listPropertyBundle.price(application) == land.getPrice()) {
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.price))
        }

        if (mainViewModel.listPropertyBundle.getString(application.getString(R.string.name)) == land.getName()) {
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.name))
        }

        if (mainViewModel.listPropertyBundle.landSize(application) == land.getLandSize()) {
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.land_size))
        }

        if ((land.getLocationLevel() == mainViewModel.listPropertyBundle.locationStrictLevel(application)) &&
                (land.getLocationId() == mainViewModel.listPropertyBundle.locationId(application))) {
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.location_strict_level))
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.location_id))
        }

        if (mainViewModel.listPropertyBundle.longitude(application) == land.getLongitude()) {
            Timber.d("removing longitude")
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.longitude))
        }

        if (mainViewModel.listPropertyBundle.latitude(application) == land.getLatitude()) {
            Timber.d("removing latitude")
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.latitude))
        }

        if (mainViewModel.listPropertyBundle.description(application) == land.getDescription()) {
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.description))
        }

        if (mainViewModel.listPropertyBundle.landType(application) == land.getLandTypeOptionId()) {
            mainViewModel.listPropertyBundle.remove(application.getString(R.string.land_type))
        }
    }

    /**
     * Appends the 1-based index, separated by underscores: adding indices 0 and then 2 gives "1"
     * and then "1_3".
     */
    private fun addEditedPicture(index: Int) {
        editedPictures += if (editedPictures.length == 0) {
            index + 1
        } else {
            "_" + (index + 1)
        }
    }

    /**
     * Builds the deleted list the same way; deleting indices 4 and then 1 gives "5" and then
     * "5_2".
     */
    private fun addDeletedPicture(index: Int) {
        deletedPictures += if (deletedPictures.length == 0) {
            index + 1
        } else {
            "_" + (index + 1)
        }
    }

    /**
     * List mode is checked first. When neither mode applies, a short toast is shown and no flag is
     * raised.
     */
    fun onClick() {
        if (mainViewModel.listPropertyBundle.isListMode(application)) {
            showListPropertyConfirmationDialog()
        } else if (mainViewModel.listPropertyBundle.isEditMode(application)) {
            showEditPropertyConfirmationDialog()
        } else {
            Toast.makeText(application, "Unknown command", Toast.LENGTH_SHORT).show()
        }
    }


}
