/*
 * Encodes bitmaps as PNG bytes and decodes byte data back into bitmaps, with a choice of error
 * handling. Every decoder ends in pngToBitmapOrThrowUnableToParse on a ByteArray, which turns a
 * null result from BitmapFactory into a checked UnableToParse. The other variants either rethrow
 * that as UnableToParse.Runtime or map it to null. The nullable variants also return null straight
 * away for a null input.
 */
package ic.android.graphics.bitmap

import ic.stream.sequence.ext.toByteArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import ic.base.throwables.UnableToParse
import ic.stream.sequence.ByteSequence

import java.io.ByteArrayOutputStream

fun Bitmap.toPngByteArray(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 does not change the output; the encoded bytes
    // collect in the in-memory stream and are read out in one array.
    compress(
        Bitmap.CompressFormat.PNG,
        100,
        byteArrayOutputStream
    )
    return byteArrayOutputStream.toByteArray()
}

/**
 * Same encoding, wrapped in a ByteSequence for callers that work with sequences rather than raw
 * arrays.
 */
fun Bitmap.toPng() = ByteSequence(toPngByteArray())


@Throws(UnableToParse::class)
fun pngToBitmapOrThrowUnableToParse(byteArray: ByteArray): Bitmap =
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        ?: throw UnableToParse("Failed to decode PNG.")

/**
 * Unchecked variant: a decode failure surfaces as UnableToParse.Runtime instead of the checked
 * exception.
 */
fun pngToBitmap(byteArray: ByteArray): Bitmap =
    try { pngToBitmapOrThrowUnableToParse(byteArray) }
    catch (parse: UnableToParse) { throw UnableToParse.Runtime(parse) }


fun pngToBitmap(byteSequence: ByteSequence): Bitmap {
    val bs = byteSequence.toByteArray()
    return try { pngToBitmapOrThrowUnableToParse(bs) }
    catch (unableToParse: UnableToParse) { throw UnableToParse.Runtime(unableToParse) }
}

@Throws(UnableToParse::class)
fun pngToBitmapOrThrowUnableToParse(byteSequence: ByteSequence) =
    byteSequence.toByteArray().let(::pngToBitmapOrThrowUnableToParse)


fun pngToBitmapOrNull(byteSequence: ByteSequence) =
    try { byteSequence.toByteArray().let(::pngToBitmapOrThrowUnableToParse) }
    catch (unableToParse: UnableToParse) { null }

/**
 * If [png] is inconsistent or null, returns null
 */
fun nullablePngToBitmapOrNull(png: ByteSequence?) =
    try { png?.toByteArray()?.let(::pngToBitmapOrThrowUnableToParse) }
    catch (parse: UnableToParse) { null }

/**
 * If [png] is null, returns null. If [png] is inconsistent, throws [UnableToParse.Runtime].
 */
fun nullablePngToBitmap(png: ByteSequence?): Bitmap? {
    // A null png returns null before any decoding is tried; only non-null bytes that fail to
    // decode throw.
    val bs = png?.toByteArray() ?: return null
    return try { pngToBitmapOrThrowUnableToParse(bs) }
    catch (unableToParse: UnableToParse) { throw UnableToParse.Runtime(unableToParse) }
}
