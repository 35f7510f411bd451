package hu.peltafen.astro.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import hu.peltafen.astro.data.preferences.Preferences
import java.io.FileOutputStream
import java.io.IOException

class Database(context: Context) : SQLiteOpenHelper(
	context,
	DB_NAME,
	null,
	DB_VERSION
) {

	/**
	 * Empty because the tables come from the copied asset file.
	 */
	override fun onCreate(db: SQLiteDatabase) {}

	override fun onUpgrade(
		db: SQLiteDatabase,
		oldVersion: Int,
		newVersion: Int
	) {
	}

	fun <T> read(block: (SQLiteDatabase) -> T): T {
		return block(readableDatabase)
	}

	fun <T> write(block: (SQLiteDatabase) -> T): T {
		return block(writableDatabase)
	}

	/**
	 * Success is marked only if block returns; if it throws, endTransaction rolls everything back.
	 */
	fun <T> transaction(exclusive: Boolean = true, block: (SQLiteDatabase) -> T): T {
		val db: SQLiteDatabase = writableDatabase

		if (exclusive) db.beginTransaction()
		else db.beginTransactionNonExclusive()

		return try {
			block(db).also { db.setTransactionSuccessful() }
		} finally {
			db.endTransaction()
		}
	}

	companion object {

		@get:Synchronized
		@set:Synchronized
		lateinit var instance: Database
		private const val DB_NAME = "hermetic.db"
		private const val DB_VERSION = 1
		var isInitialized = false

		fun initDatabase(context: Context) {
			val dbVersion = Preferences.getDbVersion(context)
			// Any stored version other than DB_VERSION replaces the local database with the asset
			// copy, discarding its rows; raise DB_VERSION to ship a new asset. The version is stored
			// only once the copy is done, so a failed copy is tried again on the next start.
			if (dbVersion != DB_VERSION) {
				context.deleteDatabase(DB_NAME)
				copydatabase(context)
				Preferences.setDbVersion(context, DB_VERSION)
			}
			// Created after the copy so the helper opens the copied file.
			instance = Database(context)
			isInitialized = true
		}

		@Throws(IOException::class)
		private fun copydatabase(context: Context) {
			//Open your local db as the input stream
			val myinput = context.assets.open(DB_NAME)
			// The app's database folder, which need not exist yet on a first start
			val outfile = context.getDatabasePath(DB_NAME)
			outfile.parentFile?.mkdirs()
			// use closes both streams, also when the copy throws
			myinput.use {
				//Open the empty db as the output stream
				val myoutput = FileOutputStream(outfile)
				myoutput.use {
					// transfer bytes from the input file to the output file
					val buffer = ByteArray(1024)
					var length: Int
					// read returns -1 at end of stream, ending the 1024-byte chunk loop.
					while (myinput.read(buffer).also { length = it } > 0) {
						myoutput.write(buffer, 0, length)
					}
					myoutput.flush()
				}
			}
		}
	}
}
