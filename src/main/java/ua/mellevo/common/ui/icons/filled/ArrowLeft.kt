/*
 * Builds a left-pointing chevron ImageVector on the first read of MellevoIcons.Filled.ArrowLeft,
 * caches it in a file-private variable and returns that same object on later reads. The build adds
 * one closed, opaque black path to a Builder and then calls build().
 */
package ua.mellevo.common.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.icons.MellevoIcons

/**
 * Built vector; null until the first read, and set only by the getter below.
 */
private var _arrowleft: ImageVector? = null

public val MellevoIcons.Filled.ArrowLeft: ImageVector
    get() {
        if (_arrowleft != null) {
            return _arrowleft!!
        }
        // The viewport matches the 24 dp default size, so one path unit equals one dp when drawn
        // at default size.
        _arrowleft = Builder(
            name = "MellevoIcons.Filled.ArrowLeft", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // From the upper arm end (11.71, 4.29) the outline reaches the inner corner (5.41,
                // 12) and then the rounded tip near x 3; the curveTo calls round off the arm ends.
                moveTo(11.7071f, 4.2929f)
                curveTo(12.0976f, 4.6834f, 12.0976f, 5.3166f, 11.7071f, 5.7071f)
                lineTo(5.4142f, 12.0f)
                lineTo(11.7071f, 18.2929f)
                curveTo(12.0976f, 18.6834f, 12.0976f, 19.3166f, 11.7071f, 19.7071f)
                curveTo(11.3166f, 20.0976f, 10.6834f, 20.0976f, 10.2929f, 19.7071f)
                lineTo(3.2929f, 12.7071f)
                curveTo(2.9024f, 12.3166f, 2.9024f, 11.6834f, 3.2929f, 11.2929f)
                lineTo(10.2929f, 4.2929f)
                curveTo(10.6834f, 3.9024f, 11.3166f, 3.9024f, 11.7071f, 4.2929f)
                close()
            }
        }.build()

        return _arrowleft!!
    }
