package hu.peltafen.astro.data.model

import android.os.Parcel
import android.os.Parcelable

data class TimeZone(
    val id: Long,
    val name: String,
    val offset: Int
) : Parcelable {
    
    override fun describeContents(): Int = 0
    
    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(offset)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeZone> = Creator()
    }
    
    class Creator : Parcelable.Creator<TimeZone> {
        /**
         * A null name read from the parcel makes !! throw, so name must always be written as
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): TimeZone {
            return TimeZone(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                offset = parcel.readInt()
            )
        }
        
        override fun newArray(size: Int): Array<TimeZone?> = arrayOfNulls(size)
    }
}
