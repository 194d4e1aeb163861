/*
 * Function form of this Application's versionName property.
 */
package ic.android.app.ext

import android.app.Application

fun Application.getVersionName(): String = versionName
