/*
 * Wraps a MapMarker as a clustering item whose position follows the marker's position; title,
 * snippet and z-index are left null.
 */
package ic.android.ms.google.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import ic.android.ms.maps.MapMarker

class MarkerClusterItem(val marker: MapMarker): ClusterItem {

	override fun getPosition(): LatLng =
		LatLng(marker.position.latitude, marker.position.longitude)

	override fun getTitle(): String? = null

	override fun getSnippet(): String? = null

	override fun getZIndex(): Float? = null
}
