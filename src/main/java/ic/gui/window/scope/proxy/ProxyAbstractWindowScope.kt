/*
 * Scope that closes by delegating to its source scope.
 */
package ic.gui.window.scope.proxy

import ic.gui.window.scope.AbstractWindowScope

interface ProxyAbstractWindowScope : AbstractWindowScope {

    val sourceAbstractWindowScope: AbstractWindowScope


    override fun close() = sourceAbstractWindowScope.close()


}
