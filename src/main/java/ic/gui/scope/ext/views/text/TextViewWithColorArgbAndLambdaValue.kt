/*
 * Builds a Text variant whose string comes from a getValue lambda and whose color is a raw Int
 * written straight to colorArgb with no conversion. It leaves heightDp, maxLinesCount and
 * toEllipsize as createTextView provides them.
 */
package ic.gui.scope.ext.views.text

import ic.gui.font.Font
import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView

fun ViewScope.Text(
    width: Float,
    weight: Float = 1f,
    horizontalAlign: Float = ic.gui.align.center,
    verticalAlign: Float = ic.gui.align.center,
    opacity: Float = 1f,
    textHorizontalAlign: Float = ic.gui.align.left,
    size: Float,
    font: Font? = null,
    getValue: () -> String,
    color: Int
): TextView {
    return createTextView()
        .apply { this.widthDp = width }
        .apply { this.weight = weight }
        .apply { this.horizontalAlign = horizontalAlign }
        .apply { this.verticalAlign = verticalAlign }
        .apply { this.opacity = opacity }
        .apply { setUpdateAction { this.value = getValue() } }
        .apply { this.textHorizontalAlign = textHorizontalAlign }
        .apply { this.sizeSp = size }
        .apply { this.font = font }
        .apply { this.colorArgb = color }
}
