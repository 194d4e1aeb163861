/*
 * Exposes the active graphics platform; the getter always returns the Android implementation.
 */
package ic.graphics.platform

val graphicsPlatform: GraphicsPlatform get() {
	return AndroidGraphicsPlatform
}
