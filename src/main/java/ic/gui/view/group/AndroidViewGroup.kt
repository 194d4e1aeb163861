/*
 * Marks a view that is both Android-backed and a group of child views.
 */
package ic.gui.view.group

import ic.gui.view.AndroidView

internal interface AndroidViewGroup : AndroidView, ViewGroup
