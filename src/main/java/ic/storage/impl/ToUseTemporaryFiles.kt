/*
 * Temporary files are used on every platform type except Android.
 */
package ic.storage.impl

import ic.base.platform.PlatformType
import ic.base.platform.platformType

val toUseTemporaryFiles : Boolean get() = platformType != PlatformType.Jvm.Android
