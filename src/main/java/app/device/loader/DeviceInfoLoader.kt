/*
 * Builds a DeviceInfo from Build fields and from the active network's capabilities, read through
 * ConnectivityManager. On success the model is manufacturer plus model and available is true. A
 * SecurityException gives only Build.MODEL, a null network and available false.
 */
package app.device.loader

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.device.model.DeviceInfo
import kotlinx.coroutines.CoroutineScope

/** Reads the device model, Android version and the active network's transport. */
class DeviceInfoLoader(private val context: Context, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // This is null when the service or the active network is missing, which gives a null
        // network while available stays true.
        val caps = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        val network = when {
            caps == null -> null
            // VPN is tested before Wi-Fi, so a VPN running over Wi-Fi reports VPN.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
            else -> "Other"
        }
        DeviceInfo(Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE, network, true)
    } catch (e: SecurityException) {
        DeviceInfo(Build.MODEL, Build.VERSION.RELEASE, null, false)
    }
}
