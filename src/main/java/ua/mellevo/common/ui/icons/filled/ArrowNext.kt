/*
 * Builds a gray right-pointing chevron ImageVector on the first read of
 * MellevoIcons.Filled.ArrowNext and caches it in a file-private variable, so later reads return
 * that same object.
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
 * Null until the first read; after that, the getter returns this instance.
 */
private var _arrowNext: ImageVector? = null

public val MellevoIcons.Filled.ArrowNext: ImageVector
    get() {
        if (_arrowNext != null) {
            return _arrowNext!!
        }
        // The positional arguments are the name, 24 dp width, 25 dp height and a 24 by 25
        // viewport. The icon is one unit taller than ArrowLeft, and its tip sits at y 12.5, the
        // vertical middle of the viewport.
        _arrowNext = Builder(
            "arrowNext", 24.dp, 25.dp, 24f, 25f
        ).apply {
            // Color 0xFF808080 is opaque mid-gray; because stroke is null, the stroke width and
            // miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF808080)), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(8.29289f, 20.2071f)
                curveTo(7.9024f, 19.8166f, 7.9024f, 19.1834f, 8.2929f, 18.7929f)
                lineTo(14.5858f, 12.5f)
                lineTo(8.29289f, 6.20711f)
                curveTo(7.9024f, 5.8166f, 7.9024f, 5.1834f, 8.2929f, 4.7929f)
                curveTo(8.6834f, 4.4024f, 9.3166f, 4.4024f, 9.7071f, 4.7929f)
                lineTo(16.7071f, 11.7929f)
                curveTo(17.0976f, 12.1834f, 17.0976f, 12.8166f, 16.7071f, 13.2071f)
                lineTo(9.70711f, 20.2071f)
                curveTo(9.3166f, 20.5976f, 8.6834f, 20.5976f, 8.2929f, 20.2071f)
                close()
            }
        }.build()
        return _arrowNext!!
    }
