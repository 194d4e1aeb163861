/*
 * Supplies JvmLocalFsEngine as the local file system backend for storage.
 */
package ic.storage.impl

import ic.storage.fs.local.impl.JvmLocalFsEngine

object JvmStorageEngine : StorageEngine {

	override val localFsEngine = JvmLocalFsEngine

}
