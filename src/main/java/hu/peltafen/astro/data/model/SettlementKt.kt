@file:JvmName("SettlementKt")

package hu.peltafen.astro.data.model

import android.database.Cursor

/**
 * Reads the row the cursor is on. A NULL name, latitude or longitude makes the String cast throw.
 */
fun cursorToSettlement(cursor: Cursor): Settlement {
    return Settlement(
        id = cursor.getLong(cursor.getColumnIndex("id")),
        name = cursor.getString(cursor.getColumnIndex("name")) as String,
        countryId = cursor.getInt(cursor.getColumnIndex("countryId")),
        latitude = cursor.getString(cursor.getColumnIndex("latitude")) as String,
        longitude = cursor.getString(cursor.getColumnIndex("longitude")) as String
    )
}
