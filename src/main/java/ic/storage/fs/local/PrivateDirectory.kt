/*
 * Lazily exposes the platform's private folder, initialized once on first read.
 */
package ic.storage.fs.local

import ic.base.platform.AndroidBasePlatform
import ic.storage.fs.Folder

private val privateFolderDelegate = lazy {
	AndroidBasePlatform.appEngine.initPrivateFolder()
}


val privateFolder: Folder by privateFolderDelegate
