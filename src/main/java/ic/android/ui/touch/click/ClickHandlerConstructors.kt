/*
 * Builds a ClickHandler from lambdas; isClickable is re-evaluated on each event and defaults to
 * always true.
 */
package ic.android.ui.touch.click

@Deprecated("ic.gui.touch.click.ClickHandler")
fun ClickHandler(
    isClickable : () -> Boolean = { true },
    onClick : () -> Unit
) : ClickHandler {

    return object : ClickHandler() {

        override val isClickable get() = isClickable()

        override fun onClick() = onClick.invoke()

    }

}
