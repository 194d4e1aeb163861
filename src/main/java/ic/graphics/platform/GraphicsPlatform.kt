/*
 * Declares what a graphics platform must supply: a source of graphics resources, and parsers that
 * turn encoded JPEG, PNG or GIF bytes into an Image or throw UnableToParseException.
 */
package ic.graphics.platform

import ic.base.throwables.UnableToParseException
import ic.graphics.image.Image
import ic.storage.res.impl.GraphicsResources
import ic.stream.sequence.ByteSequence

interface GraphicsPlatform {

	val resources: GraphicsResources

	@Throws(UnableToParseException::class)
	fun parseImageFromJpegOrThrow(jpeg: ByteSequence): Image
	@Throws(UnableToParseException::class)
	fun parseImageFromPngOrThrow(png: ByteSequence): Image
	@Throws(UnableToParseException::class)
	fun parseImageFromGifOrThrow(gif: ByteSequence): Image

}
