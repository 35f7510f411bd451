/*
 * Defines a country record that can be passed in a Parcel and links to a continent by id. It
 * builds one from the cursor's current row using its id, name and continentId columns.
 */
package hu.peltafen.astro.data.model

import android.database.Cursor
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Country(
        val id : Long,
        val name : String,
        val continentId : Int
    ) : Parcelable

fun cursorToCountry(cursor: Cursor): Country {
    // The continentId is read as Int even though continent ids are Long. A null name makes the
    // cast throw.
    return Country (
            id = cursor.getLong(cursor.getColumnIndex("id"))
            ,name  = cursor.getString(cursor.getColumnIndex("name")) as String
            ,continentId  = cursor.getInt(cursor.getColumnIndex("continentId"))
    )
}
