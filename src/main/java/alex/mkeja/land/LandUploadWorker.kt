/*
 * Runs as a background WorkManager job that uploads one land listing held in the local database.
 * It reads the property id from the input data, loads the Land through the DAO, and sends its
 * basic details. Only when that call returns Success does it go on to upload the pictures.
 * Cancelled or Error results end the job as failed.
 */
package alex.mkeja.land

import alex.mkeja.R
import alex.mkeja.property.Land
import alex.mkeja.propertypaging.PropertyDaoKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.propertypaging.uploadPicturesToServer
import alex.mkeja.roomdatabases.PropertyDatabase
import alex.mkeja.userpackage.UserRepository
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class LandUploadWorker(private val context: Context, params: WorkerParameters): CoroutineWorker(context, params){

    private val propertyDaoKotlin: PropertyDaoKotlin by lazy {
        PropertyDatabase.getInstance(context).propertyDaoKotlin()
    }
    private var land: Land? = null

    override suspend fun doWork(): Result {
        // The key is taken from a string resource, so the code that enqueues the job must use the
        // same resource. A missing id yields -1.
        val propertyId = inputData.getInt(context.getString(R.string.property_id), -1)

        // If no land exists for the id, this throws, so doWork ends with an exception instead of
        // returning a Result.
        this.land = propertyDaoKotlin.getLand(propertyId) ?: throw (NullPointerException())

        Timber.d("Uploading basic details")

        return when (val result = land!!.uploadBasicDetails(context)){
            is UserRepository.RetrofitResult.Success -> {

                Timber.d("moving to uploading pictures")

                // The result of the picture upload is not checked, so the job reports success once
                // the basic details went through.
                land!!.uploadPicturesToServer(context = context)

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
}
