/*
 * A map marker with a fixed position, bitmap icon and clustering flag, whose click behaviour a
 * subclass supplies.
 */
package ic.android.ms.maps

import android.graphics.Bitmap

import ic.util.geo.Location

abstract class MapMarker(

    val position : Location,
    val icon : Bitmap,
    val toCluster: Boolean = false

){
    abstract fun onClick()
}
