/*
 * Uploads a locally stored house in the background. It reads the house id from the work input and
 * loads the house through the Room DAO. It sends the house's basic details first, and sends its
 * pictures only if that call succeeds. The DAO and the Retrofit service are built lazily from the
 * worker's context on first use. The work result depends only on the basic-details call; what the
 * picture step returns is never checked.
 */
package alex.mkeja.propertylisting

import alex.mkeja.R
import alex.mkeja.file.FileUtils
import alex.mkeja.property.House
import alex.mkeja.propertypaging.PropertyDaoKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.propertypaging.uploadPicturesToServer
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.roomdatabases.PropertyDatabase
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.Utility
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class HouseUploadWorker(val context: Context,params: WorkerParameters):
    CoroutineWorker(context,params) {

    /**
     * Built lazily, so the database is opened only when doWork first reads a house.
     */
    private val propertyDaoKotlin : PropertyDaoKotlin by lazy {
        PropertyDatabase.getInstance(context).propertyDaoKotlin()
    }

    private val apiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    /**
     * Holds the house that doWork loaded; it is assigned before any upload starts.
     */
    private var house: House? = null

    override suspend fun doWork(): Result {
        // A missing id gives -1, and that value goes to the DAO unchanged.
        val houseId = inputData.getInt(context.getString(R.string.property_id), -1)
        Timber.d("house propertyid: $houseId")

        // If no house matches the id, the exception leaves doWork and no Result is returned.
        val house = propertyDaoKotlin.getHouse(houseId) ?: throw NullPointerException()

        Timber.d("Uploading basic details")

        this.house = house

        val result = house.uploadBasicDetails(context)
        // Cancelled and Error both map to failure rather than retry, so WorkManager does not run
        // this work again on its own.
        return when(result) {
            is UserRepository.RetrofitResult.Success -> {
                Timber.d("moving to uploading pictures")
                // The result of the picture upload is ignored, so the work reports success
                // whenever this call returns without throwing.
                house.uploadPicturesToServer(context)
                Timber.d("Done uploading pictures")
                Result.success()
            }
            is UserRepository.RetrofitResult.Cancelled -> {
                Timber.d("request was cancelled")
                Result.failure()
            }
            is UserRepository.RetrofitResult.Error -> {
                Timber.d("request error")
                Result.failure()
            }
        }
    }

    /**
     * Uploads one file at a fixed path, tagged with a fixed property id. It tries FileUtils first
     * and falls back to building a File from the same path.
     */
    private suspend fun uploadSamplePicture() : Result {
        try {
            val sampleImage = "IMG-20200316-WA0001.jpg"
            val sampleImageUri: Uri = Uri.parse("/storage/emulated/0/WhatsApp/Media/WhatsApp Images/IMG-20200316-WA0001.jpg")
            Timber.d("uri: $sampleImageUri")
            val originalImageFile: File = FileUtils.getFile(context, sampleImageUri) ?: File("/storage/emulated/0/WhatsApp/Media/WhatsApp Images/$sampleImage")
            Timber.d("is file null: ${originalImageFile == null}")
            if (originalImageFile != null) {
                Timber.d("file is not null")
                val requestFile: RequestBody = originalImageFile.asRequestBody("image/*".toMediaTypeOrNull())
                // The form field is "image", and its filename is the same id string that is sent
                // as the first part.
                val file: MultipartBody.Part = MultipartBody.Part.createFormData("image", 1161.toString(), requestFile)
                if (requestFile != null && file != null) {
                    Timber.d("Request file not empty Part not empty")

                    val serverResponse = apiService.uploadPictureToProperty(Utility.createPartFromString(1161.toString()),file)
                    Timber.d("pic uploaded: ${serverResponse.message}")
                }
            }
            return Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d("could not upload property pic because: ${e.message}")
            e.printStackTrace()
            return Result.failure()
        }
    }
}
