/*
 * Exercises the DAO queries and the Database read, write and transaction blocks against the
 * shipped database, which each new Robolectric application copies afresh. Rows are added through
 * small SQL helpers and read back in column order, so list compares do not depend on the order of
 * storage. Before each test, DAO is pointed at the current Database.
 */
package hu.peltafen.astro.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.astro.data.database.DAO
import hu.peltafen.astro.data.database.Database
import hu.peltafen.astro.resetDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: the DAO and Database calls on the shipped database. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * Must run before any DAO call, or DAO would still read the previous test's Database.
     */
    @Before
    fun pointDaoAtThisTestsDatabase() = resetDao()

    /**
     * Reads one integer column in ascending order. generateSequence stops at the first null, which
     * comes when moveToNext returns false, and use closes the cursor.
     */
    private fun SQLiteDatabase.ids(table: String, column: String = "id") =
        rawQuery("SELECT $column FROM $table ORDER BY $column", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
        }

    /**
     * Inserts one row per value and sets only the named column.
     */
    private fun SQLiteDatabase.add(table: String, column: String, vararg values: Int) =
        values.forEach { insert(table, null, ContentValues().apply { put(column, it) }) }

    @Test
    fun daoReadsTheShippedRows() {
        // Among the shipped rows, the prefix Buda yields exactly these four names.
        assertEquals(setOf("Budakalász", "Budakeszi", "Budaörs", "Budapest"), DAO.getSettlements("Buda").map { it.name }.toSet())
        assertEquals(20, DAO.getSettlements.size)
        val sopron = DAO.getSettlementByName("Sopron").single()
        // Latitude and longitude are held as strings, so they compare as text.
        assertEquals(listOf("47.6817", "16.5845", "1"), listOf(sopron.latitude, sopron.longitude, sopron.countryId.toString()))
        assertTrue(DAO.hasSettlement)
        assertEquals("Europe", DAO.getContinents.first { it.id == 1L }.name)
        assertEquals(1, DAO.getCountries.first { it.name == "Hungary" }.continentId)
        // The offset is in whole hours, and New York reads -5.
        assertEquals(-5, DAO.getTimeZones.first { it.name == "America/New_York" }.offset)
    }

    @Test
    fun settlementQueriesStopAtTheirLimits() {
        // Adding 150 rows gives 170 settlements and 150 names starting with Falu, which is more
        // than either limit.
        Database.instance.write { db ->
            (1..150).forEach { db.execSQL("INSERT INTO settlements (name, countryId, latitude, longitude) VALUES (?, 1, '47', '19')", arrayOf("Falu $it")) }
        }
        // The full list and the name search both stop at 100.
        assertEquals(100, DAO.getSettlements.size)
        assertEquals(100, DAO.getSettlements("Falu").size)
        // Many names start with Falu, yet one row comes back, so the by-name query stops at one.
        assertEquals(1, DAO.getSettlementByName("Falu").size)
        // A name that matches nothing gives an empty list, not an error.
        assertEquals(0, DAO.getSettlements("Nincs").size)
    }

    @Test
    fun deletesRemoveTheRowsTheyNameAndKeepTheOthers() {
        Database.instance.write { db ->
            db.add("adventures", "id", 1, 2, 3)
            db.add("locations", "parentId", 1, 2, 3)
            db.add("adventure_ratings", "id", 1, 2)
            db.add("adventure_results", "id", 1, 2)
            db.add("location_status", "id", 1, 2)
        }
        // The ids to keep go in as strings; adventure 2, and the location whose parentId is 2, are
        // removed.
        DAO.deleteAdventuresIfNotExist(arrayOf("1", "3"))
        assertEquals(listOf(1, 3), DAO.readableDb.ids("adventures"))
        assertEquals(listOf(1, 3), DAO.readableDb.ids("locations", "parentId"))
        // The delete calls return how many rows went: 1 for an existing id, 0 for a missing one.
        assertEquals(1, DAO.deleteStoredRating(2))
        assertEquals(0, DAO.deleteStoredRating(9))
        assertEquals(listOf(1), DAO.readableDb.ids("adventure_ratings"))
        assertEquals(1, DAO.deleteStoredResult(1))
        assertEquals(listOf(2), DAO.readableDb.ids("adventure_results"))
        // Both location_status rows go, since this delete takes no id.
        assertEquals(2, DAO.deleteLocationStatuses())

        // clearDB empties the adventure tables, and the shipped settlements are still there
        // afterwards.
        DAO.clearDB()
        listOf("adventures", "adventure_ratings", "adventure_results").forEach { assertEquals(emptyList<Int>(), DAO.readableDb.ids(it)) }
        assertTrue(DAO.hasSettlement)
    }

    @Test
    fun transactionCommitsItsBlockAndRollsBackWhenItThrows() {
        // transaction returns its block's result, here 5, after committing the insert.
        assertEquals(5, Database.instance.transaction { it.add("adventures", "id", 5); 5 })
        try {
            // error throws IllegalStateException inside the block, so the insert of 6 is rolled
            // back and the exception still reaches the caller.
            Database.instance.transaction(exclusive = false) { it.add("adventures", "id", 6); error("fails") }
        } catch (expected: IllegalStateException) {
        }
        assertEquals(listOf(5), Database.instance.read { it.ids("adventures") })
    }
}
