/*
 * Lazily builds and caches a 24 by 25 vector icon made of six filled paths that all use one solid
 * color. The shapes are a ring, a frame with two tabs on its left side, three small pills along
 * that side, and a hollow rounded shape below the ring. On the first read, the extension getter
 * runs the builder, stores the resulting ImageVector in the file-private _contacts field and
 * returns it. Every later read returns that same stored instance without rebuilding. Most outlines
 * share a wall thickness of about 1.6507 units, for example 10.9389 - 9.2882 for the ring.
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

public val MellevoIcons.Filled.Contacts: ImageVector
    get() {
        // A non-null field means an earlier call already built the icon, so the path data below
        // runs only on the first read. The !! here and at the final return is reached only once
        // the field has been assigned.
        if (_contacts != null) {
            return _contacts!!
        }
        // The viewport matches the default size, so one path unit equals one dp. The extra unit of
        // height covers the frame's vertical span from y 2.5 to 22.5.
        _contacts = Builder(name = "Contacts", defaultWidth = 24.0.dp, defaultHeight = 25.0.dp,
                viewportWidth = 24.0f, viewportHeight = 25.0f).apply {
            // With stroke = null only the fill is painted, so the strokeLine values have no
            // visible effect. EvenOdd fill leaves the area inside both of this path's contours
            // unpainted, which turns the two nested ovals into a ring.
            path(fill = SolidColor(Color(0xFF808080)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Inner contour: four cubic quarters around the centre (12.6288, 9.8877), with a
                // horizontal half-width of 14.3188 - 12.6288 = 1.69.
                moveTo(12.6288f, 8.1327f)
                curveTo(11.6955f, 8.1327f, 10.9389f, 8.9184f, 10.9389f, 9.8877f)
                curveTo(10.9389f, 10.8571f, 11.6955f, 11.6429f, 12.6288f, 11.6429f)
                curveTo(13.5622f, 11.6429f, 14.3188f, 10.8571f, 14.3188f, 9.8877f)
                curveTo(14.3188f, 8.9184f, 13.5622f, 8.1327f, 12.6288f, 8.1327f)
                close()
                // Outer contour around the same centre, with a half-width of 15.9694 - 12.6288 =
                // 3.3406. Only the band between the two contours is filled.
                moveTo(9.2882f, 9.8877f)
                curveTo(9.2882f, 7.9717f, 10.7839f, 6.4184f, 12.6288f, 6.4184f)
                curveTo(14.4738f, 6.4184f, 15.9694f, 7.9717f, 15.9694f, 9.8877f)
                curveTo(15.9694f, 11.8038f, 14.4738f, 13.3571f, 12.6288f, 13.3571f)
                curveTo(10.7839f, 13.3571f, 9.2882f, 11.8038f, 9.2882f, 9.8877f)
                close()
            }
            path(fill = SolidColor(Color(0xFF808080)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Traced as one closed loop that runs down the inner left edge, out around a tab,
                // around the outer edge, back through the lower tab and up the inner edges.
                // Because the hollow comes from the loop's own shape, this path does not depend on
                // the fill rule.
                moveTo(7.5982f, 4.2143f)
                curveTo(6.6649f, 4.2143f, 5.9083f, 5.0001f, 5.9083f, 5.9694f)
                verticalLineTo(7.2755f)
                curveTo(5.9083f, 7.7489f, 5.5388f, 8.1327f, 5.083f, 8.1327f)
                // The upper tab reaches out to x = 3. Its centre is at y (6.4184 + 8.1327) / 2 =
                // 7.2755.
                horizontalLineTo(3.8253f)
                curveTo(3.3695f, 8.1327f, 3.0f, 7.7489f, 3.0f, 7.2755f)
                curveTo(3.0f, 6.8021f, 3.3695f, 6.4184f, 3.8253f, 6.4184f)
                horizontalLineTo(4.2576f)
                verticalLineTo(5.9694f)
                curveTo(4.2576f, 4.0533f, 5.7533f, 2.5f, 7.5982f, 2.5f)
                lineTo(17.6594f, 2.5f)
                curveTo(19.5044f, 2.5f, 21.0f, 4.0533f, 21.0f, 5.9694f)
                verticalLineTo(19.0306f)
                curveTo(21.0f, 20.9467f, 19.5044f, 22.5f, 17.6594f, 22.5f)
                horizontalLineTo(7.5982f)
                curveTo(5.7533f, 22.5f, 4.2576f, 20.9467f, 4.2576f, 19.0306f)
                // Lower tab, centred at y 17.7245, mirroring the upper one.
                verticalLineTo(18.5816f)
                horizontalLineTo(3.8253f)
                curveTo(3.3695f, 18.5816f, 3.0f, 18.1979f, 3.0f, 17.7245f)
                curveTo(3.0f, 17.2511f, 3.3695f, 16.8673f, 3.8253f, 16.8673f)
                horizontalLineTo(5.083f)
                curveTo(5.5388f, 16.8673f, 5.9083f, 17.2511f, 5.9083f, 17.7245f)
                verticalLineTo(19.0306f)
                curveTo(5.9083f, 19.9999f, 6.6649f, 20.7857f, 7.5982f, 20.7857f)
                horizontalLineTo(17.6594f)
                curveTo(18.5927f, 20.7857f, 19.3493f, 19.9999f, 19.3493f, 19.0306f)
                verticalLineTo(5.9694f)
                curveTo(19.3493f, 5.0001f, 18.5927f, 4.2143f, 17.6594f, 4.2143f)
                lineTo(7.5982f, 4.2143f)
                close()
            }
            // The pills and tabs are centred at y 7.2755, 9.8878, 12.5, 15.1122 and 17.7245, an
            // even pitch of about 2.6122. Each spans x 3 to 5.9083 and is about 1.714 tall.
            path(fill = SolidColor(Color(0xFF808080)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(3.0f, 12.5f)
                curveTo(3.0f, 12.0266f, 3.3695f, 11.6429f, 3.8253f, 11.6429f)
                horizontalLineTo(5.083f)
                curveTo(5.5388f, 11.6429f, 5.9083f, 12.0266f, 5.9083f, 12.5f)
                curveTo(5.9083f, 12.9734f, 5.5388f, 13.3571f, 5.083f, 13.3571f)
                horizontalLineTo(3.8253f)
                curveTo(3.3695f, 13.3571f, 3.0f, 12.9734f, 3.0f, 12.5f)
                close()
            }
            // Pill centred at y 9.8878.
            path(fill = SolidColor(Color(0xFF808080)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(3.0f, 9.8878f)
                curveTo(3.0f, 9.4144f, 3.3695f, 9.0306f, 3.8253f, 9.0306f)
                horizontalLineTo(5.083f)
                curveTo(5.5388f, 9.0306f, 5.9083f, 9.4144f, 5.9083f, 9.8878f)
                curveTo(5.9083f, 10.3611f, 5.5388f, 10.7449f, 5.083f, 10.7449f)
                horizontalLineTo(3.8253f)
                curveTo(3.3695f, 10.7449f, 3.0f, 10.3611f, 3.0f, 9.8878f)
                close()
            }
            // Pill centred at y 15.1122.
            path(fill = SolidColor(Color(0xFF808080)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(3.0f, 15.1122f)
                curveTo(3.0f, 14.6389f, 3.3695f, 14.2551f, 3.8253f, 14.2551f)
                horizontalLineTo(5.083f)
                curveTo(5.5388f, 14.2551f, 5.9083f, 14.6389f, 5.9083f, 15.1122f)
                curveTo(5.9083f, 15.5856f, 5.5388f, 15.9694f, 5.083f, 15.9694f)
                horizontalLineTo(3.8253f)
                curveTo(3.3695f, 15.9694f, 3.0f, 15.5856f, 3.0f, 15.1122f)
                close()
            }
            // The outer contour spans x 8.0306 to 17.2271 and y 11.6429 to 18.5816. Under EvenOdd,
            // the second contour that starts with the next moveTo is cut out of it.
            path(fill = SolidColor(Color(0xFF808080)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(8.0306f, 15.1122f)
                curveTo(8.0306f, 13.1962f, 9.5262f, 11.6429f, 11.3712f, 11.6429f)
                horizontalLineTo(13.8865f)
                curveTo(15.7314f, 11.6429f, 17.2271f, 13.1962f, 17.2271f, 15.1122f)
                verticalLineTo(16.4184f)
                curveTo(17.2271f, 17.6131f, 16.2945f, 18.5816f, 15.1441f, 18.5816f)
                horizontalLineTo(10.1135f)
                curveTo(8.9631f, 18.5816f, 8.0306f, 17.6131f, 8.0306f, 16.4184f)
                verticalLineTo(15.1122f)
                close()
                // The hole spans x 9.6812 to 15.5764 and y 13.3571 to 16.8673, leaving a wall of
                // about 1.6506. The hole's lower corners use a much smaller radius of about 0.24.
                moveTo(11.3712f, 13.3571f)
                curveTo(10.4378f, 13.3571f, 9.6812f, 14.1429f, 9.6812f, 15.1122f)
                verticalLineTo(16.4184f)
                curveTo(9.6812f, 16.6663f, 9.8748f, 16.8673f, 10.1135f, 16.8673f)
                horizontalLineTo(15.1441f)
                curveTo(15.3829f, 16.8673f, 15.5764f, 16.6663f, 15.5764f, 16.4184f)
                verticalLineTo(15.1122f)
                curveTo(15.5764f, 14.1429f, 14.8198f, 13.3571f, 13.8865f, 13.3571f)
                horizontalLineTo(11.3712f)
                close()
            }
        }
        .build()
        // Returns the instance that was just stored, so the first caller and all later callers get
        // the same object.
        return _contacts!!
    }

/**
 * Stays null until the first read of Contacts. Being private to the file, it is written only by
 * that getter.
 */
private var _contacts: ImageVector? = null
