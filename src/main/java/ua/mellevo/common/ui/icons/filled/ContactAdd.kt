/*
 * Builds a 41 by 40 dp ImageVector on the first read of MellevoIcons.Filled.ContactAdd and caches
 * it in a file-private variable for later reads. Four opaque white paths make up the image: a
 * horizontal bar and a vertical bar that cross as a plus sign at the upper right, a head-shaped
 * ring, and a shoulder-shaped band beneath it. Each ring gets its hollow center from EvenOdd
 * filling of an inner and an outer subpath in the same path.
 */
package ua.mellevo.common.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.icons.MellevoIcons

/**
 * Null until the first read; set only by the getter.
 */
private var _contactAdd: ImageVector? = null

public val MellevoIcons.Filled.ContactAdd: ImageVector
    get() {
        if (_contactAdd != null) {
            return _contactAdd!!
        }
        // The viewport matches the 41 by 40 dp default size, so one path unit is one dp; the icon
        // is not square.
        _contactAdd = Builder(
            name = "Filled.ContactAdd", defaultWidth = 41.dp, defaultHeight = 40.dp,
            viewportWidth = 41f, viewportHeight = 40f
        ).apply {
            // Horizontal bar of the plus: x 23.68 to 39.53, y 11.32 to 14.65, with rounded ends of
            // radius about 1.67. The stroke arguments have no visible effect, since stroke is
            // null.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f, pathFillType = EvenOdd
            ) {
                moveTo(23.6792f, 12.9836f)
                curveTo(23.6792f, 12.0631f, 24.4254f, 11.3169f, 25.3458f, 11.3169f)
                horizontalLineTo(37.8675f)
                curveTo(38.788f, 11.3169f, 39.5342f, 12.0631f, 39.5342f, 12.9836f)
                curveTo(39.5342f, 13.9041f, 38.788f, 14.6502f, 37.8675f, 14.6502f)
                horizontalLineTo(25.3458f)
                curveTo(24.4254f, 14.6502f, 23.6792f, 13.9041f, 23.6792f, 12.9836f)
                close()
            }
            // Vertical bar: x 29.94 to 33.27, y 5 to 20.97; both bars center on (31.61, 12.98).
            // Because this is a separate path, EvenOdd applies within each bar and their overlap
            // stays filled; in one merged EvenOdd path, the crossing would be hollow.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f, pathFillType = EvenOdd
            ) {
                moveTo(31.6081f, 5.0f)
                curveTo(32.5285f, 5.0f, 33.2747f, 5.74618f, 33.2747f, 6.66665f)
                verticalLineTo(19.2985f)
                curveTo(33.2747f, 20.219f, 32.5285f, 20.9652f, 31.6081f, 20.9652f)
                curveTo(30.6876f, 20.9652f, 29.9414f, 20.219f, 29.9414f, 19.2985f)
                verticalLineTo(6.66665f)
                curveTo(29.9414f, 5.74618f, 30.6876f, 5.0f, 31.6081f, 5.0f)
                close()
            }
            // Head ring: two subpaths, with the inner one cut out of the outer one by EvenOdd.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f, pathFillType = EvenOdd
            ) {
                // The inner contour spans x 13.79 to 18.86 and y 8.42 to 16.75, and it becomes the
                // hole.
                moveTo(13.7884f, 10.7688f)
                lineTo(13.7885f, 10.7713f)
                curveTo(13.7879f, 10.7601f, 13.789f, 10.7688f, 13.7932f, 10.8004f)
                curveTo(13.8019f, 10.8664f, 13.8237f, 11.0323f, 13.8702f, 11.3268f)
                curveTo(13.9284f, 11.6956f, 14.0047f, 12.1417f, 14.0823f, 12.5814f)
                curveTo(14.1595f, 13.0186f, 14.2358f, 13.4373f, 14.293f, 13.7476f)
                curveTo(14.3216f, 13.9025f, 14.3452f, 14.0296f, 14.3617f, 14.1177f)
                lineTo(14.387f, 14.2529f)
                lineTo(14.3898f, 14.2676f)
                lineTo(14.3925f, 14.2823f)
                curveTo(14.5583f, 15.2066f, 14.9136f, 15.885f, 15.2751f, 16.2757f)
                curveTo(15.5865f, 16.6124f, 15.9014f, 16.7547f, 16.3229f, 16.7547f)
                curveTo(16.7554f, 16.7547f, 17.0582f, 16.613f, 17.3568f, 16.29f)
                curveTo(17.7111f, 15.9068f, 18.0741f, 15.2237f, 18.2584f, 14.2505f)
                lineTo(18.2852f, 14.1099f)
                curveTo(18.3018f, 14.0221f, 18.3257f, 13.8952f, 18.3545f, 13.7407f)
                curveTo(18.4123f, 13.4311f, 18.4893f, 13.0134f, 18.5668f, 12.5775f)
                curveTo(18.6448f, 12.1387f, 18.721f, 11.6951f, 18.7784f, 11.3295f)
                curveTo(18.8199f, 11.065f, 18.8402f, 10.9107f, 18.8493f, 10.842f)
                curveTo(18.8552f, 10.7969f, 18.8563f, 10.7886f, 18.8553f, 10.8103f)
                curveTo(18.9079f, 9.6221f, 17.8775f, 8.42089f, 16.3229f, 8.42089f)
                curveTo(14.735f, 8.42089f, 13.7258f, 9.66425f, 13.7884f, 10.7688f)
                close()
                // The outer contour spans x 10.46 to 22.19 and y 5.09 to 20.09. The ring is about
                // 3.3 units wide on every side, and both contours are centered on x 16.32.
                moveTo(21.5335f, 14.871f)
                curveTo(20.9911f, 17.7337f, 19.2013f, 20.0879f, 16.3229f, 20.0879f)
                curveTo(13.4453f, 20.0879f, 11.6187f, 17.6974f, 11.1115f, 14.871f)
                curveTo(11.1115f, 14.871f, 10.4972f, 11.6151f, 10.4604f, 10.9575f)
                curveTo(10.2749f, 7.68581f, 13.0853f, 5.08759f, 16.3229f, 5.08759f)
                curveTo(19.5605f, 5.08759f, 22.331f, 7.66371f, 22.1854f, 10.9575f)
                curveTo(22.1564f, 11.6159f, 21.5335f, 14.871f, 21.5335f, 14.871f)
                close()
            }
            // Shoulder band: again, EvenOdd cuts an inner subpath out of an outer one.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f, pathFillType = EvenOdd
            ) {
                // Inner contour: a flat bottom at y 31.75 from x 5.50 to 27.24, rising to a peak
                // near (16.32, 27.47).
                moveTo(5.50151f, 31.7536f)
                horizontalLineTo(27.2411f)
                lineTo(27.1297f, 29.8894f)
                curveTo(27.1119f, 29.6244f, 27.0333f, 29.482f, 26.8335f, 29.3139f)
                curveTo(26.5679f, 29.0905f, 26.0556f, 28.8274f, 25.2581f, 28.6759f)
                lineTo(16.3206f, 27.4697f)
                lineTo(7.5216f, 28.6418f)
                curveTo(6.92451f, 28.7724f, 6.39913f, 29.0297f, 6.05248f, 29.3151f)
                curveTo(5.75213f, 29.5623f, 5.68553f, 29.7373f, 5.66957f, 29.8073f)
                lineTo(5.50151f, 31.7536f)
                close()
                // The outer contour spans x 2.18 to 30.57 and y 24.17 to 35.09, which leaves a
                // band about 3.3 units thick at the top and at the bottom.
                moveTo(2.35712f, 29.4222f)
                curveTo(2.62477f, 27.2661f, 4.75893f, 25.7858f, 6.96509f, 25.3532f)
                lineTo(15.8804f, 24.1656f)
                curveTo(16.1745f, 24.1264f, 16.4724f, 24.1267f, 16.7664f, 24.1664f)
                lineTo(25.7828f, 25.3832f)
                curveTo(28.2331f, 25.8222f, 30.2976f, 27.1903f, 30.4565f, 29.682f)
                lineTo(30.5685f, 31.5546f)
                curveTo(30.683f, 33.4703f, 29.1603f, 35.0869f, 27.2411f, 35.0869f)
                horizontalLineTo(5.50151f)
                curveTo(3.54743f, 35.0869f, 2.01247f, 33.4136f, 2.18057f, 31.4668f)
                lineTo(2.35712f, 29.4222f)
                close()
            }
        }.build()

        return _contactAdd!!
    }
