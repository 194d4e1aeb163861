/*
 * Builds a single-color info glyph as a Compose ImageVector on first access and caches it in a
 * file-private field, so later reads return the same instance. The glyph is one filled path with
 * two closed subpaths: a vertical bar with rounded ends and a round dot above it.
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

public val MellevoIcons.Filled.Info: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the build below runs only on the
        // first read.
        if (_info != null) {
            return _info!!
        }
        // The 24 by 25 viewport matches the 24 by 25 dp default size, so at that size one viewport
        // unit draws as one dp.
        _info = ImageVector.Builder(
            name = "Default icon",
            defaultWidth = 24.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 25.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFCC1616)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This subpath is the bar: x from 11.15 to 12.47 (1.32 wide) and y from 10.2 to
                // 18.36, with curved top and bottom ends.
                moveTo(12.47f, 10.905f)
                verticalLineTo(17.655f)
                curveTo(12.47f, 17.875f, 12.41f, 18.05f, 12.29f, 18.18f)
                curveTo(12.17f, 18.3f, 12.01f, 18.36f, 11.81f, 18.36f)
                curveTo(11.61f, 18.36f, 11.45f, 18.3f, 11.33f, 18.18f)
                curveTo(11.21f, 18.05f, 11.15f, 17.875f, 11.15f, 17.655f)
                verticalLineTo(10.905f)
                curveTo(11.15f, 10.685f, 11.21f, 10.515f, 11.33f, 10.395f)
                curveTo(11.45f, 10.265f, 11.61f, 10.2f, 11.81f, 10.2f)
                curveTo(12.01f, 10.2f, 12.17f, 10.265f, 12.29f, 10.395f)
                curveTo(12.41f, 10.515f, 12.47f, 10.685f, 12.47f, 10.905f)
                close()
                // This subpath is the dot, made of four curves: centre (11.81, 8.31) and radius
                // 0.81 (12.62 minus 11.81). Its bottom at 9.12 leaves a 1.08 gap above the bar's
                // top at 10.2.
                moveTo(11.24f, 8.88f)
                curveTo(11.08f, 8.72f, 11.0f, 8.53f, 11.0f, 8.31f)
                curveTo(11.0f, 8.09f, 11.08f, 7.9f, 11.24f, 7.74f)
                curveTo(11.4f, 7.58f, 11.59f, 7.5f, 11.81f, 7.5f)
                curveTo(12.03f, 7.5f, 12.22f, 7.58f, 12.38f, 7.74f)
                curveTo(12.54f, 7.9f, 12.62f, 8.09f, 12.62f, 8.31f)
                curveTo(12.62f, 8.53f, 12.54f, 8.72f, 12.38f, 8.88f)
                curveTo(12.22f, 9.04f, 12.03f, 9.12f, 11.81f, 9.12f)
                curveTo(11.59f, 9.12f, 11.4f, 9.04f, 11.24f, 8.88f)
                close()
            }
        }.build()
        return _info!!
    }

/**
 * Holds the built vector and stays null until the getter first runs.
 */
private var _info: ImageVector? = null
