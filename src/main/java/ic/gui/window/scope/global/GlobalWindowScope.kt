/*
 * Window opener whose notification output throws by default, so a global scope opens only ordinary
 * windows.
 */
package ic.gui.window.scope.global

import ic.gui.window.scope.WindowOpener
import ic.ifaces.lifecycle.hasopenstate.HasIsOpenState
import ic.stream.output.ByteOutput

interface GlobalWindowScope : WindowOpener, HasIsOpenState {


    override val openNotificationWindowOutput: ByteOutput get() {
        throw RuntimeException("Can't open NotificationWindow from GlobalWindowScope")
    }


}
