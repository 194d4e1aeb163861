/*
 * Looks up font resources by id or by resource name. Resources.getFont exists only from Android O,
 * so on older devices every lookup returns null.
 */
package ic.android.util.res.font

import android.graphics.Typeface
import android.os.Build

import ic.android.application.BaseApplication
import ic.android.util.getResId

fun getResFontOrNull(fontResId: Int): Typeface? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        BaseApplication.instance.resources.getFont(fontResId)
    } else {
        null
    }
}

fun getResFontOrNull(fontResName: String): Typeface? {
    return getResFontOrNull(
        getResId("font", fontResName)
    )
}

fun getResFont(fontResName: String): Typeface {
    // Throws a NullPointerException when no font comes back, which always happens below Android O.
    return getResFontOrNull(fontResName)!!
}
