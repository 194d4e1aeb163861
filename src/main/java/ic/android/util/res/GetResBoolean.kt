/*
 * Reads a boolean resource from the application's resources.
 */
package ic.android.util.res

import ic.android.application.BaseApplication

fun getResBoolean (resId: Int): Boolean = BaseApplication.instance.resources.getBoolean(resId)
