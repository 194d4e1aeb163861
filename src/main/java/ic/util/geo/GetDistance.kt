/*
 * Computes the great-circle distance in metres between two locations given in degrees, using the
 * haversine formula on a sphere of radius 6,371 km.
 */
package ic.util.geo

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private const val earthRadiusInM: Float = 6_371_000F

fun getDistanceInM (a: Location, b: Location): Float {

	val latitudeA = a.latitude
	val longitudeA = a.longitude

	val latitudeB = b.latitude
	val longitudeB = b.longitude

	// Not yet divided by 180 here; the haversine term below divides it before halving, so both
	// differences end up in radians.
	val latitudeDifference = (latitudeB - latitudeA) * PI
	val longitudeDifference = (longitudeB - longitudeA) * PI / 180

	// Haversine formula
	val haversine = (
			(sin(latitudeDifference / 180 / 2) * sin(latitudeDifference / 180 / 2))
					+	(
							cos(latitudeA * PI / 180) * cos(latitudeB * PI / 180)
									*	sin(longitudeDifference / 2) * sin(longitudeDifference / 2)
						)
			)

	// c is the central angle in radians; antipodal points give haversine 1, c = π/2, distance
	// 2·R·π/2 ≈ 20,015 km.
	val c = atan2(sqrt(haversine), sqrt(1 - haversine))
	return (2 * earthRadiusInM * c).toFloat()
}
