/*
 * Renders cluster items with their marker's own bitmap and draws a cluster only when it groups
 * more than one item.
 */
package ic.android.ms.google.maps

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class MarkerClusterRenderer(
	context: Context,
	googleMap: GoogleMap,
	clusterManager: ClusterManager<MarkerClusterItem>
): DefaultClusterRenderer<MarkerClusterItem>(
	context,
	googleMap,
	clusterManager
) {
	/**
	 * A cluster of one item is shown as that item's own marker instead of a cluster icon.
	 */
	override fun shouldRenderAsCluster(cluster: Cluster<MarkerClusterItem>) =
		cluster.size > 1

	override fun onBeforeClusterItemRendered (
		item: MarkerClusterItem,
		markerOptions: MarkerOptions
	) {
		markerOptions.icon(
			BitmapDescriptorFactory.fromBitmap(
				item.marker.icon
			)
		)
		// The centered anchor matches directly placed markers in GoogleMapCarrier.
		markerOptions.anchor(0.5f, 0.5f)
	}
}
