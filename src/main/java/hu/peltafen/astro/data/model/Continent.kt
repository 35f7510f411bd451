/*
 * Defines a continent record that can be passed in a Parcel, and builds one from the cursor's
 * current row using its id and name columns.
 */
package hu.peltafen.astro.data.model

import android.database.Cursor
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Continent(
        val id : Long,
        val name : String
    ) : Parcelable

fun cursorToContinent(cursor: Cursor): Continent {
    // Reads the row the cursor currently points at, so the caller must position it first; a null
    // name makes the String cast throw.
    return Continent (
            id = cursor.getLong(cursor.getColumnIndex("id"))
            ,name  = cursor.getString(cursor.getColumnIndex("name")) as String
    )
}
