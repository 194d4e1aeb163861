/*
 * Android-backed resources: files come from the app's assets by path, and strings come from
 * stringResourceProvider.
 */
package ic.storage.res

import ic.android.storage.assets.getAssetFileOrThrow
import ic.base.throwables.NotExistsException
import ic.stream.sequence.ByteSequence
import ic.storage.res.impl.Resources

object AndroidResources : Resources {

    /**
     * The asset lookup throws NotExistsException when the path has no file.
     */
    @Throws(NotExistsException::class)
    override fun getFileOrThrow(path: String): ByteSequence {
        return getAssetFileOrThrow(path)
    }

    override fun getStringOrNull(path: String): String? {
        return stringResourceProvider(path)
    }

}
