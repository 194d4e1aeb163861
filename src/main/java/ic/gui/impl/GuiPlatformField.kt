/*
 * Every lookup of the GUI platform resolves to the Android implementation.
 */
package ic.gui.impl

val guiPlatform : GuiPlatform get() = AndroidGuiPlatform
