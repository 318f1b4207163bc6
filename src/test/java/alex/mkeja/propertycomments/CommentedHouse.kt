package alex.mkeja.propertycomments

import alex.mkeja.AppDriver
import alex.mkeja.property.House
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.userpackage.UserRepository
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/** Signs the owner in and uploads, through the app's own upload call, a house for the comments to go on. */
fun uploadHouse(context: Context, owner: String): House = runBlocking {
    AppDriver.signIn(context, owner)
    House().apply { setHouseName("Commented ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 20000; description = "x" }
        .also { assertTrue(it.uploadBasicDetails(context) is UserRepository.RetrofitResult.Success) }
}
