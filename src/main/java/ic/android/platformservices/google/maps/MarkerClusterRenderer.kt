/*
 * Customises the library's default cluster renderer so that only groups of two or more items are
 * drawn as clusters, while a lone item is drawn with its own MapMarker bitmap, centred on its
 * position just as plain markers are.
 */
package ic.android.platformservices.google.maps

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
): DefaultClusterRenderer<MarkerClusterItem>(context, googleMap, clusterManager) {

	/**
	 * With a size of 1 the item is drawn as a single marker instead of a cluster icon.
	 */
	override fun shouldRenderAsCluster(cluster: Cluster<MarkerClusterItem>) = cluster.size > 1

	override fun onBeforeClusterItemRendered(item: MarkerClusterItem, markerOptions: MarkerOptions) {
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(item.marker.icon))
		markerOptions.anchor(0.5f, 0.5f)
	}

}
