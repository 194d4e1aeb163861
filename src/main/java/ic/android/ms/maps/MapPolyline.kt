/*
 * Describes a map line: its width, Int color and ordered points.
 */
package ic.android.ms.maps

import ic.util.geo.Location

class MapPolyline (

    val width : Float,
    val color : Int,
    val points: List<Location>

)
