/*
 * Top-level mutable flag, false until some code sets it.
 */
package ic.gui.view.impl

var toPreventScroll = false
