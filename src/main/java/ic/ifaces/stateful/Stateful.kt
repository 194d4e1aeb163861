/*
 * Exposes read-only state; covariant, so Stateful<Sub> is also a Stateful<Super>.
 */
package ic.ifaces.stateful

interface Stateful<out State> {

	val state: State
}
