/*
 * Decodes image bytes, using the GIF decoder when the URL ends with ".gif" (case-sensitive) and
 * the PNG decoder otherwise, including when the URL is null. Parse failures are logged with the
 * URL and rethrown.
 */
package ic.graphics.image.fromurl.impl

import ic.base.throwables.UnableToParseException
import ic.graphics.image.Image
import ic.graphics.image.ext.fromGifOrThrowUnableToParse
import ic.graphics.image.ext.fromPngOrThrow
import ic.stream.sequence.ByteSequence
import ua.mellevo.common.log.logWarning

@Throws(UnableToParseException::class)
internal fun parseImageOrThrowUnableToParse(imageFile: ByteSequence, urlString: String?): Image {
	if (urlString?.endsWith(".gif") == true) return try {
		Image.fromGifOrThrowUnableToParse(gif = imageFile)
	} catch (e: UnableToParseException) {
		logWarning(tag = "Image.fromUrl") {
			"Unable to parse. url: $urlString"
		}
		throw e
	}
	return try {
		Image.fromPngOrThrow(png = imageFile)
	} catch (e: UnableToParseException) {
		logWarning(tag = "Image.fromUrl") {
			"Unable to parse. url: $urlString"
		}
		throw e
	}
}
