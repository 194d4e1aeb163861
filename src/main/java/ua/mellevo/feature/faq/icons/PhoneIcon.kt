/*
 * Builds a 17 by 16 black vector icon of a handset outline on first access, and keeps it in a
 * private file-level variable so later reads return the same ImageVector. The getter returns the
 * cached image if there is one; otherwise it builds one path from an outer and an inner closed
 * subpath, stores it and returns it.
 */
package ua.mellevo.feature.faq.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val PhoneIcon: ImageVector
    get() {
        // Once built, the image is returned at once without rebuilding the path.
        if (_Phone != null) {
            return _Phone!!
        }
        // The viewport matches the default size, so path coordinates read directly as dp.
        _Phone = ImageVector.Builder(
            name = "PhoneIcon",
            defaultWidth = 17.dp,
            defaultHeight = 16.dp,
            viewportWidth = 17f,
            viewportHeight = 16f,
        ).apply {
            // DefaultFillType is NonZero, so the inner subpath cuts a hole only because it winds
            // the opposite way to the outer one; reversing the point order of either subpath would
            // fill the handset solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The outer outline starts at the upper end, which is capped by a curve that rises
                // to y 1.805 between x 3.736 and 6.564.
                moveTo(3.736f, 2.586f)
                curveTo(4.517f, 1.805f, 5.783f, 1.805f, 6.564f, 2.586f)
                lineTo(7.346f, 3.368f)
                curveTo(8.021f, 4.042f, 7.973f, 5.098f, 7.289f, 5.781f)
                lineTo(6.823f, 6.247f)
                // These two curves trace the handset's middle edge diagonally down-right, from
                // (6.823, 6.247) to (10.619, 10.043).
                curveTo(7.179f, 7.019f, 7.701f, 7.784f, 8.391f, 8.474f)
                curveTo(9.081f, 9.164f, 9.847f, 9.686f, 10.619f, 10.043f)
                lineTo(11.142f, 9.521f)
                lineTo(11.268f, 9.407f)
                curveTo(11.922f, 8.872f, 12.889f, 8.911f, 13.499f, 9.521f)
                lineTo(14.281f, 10.303f)
                // This rounded cap closes the lower end and mirrors the upper one.
                curveTo(15.062f, 11.084f, 15.062f, 12.35f, 14.281f, 13.131f)
                lineTo(13.847f, 13.565f)
                curveTo(13.229f, 14.183f, 12.365f, 14.452f, 11.509f, 14.342f)
                lineTo(11.338f, 14.316f)
                curveTo(9.447f, 13.958f, 7.422f, 12.872f, 5.709f, 11.158f)
                curveTo(3.995f, 9.444f, 2.909f, 7.42f, 2.551f, 5.528f)
                // This vertical move and the single-axis moves that follow add segments of zero
                // length or 0.001 units, so the outline keeps its shape.
                verticalLineTo(5.528f)
                curveTo(2.38f, 4.618f, 2.642f, 3.678f, 3.301f, 3.019f)
                horizontalLineTo(3.302f)
                lineTo(3.736f, 2.585f)
                verticalLineTo(2.586f)
                close()
                // The inner outline sits about one unit inside the outer one, so only a rim of
                // that width is filled.
                moveTo(5.622f, 3.528f)
                curveTo(5.377f, 3.284f, 4.991f, 3.269f, 4.73f, 3.483f)
                lineTo(4.679f, 3.528f)
                lineTo(4.244f, 3.963f)
                curveTo(3.915f, 4.292f, 3.766f, 4.777f, 3.861f, 5.28f)
                curveTo(4.162f, 6.873f, 5.1f, 8.663f, 6.651f, 10.215f)
                curveTo(8.203f, 11.766f, 9.993f, 12.704f, 11.586f, 13.005f)
                curveTo(12.089f, 13.1f, 12.575f, 12.951f, 12.904f, 12.622f)
                lineTo(13.338f, 12.188f)
                curveTo(13.598f, 11.928f, 13.598f, 11.506f, 13.338f, 11.246f)
                lineTo(12.556f, 10.464f)
                curveTo(12.441f, 10.35f, 12.266f, 10.336f, 12.137f, 10.421f)
                lineTo(12.085f, 10.463f)
                lineTo(11.483f, 11.066f)
                curveTo(11.158f, 11.391f, 10.649f, 11.517f, 10.191f, 11.316f)
                horizontalLineTo(10.191f)
                // From here, the inner outline follows the middle diagonal back up toward the
                // upper end, parallel to the outer outline's middle curves.
                curveTo(9.288f, 10.917f, 8.404f, 10.333f, 7.607f, 9.572f)
                lineTo(7.449f, 9.418f)
                curveTo(6.612f, 8.581f, 5.976f, 7.639f, 5.551f, 6.676f)
                lineTo(5.551f, 6.674f)
                curveTo(5.351f, 6.219f, 5.475f, 5.71f, 5.801f, 5.384f)
                lineTo(6.347f, 4.838f)
                curveTo(6.457f, 4.728f, 6.492f, 4.617f, 6.495f, 4.535f)
                curveTo(6.497f, 4.453f, 6.467f, 4.374f, 6.403f, 4.31f)
                lineTo(5.622f, 3.528f)
                close()
            }
        }.build()

        // The non-null assertion holds because the assignment above has just stored the built
        // image.
        return _Phone!!
    }

/**
 * Stays null until PhoneIcon is first read, and only that getter assigns it.
 */
private var _Phone: ImageVector? = null
