/*
 * Reads an application asset fully into a byte sequence, or returns null when opening it throws an
 * IOException. The return in the catch exits the function, so the read runs only on an opened
 * stream.
 */
package ic.android.storage.assets

import ic.android.application.BaseApplication
import ic.stream.input.ByteInput
import ic.stream.input.ext.readToByteBuffer
import ic.stream.sequence.ByteSequence

import java.io.IOException

fun getAssetOrNull(assetFilePath: String): ByteSequence? {
    return try {
        BaseApplication.instance.assets.open(assetFilePath)
    } catch (exception: IOException) {
        return null
    }
        .let { stream -> ByteInput.FromInputStream(stream) }
        .readToByteBuffer()
}
