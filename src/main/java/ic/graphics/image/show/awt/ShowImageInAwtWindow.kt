/*
 * Opens a new Swing frame showing the image and returns its ImageWindow, so later images can
 * replace the current one. Any typed key hides and disposes the frame, as does the close button.
 */
package ic.graphics.image.show.awt

import ic.graphics.image.Image

import java.awt.Toolkit
import java.awt.event.KeyEvent
import java.awt.event.KeyListener

import javax.swing.JFrame

fun showImageInAwtWindow(image: Image): ImageWindow {
	val jFrame = JFrame()
	val dimension = Toolkit.getDefaultToolkit().screenSize
	// The frame has not been packed yet, so its size is still zero and its top-left corner, not
	// its centre, lands at the screen centre.
	jFrame.setLocation(
			(dimension.width  / 2) - (jFrame.size.width / 2),
			(dimension.height / 2) - (jFrame.size.height / 2)
	)
	val imageWindow = ImageWindow(jFrame)
	imageWindow.setImage(image)
	jFrame.addKeyListener(object : KeyListener {
		override fun keyTyped(keyEvent: KeyEvent) {
			jFrame.isVisible = false
			jFrame.dispose()
		}

		override fun keyPressed(keyEvent: KeyEvent) {}
		override fun keyReleased(keyEvent: KeyEvent) {}
	})
	jFrame.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
	jFrame.isVisible = true
	return imageWindow
}
