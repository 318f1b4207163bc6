/*
 * Sends property picture uploads, edits and deletes to the authenticated API and turns each reply
 * into a RetrofitResult. Upload and edit first reject placeholder and non-local URLs without any
 * network call. They then build a multipart file part and send it with the ids as string parts.
 * The numeric response field decides the outcome, and exceptions other than coroutine cancellation
 * are logged and returned as Error with a generic message.
 */
package alex.mkeja.propertypicture

import alex.mkeja.R
import alex.mkeja.file.FileUtils
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.utility.Utility
import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class PropertyPicRepository(val context: Context) {

    /**
     * Created on first use and then reused by updatePic and deletePropertyPicture;
     * attachPicturesToProperty builds its own instance.
     */
    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    suspend fun updatePic(propertyId: Int, propertyPic: PropertyPicKotlin) : RetrofitResult {
        //don't send urls which are either default res or network
        if(propertyPic.isDefault || !FileUtils.isLocal(propertyPic.picUrl))  run {
            return RetrofitResult.Error(Exception(context.getString(R.string.unsupported_picture_format_error_message)))
        }

        try {
            // The file is resolved here only for the log line; getMultipartBodyPart resolves it
            // again on its own.
            val file: File? = propertyPic.getFile(context)
            if (file == null) {
                Timber.d( "file is null")
            }

            val filePart = propertyPic.getMultipartBodyPart(context, propertyId)
            val picId: RequestBody = Utility.createPartFromString(propertyPic.id.toString())
            // The property id and picture id go as plain string parts beside the file part.
            val response = authApiService.editPropertyPicture(Utility.createPartFromString(propertyId.toString()),
                picId, filePart)
            // A null response body throws here and is returned as Error by the catch below; a
            // value of 1 gives Success with the server message, while 0 or below gives Error.
            if (response!!.response > 0) {
                Timber.d("pic ${propertyPic.id} edited: ${response.message}")
                return RetrofitResult.Success(message = response.message)
            } else {
                return RetrofitResult.Error(Exception(context.getString(R.string.an_error_occurred)), context.getString(R.string.an_error_occurred))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Exception) {
            Timber.d("could not edit property pic because: ${ex.message}")
            ex.printStackTrace()
            return RetrofitResult.Error(ex, context.getString(R.string.an_error_occurred))
        }
    }

    suspend fun deletePropertyPicture(propertyId: Int, propertyPictureId: Int) : RetrofitResult {
        try {
            val response = authApiService.deletePropertyPicture(propertyId, propertyPictureId)
            // Delete counts a response of 0 as success, unlike upload and edit, which need a
            // positive value; any other value returns the server message as the error.
            if (response!!.response == 0) {
                return RetrofitResult.Success()
            }
            return RetrofitResult.Error(Exception(response.message), response.message)
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Throwable) {
            Timber.d("could not delete property picture because: ${ex.message}")
            ex.printStackTrace()
            return RetrofitResult.Error(ex, context.getString(R.string.an_error_occurred))
        }
    }

    suspend fun attachPicturesToProperty(propertyId: Int, propertyPic: PropertyPicKotlin): RetrofitResult {
        //don't send urls which are either default res or network
        if(propertyPic.isDefault || !FileUtils.isLocal(propertyPic.picUrl))  run {
            return RetrofitResult.Error(NullPointerException("Pic urls are null"))
        }

        try {
            val uri = Uri.parse(propertyPic.picUrl)
            // Uses the same resolution as getFile: the URI through FileUtils first, then picUrl as
            // a plain path.
            val file = FileUtils.getFile(context, uri) ?: File(propertyPic.picUrl!!)
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val imagePart = MultipartBody.Part.createFormData(context.getString(R.string.image_code),
                propertyId.toString(), requestFile)
            // A new API interface is built on each call instead of using authApiService.
            val api = RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
            val response = api.uploadPictureToProperty(Utility.createPartFromString(propertyId.toString()), imagePart)
            // On success, both the numeric response and the message are passed on to the caller.
            if(response.response!! > 0) {
                return RetrofitResult.Success(response.response, response.message)
            }
            return RetrofitResult.Error(Exception(context.getString(R.string.an_error_occurred)))
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Exception) {
            Timber.d("could not upload property pic because: ${ex.message}")
            ex.printStackTrace()
            return RetrofitResult.Error(ex, context.getString(R.string.an_error_occurred))
        }

        // Not reached: the try block and its catch both return.
        return RetrofitResult.Error(NullPointerException("Pic urls are null"))
    }
}
