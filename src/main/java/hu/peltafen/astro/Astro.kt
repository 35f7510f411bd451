/*
 * Prepares the local database, then the Places client with a resource key, when the process
 * starts.
 */
package hu.peltafen.astro

import android.app.Application
import com.google.android.libraries.places.api.Places
import hu.peltafen.astro.data.database.Database

class Astro : Application() {

	override fun onCreate() {
		super.onCreate()
		Database.initDatabase(this)
		Places.initialize(applicationContext, getString(R.string.google_credential_key))
	}
}
