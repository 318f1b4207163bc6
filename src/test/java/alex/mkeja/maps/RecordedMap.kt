package alex.mkeja.maps

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy

/** The calls made on one map (method name to arguments), and the GoogleMap the code is handed. */
class RecordedMap {
    val calls = mutableListOf<Pair<String, Array<Any?>>>()
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "recorded ${type.simpleName}"
            "getUiSettings" -> recorder(IUiSettingsDelegate::class.java)
            else -> { calls += method.name to (args ?: emptyArray()); null }
        }
    })
    val map = GoogleMap(recorder(IGoogleMapDelegate::class.java))
    fun all(name: String) = calls.filter { it.first == name }.map { it.second }
    /** The arguments of the one call of this name. */
    fun args(name: String) = calls.single { it.first == name }.second
    fun camera() = all("moveCamera").map { ObjectWrapper.unwrap<Any>(it[0] as IObjectWrapper) }
    fun markers() = all("addMarker").map { (it[0] as MarkerOptions).position }

    companion object {
        /** Camera updates come out as the factory call that made them, e.g. [newLatLngZoom, point, 15.0]. */
        fun recordCameraUpdates() {
            CameraUpdateFactory.zza(Proxy.newProxyInstance(RecordedMap::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
                ObjectWrapper.wrap(listOf(method.name) + (args?.toList() ?: emptyList()))
            } as ICameraUpdateFactoryDelegate)
        }
    }
}
