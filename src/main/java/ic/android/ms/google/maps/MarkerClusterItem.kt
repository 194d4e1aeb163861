package ic.android.ms.google.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import ic.android.ms.maps.MapMarker

/**
 * The position is read from the marker on each access, so it follows the marker's current
 * location.
 */
class MarkerClusterItem(val marker: MapMarker): ClusterItem {

	override val position: LatLng
		get() = LatLng(marker.position.latitude, marker.position.longitude)

	override val title: Nothing?
		get() = null

	override val snippet: Nothing?
		get() = null

	override val zIndex: Float?
		get() = null
}
