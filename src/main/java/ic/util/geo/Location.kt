package ic.util.geo

/**
 * A point on the Earth: latitude and longitude in degrees.
 */
data class Location (

	val latitude: Double,

	val longitude: Double

) {

	companion object {

		/** The same location, with the unit in the argument names. */
		operator fun invoke (latitudeInDegrees: Double, longitudeInDegrees: Double) = Location(
			latitude = latitudeInDegrees,
			longitude = longitudeInDegrees
		)

	}

}
