/*
 * Runs the app's start-up under Robolectric with native graphics and checks what it leaves behind:
 * the screen chosen from the two birth flags, and the copied settlements database with its stored
 * version. The database tests call Database.initDatabase directly. A stored version that differs
 * forces a fresh copy of the asset, and a copy that throws must leave the stored version as it
 * was. Each test gets a fresh application, which is why every start goes through launchMain.
 */
package hu.peltafen.astro

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.libraries.places.api.Places
import hu.peltafen.astro.data.database.Database
import hu.peltafen.astro.data.preferences.Preferences
import hu.peltafen.astro.view.astro.AstroFragment
import hu.peltafen.astro.view.birth.BirthPlaceFragment
import hu.peltafen.astro.view.birth.BirthTimeFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.IOException

/**
 * Job 1, and the launcher the README names: starts MainActivity through the manifest's Application, prints the
 * screen on top and writes a picture of the window to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * The cast throws unless the manifest's Application class is Astro, so each test first
     * confirms that class.
     */
    private val app = RuntimeEnvironment.getApplication() as Astro

    @Test
    fun firstRunCopiesTheDatabaseAndShowsBirthPlace() {
        val activity = launchMain()
        val top = activity.currentFragment
        println("Screen on top: ${top?.javaClass?.simpleName}")
        val decor = activity.window.decorView
        // createBitmap throws on a zero width or height, so this step also fails if the window was
        // never measured.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The relative path resolves against the test's working directory, and opening the stream
        // fails if target does not exist there.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertTrue(top is BirthPlaceFragment)
        assertTrue(Database.isInitialized)
        assertTrue(Places.isInitialized())
        // With seven arguments this is SQLiteDatabase's own query, which counts every row of the
        // table.
        assertTrue(Database.instance.read { it.query("settlements", null, null, null, null, null, null).count } > 0)
    }

    @Test
    fun aChangedDbVersionCopiesTheAssetAfresh() {
        // Emptying the table and then calling initDatabase with the version unchanged shows that
        // an equal stored version skips the copy, since the count stays 0.
        Database.instance.write { it.delete("settlements", null, null) }
        Database.initDatabase(app)
        assertEquals(0, Database.instance.read { it.query("settlements", null, null, null, null, null, null).count })

        // Version 0 differs from the stored one, so the asset is copied over the emptied file; the
        // byte compare proves a full replacement, and the stored version becomes 1.
        Preferences.setDbVersion(app, 0)
        Database.initDatabase(app)
        val asset = app.assets.open("hermetic.db").readBytes()
        assertArrayEquals(asset, app.getDatabasePath("hermetic.db").readBytes())
        assertEquals(1, Preferences.getDbVersion(app))
    }

    @Test
    fun aFailedCopyStoresNoVersionSoTheNextStartCopiesAgain() {
        Preferences.setDbVersion(app, 0)
        val path = app.getDatabasePath("hermetic.db")
        path.delete()
        // A file inside a directory at the database path keeps the database file from being
        // written there, so initDatabase throws IOException.
        val blocker = File(path, "blocker").apply { parentFile!!.mkdirs(); createNewFile() }
        assertThrows(IOException::class.java) { Database.initDatabase(app) }
        // The version stays 0, so the next initDatabase, once the blocker is gone, copies again
        // and stores 1.
        assertEquals(0, Preferences.getDbVersion(app))

        blocker.delete()
        Database.initDatabase(app)
        assertEquals(1, Preferences.getDbVersion(app))
        assertTrue(Database.instance.read { it.query("settlements", null, null, null, null, null, null).count } > 0)
    }

    @Test
    fun startsOnBirthTimeOnceThePlaceIsDoneAndOnAstroOnceBothAre() {
        // Clearing one flag per launch moves the start screen one step: with the place done it is
        // BirthTime, and with both done it is Astro.
        Preferences.setShouldBirthPlace(app, false)
        assertTrue(launchMain().currentFragment is BirthTimeFragment)
        Preferences.setShouldBirthTime(app, false)
        assertTrue(launchMain().currentFragment is AstroFragment)
    }
}
