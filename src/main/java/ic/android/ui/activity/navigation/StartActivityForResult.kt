/*
 * Launches another activity for a result, packing the extras into the intent. Every overload
 * funnels into the Class-based version: the KClass and reified forms convert the class to a Java
 * Class, and the pair forms build a Bundle from the pairs.
 */
package ic.android.ui.activity.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ic.android.ui.activity.BaseActivity
import kotlin.reflect.KClass

fun Activity.startActivityForResult(
    activityClass: Class<out Activity>,
    requestCode: Int,
    extras: Bundle = Bundle()
) {
    // Only a BaseActivity gets this flag set before launching; other activities skip it.
    if (this is BaseActivity) this.impl.isOriginalActivity = true
    val intent = Intent(this, activityClass)
    intent.putExtras(extras)
    // This resolves to Activity's own member method, because members win over extensions with a
    // matching signature, so the call does not recurse.
    @Suppress("DEPRECATION")
    startActivityForResult(intent, requestCode)
}

inline fun Activity.startActivityForResult(
    activityClass: KClass<out Activity>,
    requestCode: Int,
    extras: Bundle = Bundle()
) = startActivityForResult(
    activityClass = activityClass.java,
    requestCode = requestCode,
    extras = extras
)

inline fun Activity.startActivityForResult(
        activityClass: KClass<out Activity>,
        requestCode: Int,
        vararg extras: Pair<String, Any>
) = startActivityForResult(
    activityClass = activityClass.java,
    requestCode = requestCode,
    extras = ic.android.util.bundle.Bundle(*extras)
)

/**
 * Without an explicit request code, this form and the first reified one use 0, so all their
 * results arrive with that same code.
 */
inline fun Activity.startActivityForResult(
        activityClass: KClass<out Activity>,
        vararg extras: Pair<String, Any>
) = startActivityForResult(
    activityClass = activityClass.java,
    requestCode = 0,
    extras = ic.android.util.bundle.Bundle(*extras)
)

/**
 * The target activity is named as a reified type argument, such as
 * startActivityForResult<SomeActivity>("id" to 5), instead of being passed as a class.
 */
inline fun <reified ActivityType: Activity> Activity.startActivityForResult(
        vararg extras: Pair<String, Any>
) = startActivityForResult(
    activityClass = ActivityType::class.java,
    requestCode = 0,
    extras = ic.android.util.bundle.Bundle(*extras)
)

inline fun <reified ActivityType: Activity> Activity.startActivityForResult(
        requestCode: Int,
        vararg extras: Pair<String, Any>
) = startActivityForResult(
    activityClass = ActivityType::class.java,
    requestCode = requestCode,
    extras = ic.android.util.bundle.Bundle(*extras)
)
