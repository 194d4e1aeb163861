package ic.util.geo

/** The distance between two locations, in metres. */
fun getDistanceM (a: Location, b: Location) : Float = getDistanceInM(a, b)

/** The distance from this location to another, in metres. */
@JvmName("getDistanceMTo")
fun Location.getDistanceM (other: Location) : Float = getDistanceInM(this, other)
