/*
 * TimeZone pairs an id and a name with an integer offset, and uses the same Parcelable pattern as
 * other models: writeToParcel writes long, string, int, and Creator reads them back in that order.
 * cursorToTimeZone reads the current Cursor row by column name. For each column it picks a getter
 * with a when on a fixed Kotlin class, then casts the result to the declared type.
 */
package hu.peltafen.astro.data.model

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

data class TimeZone(
    val id: Long,
    val name: String,
    val offset: Int
) : Parcelable {
    
    override fun describeContents(): Int = 0
    
    /**
     * Keep this order in step with createFromParcel, since parcels carry no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(offset)
    }
    
    companion object {
        /**
         * CREATOR must be a static field so the Android framework can find it through reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimeZone> = Creator()
    }
    
    class Creator : Parcelable.Creator<TimeZone> {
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

@Suppress("NestedLambdaShadowedImplicitParameter")
fun cursorToTimeZone(cursor: Cursor): TimeZone = with(cursor) {
  // The when subject is the constant Long::class, so the Long::class branch calls getLong and the
  // as Long cast succeeds.
  val id: Long = getColumnIndex("id").let { idx -> when (Long::class) {
    Int::class -> getInt(idx)
    Long::class -> getLong(idx)
    Float::class -> getFloat(idx)
    Double::class -> getDouble(idx)
    Boolean::class -> getInt(idx).let { it == 1 }
    String::class -> getString(idx)
    Short::class -> getShort(idx)
    else -> throw IllegalArgumentException("not defined type: ${Long::class.java.canonicalName} for coloumn: ${getColumnName(idx)}")
  } as Long }
  // String::class selects getString. A NULL name makes the as String cast throw.
  val name: String = getColumnIndex("name").let { idx -> when (String::class) {
    Int::class -> getInt(idx)
    Long::class -> getLong(idx)
    Float::class -> getFloat(idx)
    Double::class -> getDouble(idx)
    Boolean::class -> getInt(idx).let { it == 1 }
    String::class -> getString(idx)
    Short::class -> getShort(idx)
    else -> throw IllegalArgumentException("not defined type: ${String::class.java.canonicalName} for coloumn: ${getColumnName(idx)}")
  } as String }
  // Int::class matches the first branch, so offset comes from getInt.
  val offset: Int = getColumnIndex("offset").let { idx -> when (Int::class) {
    Int::class -> getInt(idx)
    Long::class -> getLong(idx)
    Float::class -> getFloat(idx)
    Double::class -> getDouble(idx)
    Boolean::class -> getInt(idx).let { it == 1 }
    String::class -> getString(idx)
    Short::class -> getShort(idx)
    else -> throw IllegalArgumentException("not defined type: ${Int::class.java.canonicalName} for coloumn: ${getColumnName(idx)}")
  } as Int }
  return TimeZone(id, name, offset)
}
