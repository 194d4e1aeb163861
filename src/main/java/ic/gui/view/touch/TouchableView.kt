/*
 * Marks a simple view whose touches go to a replaceable TouchHandler.
 */
package ic.gui.view.touch

import ic.gui.touch.TouchHandler
import ic.gui.view.simple.SimpleView

interface TouchableView: SimpleView {

	var touchHandler: TouchHandler
}
