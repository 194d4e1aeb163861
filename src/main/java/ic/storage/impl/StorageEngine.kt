/*
 * Hides the platform storage backend behind a single local file system engine.
 */
package ic.storage.impl

import ic.storage.fs.local.impl.LocalFsEngine

interface StorageEngine {
	val localFsEngine : LocalFsEngine
}
