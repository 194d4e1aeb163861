/*
 * Function form of the application's versionName property, for callers that want a call.
 */
package ic.android.util

import android.app.Application

fun Application.getVersionName(): String = versionName
