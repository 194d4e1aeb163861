/*
 * Closed set of orientation choices: all orientations, or portrait only.
 */
package ic.gui.window.orient

sealed class ScreenOrientationConfig {

    object All : ScreenOrientationConfig()

    object Portrait : ScreenOrientationConfig()

}
