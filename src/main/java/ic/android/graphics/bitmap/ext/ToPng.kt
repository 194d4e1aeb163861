/*
 * Encodes a bitmap as PNG into memory. It returns either the raw bytes or those bytes wrapped in a
 * ByteSequenceFromByteArray.
 */
package ic.android.graphics.bitmap.ext

import android.graphics.Bitmap
import ic.stream.sequence.frombytearray.ByteSequenceFromByteArray
import java.io.ByteArrayOutputStream

fun Bitmap.toPngByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the encoder ignores the quality value of 100.
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}

fun Bitmap.toPng(): ByteSequenceFromByteArray =
    ByteSequenceFromByteArray(toPngByteArray())
