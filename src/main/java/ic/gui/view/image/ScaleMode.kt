/*
 * Closed set of scale modes; each comment names the Android ScaleType it maps to.
 */
package ic.gui.view.image

sealed class ScaleMode {

	object Stretch : ScaleMode()	// FitXY
	object Center : ScaleMode()		// CenterInside
	object Fit : ScaleMode()		// FitCenter
	object Crop : ScaleMode()		// CenterCrop

}
