package ic.storage.res.impl

import ic.base.throwables.NotExistsException
import ic.stream.sequence.ByteSequence

/**
 * Where the platform keeps the app's bundled resources: files by path, strings by name.
 */
interface Resources {

	@Throws(NotExistsException::class)
	fun getFileOrThrow (path: String) : ByteSequence

	fun getStringOrNull (path: String) : String?

}
