/*
 * Declares something whose scroll position is set by a float phase.
 */
package ic.ifaces.scrollable.phase

interface PhaseScrollable {

	fun setScrollPhase(phase: Float)
}
