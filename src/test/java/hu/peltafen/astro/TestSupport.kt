package hu.peltafen.astro

import android.os.Looper
import hu.peltafen.astro.data.database.DAO
import hu.peltafen.astro.data.database.Database
import hu.peltafen.astro.view.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * DAO keeps the first Database it reads for the life of the process. Robolectric starts each test with a new
 * application, and so a new Database, in the same process: this points DAO at the current one.
 */
fun resetDao() {
    val db = DAO::class.java.getDeclaredField("db\$delegate").apply { isAccessible = true }.get(null)
    db.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(db, Database.instance)
}

/** Runs what the main thread has due within the next [millis] milliseconds. */
fun idleMain(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Starts MainActivity through the manifest's Application to resumed, then runs the main thread for [millis]. */
fun launchMain(millis: Long = 0): MainActivity {
    resetDao()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleMain(millis) }
}
