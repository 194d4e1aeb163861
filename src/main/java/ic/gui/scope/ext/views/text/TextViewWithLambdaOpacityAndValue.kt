/*
 * Combines a dynamic opacity with a dynamic string, both read from lambdas. Color, size, font and
 * the layout values are fixed when the view is created.
 */
package ic.gui.scope.ext.views.text

import ic.graphics.color.Color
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
    size: Float,
    font: Font? = null,
    getValue: () -> String,
    color: Color
): TextView {
    return createTextView()
        .apply { this.widthDp = width }
        .apply { this.heightDp = Float.NEGATIVE_INFINITY }
        .apply { this.weight = weight }
        .apply { this.horizontalAlign = horizontalAlign }
        .apply { this.verticalAlign = verticalAlign }
        .apply { this.textHorizontalAlign = textHorizontalAlign }
        .apply { this.maxLinesCount = maxLinesCount }
        .apply { this.toEllipsize = toEllipsize }
        .apply { this.sizeSp = size }
        .apply { this.font = font }
        .apply { this.color = color }
        .apply { setUpdateAction { this.opacity = getOpacity(); this.value = getValue() } }
}
