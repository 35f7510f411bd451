package hu.peltafen.astro.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class Continent(
        val id : Long,
        val name : String
    ) : Parcelable
