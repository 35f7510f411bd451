/*
 * Keeps the user's settings in one private SharedPreferences file: a database version, a zone
 * correction, a date and time, coordinates with a place name, and two boolean flags. Each getter
 * opens the file through getPreferences and returns the stored value, or a fixed default when the
 * key is absent. Each setter writes one key and calls apply(), which updates memory at once and
 * writes to disk in the background. Coordinates are saved as text and parsed back to Double when
 * read. The object keeps no state of its own beyond these constant keys.
 */
package hu.peltafen.astro.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng

@Suppress("UNCHECKED_CAST")
object Preferences {

    private const val DEFAULT_LAT = "47.6875"
    private const val DEFAULT_LON = "17.6504"
    private const val PREFERENCES_NAME = "user_preferences"

    private const val DB_VERSION = "db_version"

    private const val ZONE_CORRECTION = "zone_correction"

    private const val YEAR = "year"
    private const val MONTH = "month"
    private const val DAY = "day"
    private const val HOUR = "hour"
    private const val MIN = "min"

    private const val LATITUDE = "latitude"
    private const val LONGITUDE = "longitude"
    private const val PLACE = "place"

    private const val SHOULD_BIRTH_PLACE = "birth_place"
    private const val SHOULD_BIRTH_TIME = "birth_time"

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * -1 is returned until setDbVersion has saved a value.
     */
    fun getDbVersion(context: Context) = getPreferences(context).getInt(DB_VERSION, -1)

    fun getZoneCorrection(context: Context) = getPreferences(context).getInt(ZONE_CORRECTION, -1)

    fun getYear(context: Context) = getPreferences(context).getInt(YEAR, 1990)

    fun getMonth(context: Context) = getPreferences(context).getInt(MONTH, 3)

    fun getDay(context: Context) = getPreferences(context).getInt(DAY, 9)

    fun getHour(context: Context) = getPreferences(context).getInt(HOUR, 12)

    fun getMin(context: Context) = getPreferences(context).getInt(MIN, 34)

    fun getLat(context: Context) = getPreferences(context).getString(LATITUDE, DEFAULT_LAT)?.toDouble()

    fun getLon(context: Context) = getPreferences(context).getString(LONGITUDE, DEFAULT_LON)?.toDouble()

    fun getPlace(context: Context) = getPreferences(context).getString(PLACE, "Sopron")

    /**
     * Reads the same keys and defaults as getLat and getLon, so with nothing stored it gives
     * LatLng(47.6875, 17.6504).
     */
    fun getLatLon(context: Context) = LatLng(getPreferences(context).getString(LATITUDE, DEFAULT_LAT)!!.toDouble(), getPreferences(context).getString(
        LONGITUDE, DEFAULT_LON)!!.toDouble())

    fun shouldBirthPlace(context: Context) = getPreferences(context).getBoolean(SHOULD_BIRTH_PLACE, true)

    fun shouldBirthTime(context: Context) = getPreferences(context).getBoolean(SHOULD_BIRTH_TIME, true)

    fun setDbVersion(context: Context, value: Int) {
        getPreferences(context).edit().putInt(DB_VERSION, value).apply()
    }

    fun setZoneCorrection(context: Context, value: Int) {
        getPreferences(context).edit().putInt(ZONE_CORRECTION, value).apply()
    }

    fun setYear(context: Context, value: Int) {
        getPreferences(context).edit().putInt(YEAR, value).apply()
    }

    fun setMonth(context: Context, value: Int) {
        getPreferences(context).edit().putInt(MONTH, value).apply()
    }

    fun setDay(context: Context, value: Int) {
        getPreferences(context).edit().putInt(DAY, value).apply()
    }

    fun setHour(context: Context, value: Int) {
        getPreferences(context).edit().putInt(HOUR, value).apply()
    }

    fun setMin(context: Context, value: Int) {
        getPreferences(context).edit().putInt(MIN, value).apply()
    }

    fun setPlace(context: Context, value: String?) {
        getPreferences(context).edit().putString(PLACE, value).apply()
    }

    /**
     * Double.toString produces text that getLat can parse back, and passing null removes the key,
     * so later reads return DEFAULT_LAT.
     */
    fun setLat(context: Context, value: Double?) {
        getPreferences(context).edit().putString(LATITUDE, value?.toString()).apply()
    }

    fun setLon(context: Context, value: Double?) {
        getPreferences(context).edit().putString(LONGITUDE, value?.toString()).apply()
    }

    fun setShouldBirthPlace(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean(SHOULD_BIRTH_PLACE, value).apply()
    }

    fun setShouldBirthTime(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean(SHOULD_BIRTH_TIME, value).apply()
    }

    /**
     * Only the two flags are reset, to true, which is also their getter default; the date, time,
     * place and coordinates are left as they are.
     */
    fun clear(context: Context) {
        getPreferences(context).edit().putBoolean(SHOULD_BIRTH_PLACE, true).apply()
        getPreferences(context).edit().putBoolean(SHOULD_BIRTH_TIME, true).apply()
    }
}
