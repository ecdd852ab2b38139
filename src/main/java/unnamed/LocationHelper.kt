/*
 * Reads the newest last-known fix among the enabled providers, never requesting a new one. It
 * hands that fix on raw through a callback, as a coordinate pair, or as a geocoded region name.
 * Every entry goes through the same permission-checked lookup, so each call reads the providers
 * afresh.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.io.IOException

/** Where the device is: the last location the system knows, as coordinates and as a region name. */
object LocationHelper {

    /**
     * Either permission is enough, so coarse alone lets the lookup run.
     */
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** The newest location any provider knows; null when none does or location is not permitted. */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(context: Context): Location? {
        if (!hasLocationPermission(context)) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are asked, and those without a fix drop out. The most recent time
        // wins, so no enabled providers or no fixes give null.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    /**
     * The callback runs at once on the caller's thread; nothing is requested or waited for.
     */
    fun getLocation(context: Context, callback: (Location?) -> Unit) = callback(lastKnownLocation(context))

    /** (longitude, latitude) of the last known location; (0, 0) when there is none. */
    fun getLastKnownCoordinates(context: Context): Pair<Double, Double> =
        lastKnownLocation(context)?.let { it.longitude to it.latitude } ?: (0.0 to 0.0)

    /** Province and city of the last known location, space-separated; empty when unknown. */
    @Suppress("DEPRECATION")
    fun getRegionName(context: Context): String {
        val location = lastKnownLocation(context) ?: return ""
        val address = try {
            // This overload blocks the calling thread until the geocoder answers; a null or empty
            // answer ends as "".
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        } ?: return ""
        // A missing part is left out: a city alone gives just the city, and neither part gives "".
        return listOfNotNull(address.adminArea, address.locality).joinToString(" ")
    }
}
