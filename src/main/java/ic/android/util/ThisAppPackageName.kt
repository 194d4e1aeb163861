/*
 * Gives the running application's package name, read from BaseApplication on each access.
 */
package ic.android.util

import ic.android.application.BaseApplication

val thisAppPackageName: String get() = BaseApplication.instance.packageName
