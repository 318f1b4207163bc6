package alex.mkeja.application

import alex.mkeja.location.LocationLists
import alex.mkeja.utility.Utility
import android.app.Application
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class KotlinApp : Application() {
    override fun onCreate() {
        super.onCreate()
        LocationLists.load(this)
        // Not left to FirebaseInitProvider, FacebookInitProvider and the startup provider alone: a host may create
        // providers after onCreate, behind the block below, or not at all.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        Fresco.initialize(applicationContext)
        // Persistence must be enabled before any other use of the FirebaseDatabase
        // instance, so it stays ahead of every database call.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        // The rest of the setup runs off the main thread, so onCreate returns before it is done.
        CoroutineScope (Dispatchers.Default).launch {
            withContext (Dispatchers.IO) {
                Utility.setupDefaultRemoteConfigValues()
                initializeStetho()
                sendFirebaseTokenToServer()
            }
        }
    }

    private fun initializeStetho() {
        val initializerBuilder = Stetho.newInitializerBuilder(this)
        initializerBuilder.enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
        initializerBuilder.enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
        Stetho.initialize(initializerBuilder.build())
    }

    private fun sendFirebaseTokenToServer() {
        // Only a successful token lookup sends the token; on failure nothing is sent.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            val fbToken = instanceIdResult.token
            Timber.d("firebase token: $fbToken")

            Utility.sendFirebaseTokenToAllDestinations(this@KotlinApp, fbToken)
        }
    }
}
