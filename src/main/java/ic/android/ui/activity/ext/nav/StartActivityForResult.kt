/*
 * Launches another Activity for a result, naming it by Class, KClass or reified type, with extras
 * as a Bundle or as pairs; all overloads route to the Class version, which logs the call and
 * builds an explicit Intent.
 */
package ic.android.ui.activity.ext.nav

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ic.android.util.bundle.Bundle

import ua.mellevo.common.log.logDebug

import kotlin.reflect.KClass

fun Activity.startActivityForResult(
    activityClass: Class<out Activity>,
    requestCode: Int,
    extras: Bundle = Bundle()
) {

    logDebug("ActivityNavigation") { "startActivityForResult " + (this::class.qualifiedName ?: "Unknown") + " activityClass: ${activityClass.name}, requestCode: $requestCode, extras: $extras" }

    val intent = Intent(this, activityClass)

    // Extras travel on the Intent, where the target activity reads them.
    intent.putExtras(extras)

    startActivityForResult(intent, requestCode)

}

fun Activity.startActivityForResult(
    activityClass: KClass<out Activity>,
    requestCode: Int,
    extras: Bundle = Bundle()
) = startActivityForResult(activityClass.java, requestCode, extras)

fun Activity.startActivityForResult(
    activityClass: KClass<out Activity>,
    requestCode: Int,
    vararg extras: Pair<String, Any>
) = startActivityForResult(activityClass.java, requestCode, Bundle(*extras))

/**
 * When the request code is left out it becomes 0, so these results share code 0 with any other
 * such launch.
 */
fun Activity.startActivityForResult(
    activityClass: KClass<out Activity>,
    vararg extras: Pair<String, Any>
) = startActivityForResult(activityClass.java, 0, Bundle(*extras))

/**
 * The reified type names the target: for example, startActivityForResult<X>("id" to 5) opens X
 * with request code 0.
 */
inline fun <reified ActivityType: Activity> Activity.startActivityForResult(
    vararg extras: Pair<String, Any>
) = startActivityForResult(ActivityType::class.java, 0, Bundle(*extras))

inline fun <reified ActivityType: Activity> Activity.startActivityForResult(
    requestCode: Int,
    vararg extras: Pair<String, Any>
) = startActivityForResult(ActivityType::class.java, requestCode, Bundle(*extras))
