/*
 * Resolves the Android Context behind a ViewScope. It unwraps proxy scopes recursively and throws
 * a RuntimeException for any other scope type.
 */
package ic.gui.scope.ext

import android.content.Context
import ic.gui.scope.AndroidGuiScope
import ic.gui.scope.ViewScope
import ic.gui.scope.proxy.ProxyViewScope

val ViewScope.context: Context get() = when (this) {
    is AndroidGuiScope -> context
    is ProxyViewScope -> sourceViewScope.context
    else -> throw RuntimeException("guiScope: $this")
}
