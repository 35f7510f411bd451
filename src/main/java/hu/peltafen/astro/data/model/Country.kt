package hu.peltafen.astro.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel form from these three constructor properties.
 */
@Parcelize
data class Country(
        val id : Long,
        val name : String,
        val continentId : Int
    ) : Parcelable
