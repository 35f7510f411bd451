/*
 * Writes each model into a Parcel and reads it back, comparing with equals. Any field a model
 * writes and reads out of step makes the compare fail.
 */
package hu.peltafen.astro.data

import android.os.Parcel
import android.os.Parcelable
import hu.peltafen.astro.data.model.Continent
import hu.peltafen.astro.data.model.Country
import hu.peltafen.astro.data.model.Settlement
import hu.peltafen.astro.data.model.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: the Parcelable models survive a round trip through a Parcel (the cursor readers run in DatabaseTest). */
@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    /**
     * The read uses the value's own class loader to find the model's Parcelable creator.
     */
    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        // Rewinds to the start between writing and reading, or the read would begin past the data.
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        return parcel.readParcelable<T>(value.javaClass.classLoader)!!.also { parcel.recycle() }
    }

    @Test
    fun parcelableModelsSurviveARoundTrip() {
        listOf(
            Continent(1, "Europe"),
            Country(2, "Austria", 1),
            Settlement(3, "Sopron", 1, "47.6817", "16.5845"),
            TimeZone(4, "Asia/Tokyo", 9)
        ).forEach { assertEquals(it, roundTrip(it)) }
    }
}
