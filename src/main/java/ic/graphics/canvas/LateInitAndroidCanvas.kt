/*
 * Android-backed canvas whose target canvas is assigned after construction.
 */
package ic.graphics.canvas

class LateInitAndroidCanvas : AndroidCanvas() {

	public override lateinit var androidCanvas: android.graphics.Canvas

}
