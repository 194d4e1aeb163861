/*
 * Builds an X-shaped ImageVector on the first read of MellevoIcons.Filled.Close, caches it in a
 * file-private variable and returns the cached object on later reads. One black path in a 24-unit
 * viewport draws all four arms as a single outline.
 */
package ua.mellevo.common.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.icons.MellevoIcons

/**
 * Null until the first read; set only by the getter.
 */
private var _close: ImageVector? = null

public val MellevoIcons.Filled.Close: ImageVector
    get() {
        if (_close != null) {
            return _close!!
        }
        _close = Builder(
            name = "Close", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // NonZero fill: the outline is one contour that never crosses itself, so EvenOdd would
            // paint the same area.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // Tracing starts at the top-right arm. The inner corners (13.41, 12), (12, 13.41),
                // (10.59, 12) and (12, 10.59) lie about 1.41 units from the center (12, 12), which
                // makes each arm 2 units thick.
                moveTo(19.2929f, 3.29289f)
                curveTo(19.6834f, 2.9024f, 20.3166f, 2.9024f, 20.7071f, 3.2929f)
                curveTo(21.0976f, 3.6834f, 21.0976f, 4.3166f, 20.7071f, 4.7071f)
                lineTo(13.4142f, 12.0f)
                lineTo(20.7071f, 19.2929f)
                curveTo(21.0976f, 19.6834f, 21.0976f, 20.3166f, 20.7071f, 20.7071f)
                curveTo(20.3166f, 21.0976f, 19.6834f, 21.0976f, 19.2929f, 20.7071f)
                lineTo(12.0f, 13.4142f)
                lineTo(4.70711f, 20.7071f)
                curveTo(4.3166f, 21.0976f, 3.6834f, 21.0976f, 3.2929f, 20.7071f)
                curveTo(2.9024f, 20.3166f, 2.9024f, 19.6834f, 3.2929f, 19.2929f)
                lineTo(10.5858f, 12.0f)
                lineTo(3.29289f, 4.70711f)
                curveTo(2.9024f, 4.3166f, 2.9024f, 3.6834f, 3.2929f, 3.2929f)
                curveTo(3.6834f, 2.9024f, 4.3166f, 2.9024f, 4.7071f, 3.2929f)
                lineTo(12.0f, 10.5858f)
                lineTo(19.2929f, 3.29289f)
                close()
            }
        }.build()

        return _close!!
    }
