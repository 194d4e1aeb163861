/*
 * Reads an app asset fully into a byte sequence.
 */
package ic.android.storage.assets

import ic.android.app.getThisApp
import ic.base.throwables.NotExistsException
import ic.stream.input.ext.readToByteBuffer
import ic.stream.input.fromis.ByteInputFromInputStream
import ic.stream.sequence.ByteSequence
import java.io.IOException

@Throws(NotExistsException::class)
fun getAssetFileOrThrow(assetFilePath: String): ByteSequence {
    val stream = try {
        getThisApp().assets.open(assetFilePath)
    } catch(e: IOException) { throw NotExistsException }
    return ByteInputFromInputStream(stream!!).readToByteBuffer()
}
