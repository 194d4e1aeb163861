/*
 * A Span that reacts to clicks through onClick.
 */
package ic.gui.view.text.span

abstract class Link: Span() {

	abstract fun onClick()

}
