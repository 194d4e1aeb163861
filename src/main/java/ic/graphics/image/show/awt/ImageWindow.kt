/*
 * Holds a JFrame that shows one Image at a time in a JLabel. setImage removes the previous label,
 * converts the new image to a BufferedImage, adds it and repacks the frame to fit.
 */
package ic.graphics.image.show.awt

import ic.graphics.image.Image
import ic.graphics.image.funs.ImageToBufferedImage

import javax.swing.ImageIcon
import javax.swing.JFrame
import javax.swing.JLabel

class ImageWindow(private val jFrame: JFrame) {

	private var jLabel: JLabel? = null

	fun setImage(image: Image) {
		jLabel?.let { jFrame.remove(it) }
		val bufferedImage = ImageToBufferedImage.imageToBufferedImage(image)
		jLabel = JLabel(ImageIcon(bufferedImage)).also { jFrame.add(it) }
		jFrame.pack()
	}

}
