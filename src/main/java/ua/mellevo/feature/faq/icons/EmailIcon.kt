/*
 * Builds a 17 by 16 vector icon of a rounded rectangle with a V-shaped line inside it, and caches
 * it in a private file-level variable so later reads return the same ImageVector. The getter
 * returns the cached image if there is one; otherwise it builds one filled path from three closed
 * subpaths, stores it and returns it.
 */
package ua.mellevo.feature.faq.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val EmailIcon: ImageVector
    get() {
        // Once built, the image is returned at once without rebuilding the path.
        if (_ContactEmail != null) {
            return _ContactEmail!!
        }
        // The viewport matches the default size, so one path unit maps to one dp.
        _ContactEmail = ImageVector.Builder(
            name = "EmailIcon",
            defaultWidth = 17.dp,
            defaultHeight = 16.dp,
            viewportWidth = 17f,
            viewportHeight = 16f,
        ).apply {
            // Under EvenOdd, a point inside both the outer rectangle and an inner subpath is
            // crossed twice and left empty, so the second and third subpaths cut holes that leave
            // a border and a V-shaped band.
            path(
                fill = SolidColor(Color(0xFF0F0F0F)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer rounded rectangle spans x 1.168 to 15.835 and y 2.666 to 13.333, with
                // corners of radius 2 drawn as cubic curves.
                moveTo(13.835f, 2.666f)
                curveTo(14.939f, 2.666f, 15.835f, 3.561f, 15.835f, 4.666f)
                verticalLineTo(11.333f)
                curveTo(15.835f, 12.437f, 14.939f, 13.333f, 13.835f, 13.333f)
                horizontalLineTo(3.168f)
                curveTo(2.063f, 13.333f, 1.168f, 12.437f, 1.168f, 11.333f)
                verticalLineTo(4.666f)
                curveTo(1.168f, 3.561f, 2.063f, 2.666f, 3.168f, 2.666f)
                horizontalLineTo(13.835f)
                close()
                // Upper triangular hole runs across at y 3.999, then down to a rounded tip near
                // (8.5, 7.6).
                moveTo(13.337f, 3.999f)
                horizontalLineTo(3.666f)
                lineTo(8.088f, 7.49f)
                curveTo(8.33f, 7.682f, 8.672f, 7.682f, 8.914f, 7.49f)
                lineTo(13.337f, 3.999f)
                close()
                // Lower hole covers the inner body; a V notches its top edge, so a solid V-shaped
                // band stays between the two holes.
                moveTo(2.501f, 4.779f)
                verticalLineTo(11.333f)
                curveTo(2.501f, 11.701f, 2.8f, 11.999f, 3.168f, 11.999f)
                horizontalLineTo(13.835f)
                curveTo(14.203f, 11.999f, 14.501f, 11.701f, 14.501f, 11.333f)
                verticalLineTo(4.779f)
                lineTo(9.741f, 8.537f)
                curveTo(9.014f, 9.111f, 7.989f, 9.111f, 7.262f, 8.537f)
                lineTo(2.501f, 4.779f)
                close()
            }
        }.build()

        return _ContactEmail!!
    }

/**
 * Stays null until EmailIcon is first read, and only that getter assigns it.
 */
private var _ContactEmail: ImageVector? = null
