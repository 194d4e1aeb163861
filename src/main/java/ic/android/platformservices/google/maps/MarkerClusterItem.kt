/*
 * Wraps a MapMarker so the cluster manager can place it, giving no title, snippet or z-index.
 */
package ic.android.platformservices.google.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import ic.android.platformservices.maps.MapMarker

class MarkerClusterItem(val marker: MapMarker): ClusterItem {

	/**
	 * The position is read from the marker on every call.
	 */
	override fun getPosition() = LatLng(marker.position.latitude, marker.position.longitude)
	override fun getTitle(): String? = null
	override fun getSnippet(): String? = null
	override fun getZIndex(): Float? = null

}
