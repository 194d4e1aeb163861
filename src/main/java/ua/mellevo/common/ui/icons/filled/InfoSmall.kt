/*
 * Builds a small white info glyph as a Compose ImageVector on first access and caches it in a
 * file-private field that the getter fills once and then returns. The glyph is drawn by three
 * paths in order: a ring made of two concentric circles, a stem with a serif, and a round dot.
 * These paths share one fill color and one coordinate space. Each is drawn to the same 24 by 24
 * viewport, so their coordinates line up directly.
 */
package ua.mellevo.common.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.icons.MellevoIcons

public val MellevoIcons.Filled.InfoSmall: ImageVector
    get() {
        // Once the field is set, the builder is skipped and the cached instance is returned.
        if (_infoSmall != null) {
            return _infoSmall!!
        }
        // The square 24 by 24 viewport equals the default dp size, so one viewport unit is one dp
        // at default size.
        _infoSmall = ImageVector.Builder(
            name = "infoSmall",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The EvenOdd fill rule turns the two circles below into a ring. Points inside both
            // circles are crossed twice and stay unfilled, and only the band between radius 5.8667
            // (12 minus 6.1333) and radius 7.3333 (12 minus 4.6667) is painted, 1.4667 thick.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12f, 6.13333f)
                curveTo(8.7596f, 6.1333f, 6.1333f, 8.7596f, 6.1333f, 12f)
                curveTo(6.1333f, 15.2404f, 8.7596f, 17.8667f, 12f, 17.8667f)
                curveTo(15.2404f, 17.8667f, 17.8667f, 15.2404f, 17.8667f, 12f)
                curveTo(17.8667f, 8.7596f, 15.2404f, 6.1333f, 12f, 6.1333f)
                close()
                // This is the outer circle around centre (12, 12), drawn as four quarter curves.
                moveTo(4.66666f, 12f)
                curveTo(4.6667f, 7.9496f, 7.9496f, 4.6667f, 12f, 4.6667f)
                curveTo(16.0504f, 4.6667f, 19.3333f, 7.9496f, 19.3333f, 12f)
                curveTo(19.3333f, 16.0504f, 16.0504f, 19.3333f, 12f, 19.3333f)
                curveTo(7.9496f, 19.3333f, 4.6667f, 16.0504f, 4.6667f, 12f)
                close()
            }
            // This path is the stem of the "i": a short serif sticking out to the left at the top
            // of a vertical bar.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The serif runs from x 10.1667 to the stem, between y 11.2667 and 12.7333. That
                // makes it 1.4667 thick, the same as the ring and the stem width (12.7333 minus
                // 11.2667).
                moveTo(10.1667f, 12f)
                curveTo(10.1667f, 11.595f, 10.495f, 11.2667f, 10.9f, 11.2667f)
                horizontalLineTo(12f)
                curveTo(12.405f, 11.2667f, 12.7333f, 11.595f, 12.7333f, 12f)
                // The stem runs straight down to 15.6667, and the curves below round its bottom
                // off at 16.4.
                verticalLineTo(15.6667f)
                curveTo(12.7333f, 16.0717f, 12.405f, 16.4f, 12f, 16.4f)
                curveTo(11.595f, 16.4f, 11.2667f, 16.0717f, 11.2667f, 15.6667f)
                verticalLineTo(12.7333f)
                horizontalLineTo(10.9f)
                curveTo(10.495f, 12.7333f, 10.1667f, 12.405f, 10.1667f, 12f)
                close()
            }
            // The dot is one closed contour that does not cross itself, so NonZero fills it the
            // same way EvenOdd would.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The dot's centre is (11.6333, 9.0667) and its radius is 1.1 (12.7333 minus
                // 11.6333), so it spans y 7.9667 to 10.1667. Its lowest point at 10.1667 is 1.1
                // above the serif's top at 11.2667.
                moveTo(12.7333f, 9.06667f)
                curveTo(12.7333f, 9.6742f, 12.2408f, 10.1667f, 11.6333f, 10.1667f)
                curveTo(11.0258f, 10.1667f, 10.5333f, 9.6742f, 10.5333f, 9.0667f)
                curveTo(10.5333f, 8.4591f, 11.0258f, 7.9667f, 11.6333f, 7.9667f)
                curveTo(12.2408f, 7.9667f, 12.7333f, 8.4591f, 12.7333f, 9.0667f)
                close()
            }
        }.build()
        return _infoSmall!!
    }

/**
 * Holds the built vector and stays null until the getter first runs.
 */
private var _infoSmall: ImageVector? = null
