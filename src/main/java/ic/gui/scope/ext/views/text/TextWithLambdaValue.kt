/*
 * Creates a text view whose layout, font and color are fixed when it is built. The displayed
 * string is read from getValue each time the view's update action runs, and the spans list passed
 * in is captured once and reassigned on every update.
 */
package ic.gui.scope.ext.views.text

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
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
    textHorizontalAlign: Float = left,
    maxLinesCount : Int = Int.MAX_VALUE,
    lineSpacingExtra: Float = 0f,
    toEllipsize: Boolean = false,
    strikeThrough: Boolean = false,

    size: Float,
    font: Font? = null,
    getValue: () -> String,
    color: Color,
    spans: List<Span>? = null
) : TextView {

    val view = createTextView()

    view.widthDp = width
    view.weight = weight
    view.horizontalAlign = horizontalAlign
    view.verticalAlign = verticalAlign
    view.opacity = opacity
    view.toEllipsize = toEllipsize
    view.textHorizontalAlign = textHorizontalAlign
    view.sizeSp = size
    view.lineSpacingExtraDp = lineSpacingExtra
    view.font = font
    view.strikeThrough = strikeThrough
    // The Color is packed into one ARGB integer from its red, green, blue and alpha components,
    // passed in that order.
    view.colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
    view.maxLinesCount = maxLinesCount

    view.setUpdateAction(object : Action {
        override fun run() {
            // getValue is called on each run rather than once at creation, so the text follows
            // later changes in its source.
            view.value = getValue()
            view.spans = spans
        }
    })

    return view

}
