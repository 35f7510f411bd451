/*
 * Reads lookup tables and settlements from the bundled SQLite database into model lists and
 * deletes adventure, status, result and rating rows. Every call goes through the lazily fetched
 * Database.instance, so Database.initDatabase must run first, as the application start does.
 * Multi-table deletes share one transaction, applying together or not at all. The object doubles
 * as a coroutine scope running on the IO dispatcher.
 */
package hu.peltafen.astro.data.database

import android.database.sqlite.SQLiteDatabase
import androidx.core.database.sqlite.transaction
import hu.peltafen.astro.data.model.Continent
import hu.peltafen.astro.data.model.Country
import hu.peltafen.astro.data.model.Settlement
import hu.peltafen.astro.data.model.TimeZone
import hu.peltafen.astro.data.model.cursorToContinent
import hu.peltafen.astro.data.model.cursorToCountry
import hu.peltafen.astro.data.model.cursorToSettlement
import hu.peltafen.astro.data.model.cursorToTimeZone
import hu.peltafen.astro.util.query
import hu.peltafen.astro.util.useAsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object DAO : CoroutineScope {

	var isDataFromDB = true
		private set
	/**
	 * Resolved on first access; if Database.instance is not yet set, this throws.
	 */
	private val db: Database by lazy {
		Database.instance
	}

	/**
	 * A supervisor job keeps one failing child coroutine from cancelling its siblings or the
	 * scope.
	 */
	val job = SupervisorJob()

	/**
	 * Getter calls are serialized on the DAO object.
	 */
	val readableDb: SQLiteDatabase
		@Synchronized
		get() = db.readableDatabase

	val writeableDb: SQLiteDatabase
		@Synchronized
		get() = db.writableDatabase

	override val coroutineContext: CoroutineContext
		get() = job + Dispatchers.IO

	/*
	 * Settlements
	 */

	val hasSettlement: Boolean
		get() = db.readableDatabase.query("settlements", arrayOf("id"), limit = "1").use { it.count > 0 }

	val getContinents: List<Continent>
		get() = db.readableDatabase.query("continents").useAsList { cursorToContinent(it) }

	val getCountries: List<Country>
		get() = db.readableDatabase.query("countries").useAsList { cursorToCountry(it) }

	val getTimeZones: List<TimeZone>
		get() = db.readableDatabase.query("timezones").useAsList { cursorToTimeZone(it) }

	/**
	 * Only the first 100 rows are returned.
	 */
	val getSettlements: List<Settlement>
		get() = db.readableDatabase.query("settlements", limit = "100").useAsList { cursorToSettlement(it) }

	/**
	 * Prefix match: start "Bud" becomes pattern "Bud%"; results are capped at 100 rows.
	 */
	fun getSettlements(start: String): List<Settlement> {
		return db.readableDatabase.query(
			"settlements",
			selection = "name LIKE ?",
			selectionArgs = arrayOf("$start%"),
			limit = "100"
		).useAsList { cursorToSettlement(it) }
	}

	/**
	 * Same prefix match but at most one row, so "Buda" may return a longer name; an empty list
	 * means no match.
	 */
	fun getSettlementByName(name: String): List<Settlement> {
		return db.readableDatabase.query(
			"settlements",
			selection = "name LIKE ?",
			selectionArgs = arrayOf("$name%"),
			limit = "1"
		).useAsList { cursorToSettlement(it) }
	}

	/*
	 * Adventures
	 */

	fun deleteAdventuresIfNotExist(ids: Array<String>) {
		// Removes locations before adventures; for ids ["a","b"] each clause reads NOT IN (?, ?),
		// with ids bound to both.
		writeableDb.transaction {
			delete("locations", "parentId NOT IN (${ids.joinToString { "?" }})", ids)
			delete("adventures", "id NOT IN (${ids.joinToString { "?" }})", ids)
		}
	}

	/*
	 * LocationStatus
	 */

	fun deleteLocationStatuses(): Int {
		// Returns the number of rows deleted.
		return db.writableDatabase.delete("location_status", null, null)
	}

	/*
	 * Result saving & Rating saving
	 */

	fun deleteStoredRating(id: Int): Int {
		return db.writableDatabase.delete("adventure_ratings", "id=?", arrayOf(id.toString()))
	}

	fun deleteStoredResult(id: Int): Int {
		return db.writableDatabase.delete("adventure_results", "id=?", arrayOf(id.toString()))
	}

	/**
	 * Empties every listed table in one transaction, keeping the table schemas.
	 */
	fun clearDB() {
		writeableDb.transaction {
			delete("user_data", null, null)
			delete("adventures", null, null)
			delete("adventure_types", null, null)
			delete("locations", null, null)
			delete("questions", null, null)
			delete("questions", null, null)
			delete("questionnaires", null, null)
			delete("answers", null, null)
			delete("media_types", null, null)
			delete("media_urls", null, null)
			delete("badges", null, null)
			delete("user_adventure_ids", null, null)
			delete("location_status", null, null)
			delete("adventure_results", null, null)
			delete("adventure_ratings", null, null)
			delete("pair_answers", null, null)
			delete("pair_match", null, null)
			delete("photo", null, null)
			delete("pair_match_types", null, null)
			delete("logo", null, null)
		}
	}
}
