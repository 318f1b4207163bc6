package alex.mkeja.propertyfeatures

import alex.mkeja.R
import alex.mkeja.property.Property
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.signup.KotlinRetrofitInterface
import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class PropertyFeaturesRepository(private val context: Context) {

    /**
     * [authApiService] is used only when the fetch request is one that requires
     * authorization of the user
     */
    private val authApiService : KotlinRetrofitInterface by lazy{
        // Lazy, so the authorized client is built on first use, not when the repository is
        // created.
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    /**
     * [unAuthenticatedApiService] is used only when the fetch request is one that does not
     * require authorization of the user
     */
    private val unAuthenticatedApiService : KotlinRetrofitInterface by lazy {
        // Built only on first access.
        RetrofitBuilder.getUnAuthenticatedKotlinInterface()
    }

    /**
     * Get available property features, that is the list of all features that can be associated with
     * a property and return it as a list
     */
    suspend fun getHouseFeatures(): List<PropertyFeatureKotlin>? {
        try {
            // Any failure, network or parsing, returns null instead of throwing, so null means the
            // fetch failed.
            val propertyFeatures = authApiService.getPropertyFeatures(Property.PropertyType.HOUSE)
            Timber.d("features fetched successfully. Size: ${propertyFeatures.size}")
            return propertyFeatures
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.d("could not fetch property features because: ${e.message}")
            e.printStackTrace()
            return null
        }
    }

    /**
     * Update a property's features by passing in the [features] string to
     * [KotlinRetrofitInterface.updatePropertyFeatures] and returning the [alex.mkeja.retrofit.ServerResponse]
     * as a [RetrofitResult]. The [RetrofitResult] is a [RetrofitResult.Success] if response.response == 0.
     * If response.response is anything else, return a [RetrofitResult.Error]. If the request fails,
     * return a [RetrofitResult.Error] holding the [Throwable] and the sign up failure message.
     */
        suspend fun updatePropertyFeatures(propertyId: Int, features: String): RetrofitResult {
            return try {
                val response = authApiService.updatePropertyFeatures(propertyId, features)
                // A response code of 0 means success; any other code becomes an Error carrying the
                // server's message as both cause and text.
                if (response.response == 0)
                    RetrofitResult.Success()
                else
                    RetrofitResult.Error(Exception(response.message), response.message)
            }
            catch (e: Throwable) {
                // Coroutine cancellation is rethrown so it propagates; other failures return an
                // Error.
                if (e is CancellationException) throw e
                Timber.d("could not update features because: ${e.message}")
                e.printStackTrace()
                RetrofitResult.Error(e, context.getString(R.string.sign_up_failure_message))
            }
        }
    }
