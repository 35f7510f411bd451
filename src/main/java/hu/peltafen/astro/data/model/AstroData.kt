/*
 * Groups a calendar date, clock time, zone correction and a named place with its coordinates in
 * one value.
 */
package hu.peltafen.astro.data.model

data class AstroData(
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val min: Int,
        val zone_correction: Int,
        var latitude: Double,
        var longitude: Double,
        var place: String
)
