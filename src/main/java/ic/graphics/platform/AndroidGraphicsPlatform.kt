/*
 * Provides the Android graphics platform. JPEG and PNG bytes are copied into an array and decoded
 * by BitmapFactory into a bitmap-backed image. GIF bytes go into a GifDrawable, which is wrapped
 * as a drawable-backed image. Every decoding failure surfaces as UnableToParseException.
 */
package ic.graphics.platform

import android.graphics.BitmapFactory
import ic.base.throwables.UnableToParseException
import ic.graphics.image.Image
import ic.graphics.image.ImageFromAndroidBitmap
import ic.graphics.image.ImageFromAndroidDrawable
import ic.storage.res.impl.AndroidGraphicsResources
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.ext.toByteArray
import pl.droidsonroids.gif.GifDrawable
import java.io.IOException

object AndroidGraphicsPlatform : GraphicsPlatform {

	override val resources get() = AndroidGraphicsResources

	@Throws(UnableToParseException::class)
	override fun parseImageFromJpegOrThrow(jpeg: ByteSequence): Image {
		val encoded = jpeg.toByteArray()
		// decodeByteArray returns null instead of throwing when the bytes cannot be decoded, so
		// null is turned into the parse exception.
		val decoded = BitmapFactory.decodeByteArray(encoded, 0, encoded.size)
			?: throw UnableToParseException
		return ImageFromAndroidBitmap(decoded)
	}

	@Throws(UnableToParseException::class)
	override fun parseImageFromPngOrThrow(png: ByteSequence): Image {
		val encoded = png.toByteArray()
		// BitmapFactory detects the format from the bytes, so this path and the JPEG path accept
		// the same inputs.
		val decoded = BitmapFactory.decodeByteArray(encoded, 0, encoded.size)
			?: throw UnableToParseException
		return ImageFromAndroidBitmap(decoded)
	}

	@Throws(UnableToParseException::class)
	override fun parseImageFromGifOrThrow(gif: ByteSequence): Image {
		// GifDrawable reports unreadable data as IOException, which is mapped here to the same
		// parse exception.
		val drawable = try {
			GifDrawable(gif.toByteArray())
		} catch (e: IOException) {
			throw UnableToParseException
		}
		return ImageFromAndroidDrawable(drawable)
	}

}
