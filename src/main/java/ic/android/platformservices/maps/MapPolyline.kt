/*
 * Holds the stroke width, color int and ordered points of a line drawn on a map.
 */
package ic.android.platformservices.maps

import ic.struct.list.List
import ic.util.geo.Location

class MapPolyline(
    val width: Float,
    val color: Int,
    val points: List<Location>
)
