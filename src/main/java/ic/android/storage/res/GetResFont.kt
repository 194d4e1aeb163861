/*
 * Loads fonts from the application's resources, either by id or by name. A lookup by name turns a
 * missing name into null, while the non-null variants assert the result with !!.
 */
package ic.android.storage.res

import android.graphics.Typeface
import androidx.annotation.FontRes
import ic.android.app.getThisApp
import ic.base.throwables.NotExistsException
import utils.ResourcesType

fun getResFontOrNull(
    @FontRes fontResId: Int
): Typeface? {
    // For an invalid id, Resources.getFont throws NotFoundException instead of returning null.
    return getThisApp().resources.getFont(fontResId)
}

fun getResFontOrNull(
    fontResName: String
): Typeface? {
    return try {
        getThisApp().resources.getFont(
            getResIdOrThrowNotExists(type = ResourcesType.FONT.type, resName = fontResName)
        )
    } catch (_: NotExistsException) {
        // Only an unknown name leads to null here. Errors raised by getFont itself still
        // propagate.
        null
    }
}

fun getResFont(
    @FontRes fontResId: Int
): Typeface {
    return getResFontOrNull(fontResId = fontResId)!!
}

fun getResFont(
    fontResName: String
): Typeface {
    return getResFontOrNull(fontResName = fontResName)!!
}
