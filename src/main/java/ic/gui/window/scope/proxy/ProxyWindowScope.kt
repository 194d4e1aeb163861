/*
 * Window scope that forwards every operation (outputs, selectors, permission requests and close)
 * to sourceWindowScope, which implementers supply. Close reaches the same object because
 * sourceAbstractWindowScope returns it.
 */
package ic.gui.window.scope.proxy

import ic.gui.permissions.Permission
import ic.gui.window.scope.WindowScope
import ic.stream.output.ByteOutput
import ic.struct.collection.Collection

interface ProxyWindowScope : ic.gui.window.scope.proxy.ProxyAbstractWindowScope, WindowScope {

    /**
     * Narrowing the inherited source to WindowScope keeps both proxy interfaces pointing at one
     * object.
     */
    override val sourceAbstractWindowScope: WindowScope get() = sourceWindowScope

    val sourceWindowScope: WindowScope



    override val openWindowOutput: ByteOutput get() = sourceWindowScope.openWindowOutput

    override val openNotificationWindowOutput: ByteOutput get() = sourceWindowScope.openNotificationWindowOutput



    override fun openFileSelector() = sourceWindowScope.openFileSelector()

    override fun openImageSelector(titleText: String) = sourceWindowScope.openImageSelector(titleText = titleText)

    override fun requestPermission(permissions: Collection<Permission>) = sourceWindowScope.requestPermission(permissions = permissions)


}
