/*
 * Parses GIF bytes into an Image by delegating to the graphics platform, which throws
 * UnableToParseException when the bytes cannot be parsed.
 */
package ic.graphics.image.ext

import ic.base.throwables.UnableToParseException
import ic.graphics.image.Image
import ic.graphics.platform.graphicsPlatform
import ic.stream.sequence.ByteSequence

@Throws(UnableToParseException::class)
fun Image.Companion.fromGifOrThrowUnableToParse(gif: ByteSequence) =
    graphicsPlatform.parseImageFromGifOrThrow(gif)
