/*
 * Settlement holds an id, a name, a country id and latitude and longitude kept as strings. It can
 * be written to an Android Parcel and rebuilt by the nested Creator, which reads the fields back
 * in the order writeToParcel writes them. cursorToSettlement builds one from a database Cursor
 * row, looking columns up by name.
 */
package hu.peltafen.astro.data.model

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

data class Settlement(
    val id: Long,
    val name: String,
    val countryId: Int,
    val latitude: String,
    val longitude: String
) : Parcelable {
    
    override fun describeContents(): Int = 0
    
    /**
     * The write order here (long, string, int, string, string) must match the read order in
     * createFromParcel, or fields land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(countryId)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settlement> = Creator()
    }
    
    class Creator : Parcelable.Creator<Settlement> {
        override fun createFromParcel(parcel: Parcel): Settlement {
            return Settlement(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                countryId = parcel.readInt(),
                latitude = parcel.readString()!!,
                longitude = parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<Settlement?> = arrayOfNulls(size)
    }
}

/**
 * The cursor must already be on a row. A SQL NULL in a text column makes the as String cast throw.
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
