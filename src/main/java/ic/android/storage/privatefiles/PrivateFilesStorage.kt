/*
 * Exposes the application's internal files directory as a storage directory.
 */
package ic.android.storage.privatefiles

import ic.android.application.BaseApplication
import ic.storage.fs.Directory

val privateFilesStorage = Directory.fromJavaFile(
    BaseApplication.instance.filesDir
)
