package ic.util.geo

/** Makes this the location used while no location has been known yet. */
fun Location.setDefaultLocation () {
	defaultLocation = this
}
