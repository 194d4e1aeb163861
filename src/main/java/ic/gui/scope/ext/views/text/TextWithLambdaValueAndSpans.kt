/*
 * Creates a text view like the fixed-spans overload, except that both the string and the span list
 * come from lambdas evaluated on every run of the update action, so either can change after
 * creation. Underlining is set through toUnderscore, and the color is assigned as a Color object
 * rather than packed to ARGB.
 */
package ic.gui.scope.ext.views.text

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.font.Font
import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView
import ic.gui.view.text.span.Span
import ic.ifaces.action.Action
import ic.struct.list.List

fun ViewScope.Text(
    width: Float,
    weight: Float = 1f,
    horizontalAlign: Float = center,
    verticalAlign: Float = center,
    opacity: Float = 1f,
    maxLinesCount: Int = Int.MAX_VALUE,
    ellipsize: Boolean = false,
    underscore: Boolean = false,
    textHorizontalAlign: Float = left,

    size: Float,
    font: Font? = null,
    getValue: () -> String,
    getSpans: () -> List<Span>,
    color: Color
) : TextView {

    val view = createTextView()

    view.widthDp = width
    view.heightDp = Float.NEGATIVE_INFINITY
    view.weight = weight
    view.horizontalAlign = horizontalAlign
    view.verticalAlign = verticalAlign
    view.textHorizontalAlign = textHorizontalAlign
    view.maxLinesCount = maxLinesCount
    view.toEllipsize = ellipsize
    view.toUnderscore = underscore

    view.sizeSp = size
    view.font = font

    view.setUpdateAction(object : Action {
        override fun run() {
            view.value = getValue()
            // getSpans is invoked on every update, so it must return the current spans; nothing is
            // cached here.
            view.spans = getSpans()
        }
    })
    view.color = color
    view.opacity = opacity

    return view

}
