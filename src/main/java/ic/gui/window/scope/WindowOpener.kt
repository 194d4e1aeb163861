/*
 * Exposes two byte outputs, one for windows and one for notification windows.
 */
package ic.gui.window.scope

import ic.stream.output.ByteOutput

interface WindowOpener {

    val openWindowOutput: ByteOutput

    val openNotificationWindowOutput: ByteOutput

}
