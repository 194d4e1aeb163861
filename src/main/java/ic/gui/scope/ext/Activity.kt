package ic.gui.scope.ext

import android.app.Activity
import ic.gui.scope.ViewScope

/**
 * The activity behind the scope's context; throws ClassCastException if that context is not an
 * activity.
 */
val ViewScope.activity: Activity get() = context as Activity
