/*
 * Converts an Image to an AWT BufferedImage through the ImageToBufferedImage helper.
 */
package ic.graphics.image.ext

import ic.graphics.image.Image
import ic.graphics.image.funs.ImageToBufferedImage

import java.awt.image.BufferedImage

fun Image.toBufferedImage(): BufferedImage = ImageToBufferedImage.imageToBufferedImage(this)
