/*
 * Builds a Text variant where opacity, text size and color come from lambdas, and only the string,
 * font and layout values are fixed. Unlike the Color-based variants above, it never assigns
 * heightDp.
 */
package ic.gui.scope.ext.views.text

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.font.Font
import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView

fun ViewScope.Text(
    width: Float,
    weight: Float = 1f,
    horizontalAlign: Float = ic.gui.align.center,
    verticalAlign: Float = ic.gui.align.center,
    getOpacity: () -> Float,
    maxLinesCount: Int = Int.MAX_VALUE,
    toEllipsize: Boolean = false,
    textHorizontalAlign: Float = ic.gui.align.left,
    getSize: () -> Float,
    font: Font? = null,
    value: String,
    getColor: () -> Color
): TextView {
    return createTextView()
        .apply { this.widthDp = width }
        .apply { this.weight = weight }
        .apply { this.horizontalAlign = horizontalAlign }
        .apply { this.verticalAlign = verticalAlign }
        .apply { this.maxLinesCount = maxLinesCount }
        .apply { this.toEllipsize = toEllipsize }
        .apply { this.textHorizontalAlign = textHorizontalAlign }
        .apply { this.font = font }
        .apply {
            // The string is set once, before the action is registered. The action then recomputes
            // the three dynamic properties each time it runs.
            this.value = value
            setUpdateAction {
                opacity = getOpacity()
                sizeSp = getSize()
                val color = getColor()
                // The Color from getColor is packed by passing its channels to Color.toArgb in
                // red, green, blue, alpha order. The result goes to colorArgb, not to the color
                // property.
                colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
            }
        }
}
