/*
 * A GUI View typed over Android's own View class.
 */
package ic.android.gui.view

import ic.gui.view.View

interface AndroidView : View<android.view.View>
