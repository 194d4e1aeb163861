/*
 * Builds a TextView from the scope's createTextView, copies every parameter onto it and returns
 * that same view, with nothing left to refresh later. Each apply returns its receiver, so the
 * chain sets properties on one object in order. Width, weight and the two alignments place the
 * view, while textHorizontalAlign, line limits, ellipsizing, underline and strike-through shape
 * the text.
 */
package ic.gui.scope.ext.views.text

import ic.graphics.color.Color
import ic.gui.font.Font
import ic.gui.scope.ViewScope
import ic.gui.view.text.TextView
import ic.gui.view.text.span.Span
import ic.struct.list.List

fun ViewScope.Text(
    width: Float,
    weight: Float = 1f,
    horizontalAlign: Float = ic.gui.align.center,
    verticalAlign: Float = ic.gui.align.center,
    opacity: Float = 1f,
    maxLinesCount: Int = Int.MAX_VALUE,
    lineSpacingExtra: Float = 0f,
    toEllipsize: Boolean = false,
    underscore: Boolean = false,
    strikeThrough: Boolean = false,
    textHorizontalAlign: Float = ic.gui.align.left,
    size: Float,
    font: Font? = null,
    value: String,
    color: Color,
    spans: List<Span>? = null
): TextView {
    // Height is always Float.NEGATIVE_INFINITY rather than a parameter, and a null spans value is
    // passed on to the view as it is.
    return createTextView()
        .apply { this.widthDp = width }
        .apply { this.heightDp = Float.NEGATIVE_INFINITY }
        .apply { this.weight = weight }
        .apply { this.horizontalAlign = horizontalAlign }
        .apply { this.verticalAlign = verticalAlign }
        .apply { this.textHorizontalAlign = textHorizontalAlign }
        .apply { this.maxLinesCount = maxLinesCount }
        .apply { this.toEllipsize = toEllipsize }
        .apply { this.strikeThrough = strikeThrough }
        .apply { this.lineSpacingExtraDp = lineSpacingExtra }
        .apply { this.toUnderscore = underscore }
        .apply { this.sizeSp = size }
        .apply { this.font = font }
        .apply { this.value = value }
        .apply { this.color = color }
        .apply { this.opacity = opacity }
        .apply { this.spans = spans }
}
