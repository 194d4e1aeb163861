/*
 * Declares the image properties a simple view must expose; AndroidImageView implements them on
 * Android.
 */
package ic.gui.view.image

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.view.simple.SimpleView

@ExperimentalUnsignedTypes
interface ImageView :
	SimpleView
{

	var image : Image?

	var scaleMode : ScaleMode

	var tintColor : Color?

	var tintColorArgb : Int?

	var toUseAntialiasing : Boolean

	var isViewableExternally : Boolean

}
