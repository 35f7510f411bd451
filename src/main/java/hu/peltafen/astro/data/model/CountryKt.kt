package hu.peltafen.astro.data.model

import android.database.Cursor

/**
 * Reads the current row only; "id", "name" and "continentId" columns must exist, and name must be
 * non-null.
 */
fun cursorToCountry(cursor: Cursor): Country {
    return Country (
            id = cursor.getLong(cursor.getColumnIndex("id"))
            ,name  = cursor.getString(cursor.getColumnIndex("name")) as String
            ,continentId  = cursor.getInt(cursor.getColumnIndex("continentId"))
    )
}
