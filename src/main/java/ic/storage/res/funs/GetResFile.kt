/*
 * Reads a resource file by name as a byte sequence from the app engine's resources and throws
 * NotExistsException when there is none.
 */
package ic.storage.res.funs

import ic.base.platform.AndroidBasePlatform
import ic.base.throwables.NotExistsException
import ic.stream.sequence.ByteSequence

@Throws(NotExistsException::class)
fun getResFileOrThrow(name: String): ByteSequence {
    return AndroidBasePlatform.appEngine.resources.getFileOrThrow(name)
}
