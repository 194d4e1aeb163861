/*
 * Function form of ViewScope.activity: casts the scope's context to Activity.
 */
package ic.gui.scope.ext

import android.app.Activity
import ic.gui.scope.ViewScope

fun ViewScope.getActivity(): Activity = activity
