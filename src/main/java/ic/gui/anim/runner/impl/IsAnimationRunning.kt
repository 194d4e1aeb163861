/*
 * Tells whether a global frame is pending, so a new task starts the loop only when it is idle.
 */
package ic.gui.anim.runner.impl

var isAnimationRunning = false
