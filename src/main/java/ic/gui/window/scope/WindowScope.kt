/*
 * Closeable window scope that can open windows, request permissions, and open file or image
 * selectors.
 */
package ic.gui.window.scope

import ic.gui.permissions.Permission
import ic.struct.collection.Collection

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
interface WindowScope : AbstractWindowScope, WindowOpener {

    fun requestPermission(permissions: Collection<Permission>)



    fun openFileSelector()

    fun openImageSelector(titleText: String)

}
