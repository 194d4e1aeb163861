/*
 * Builds a 41 by 40 dp image from eight white paths, each filled with the even-odd rule and none
 * stroked, and hands it out through an extension property on MellevoIcons. The getter checks the
 * file-private _canister field first and runs the Builder chain only while that field is still
 * null, so the path data is turned into an ImageVector once and later reads return the stored
 * object. The first seven path blocks each add one shape. The eighth retraces most of their edges
 * 0.333 units further in or out, so its even-odd fill adds thin strips that widen those shapes.
 */
package unnamed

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
 * The getter never uses its MellevoIcons receiver. Every access, whatever the receiver, shares the
 * single instance cached in _canister.
 */
public val MellevoIcons.Canister: ImageVector
    get() {
        // Fast path: once a built vector is stored, later reads skip the Builder entirely. The
        // double-bang is needed because Kotlin does not smart-cast a mutable top-level var to
        // non-null after a null check.
        if (_canister != null) {
            return _canister!!
        }
        // The viewport is 41 by 40 units and the default size is 41 by 40 dp, so at default size
        // one path unit is one dp. For example, the point (14.25, 20.0) lands 14.25 dp from the
        // left and 20 dp from the top. Drawn at another size, all coordinates scale by the same
        // ratios, so every number below is in viewport units. apply runs the path blocks on the
        // Builder and returns it, so build() can be chained after it.
        _canister = Builder(name = "Canister", defaultWidth = 41.0.dp, defaultHeight =
                40.0.dp, viewportWidth = 41.0f, viewportHeight = 40.0f).apply {
            // First shape: a band about 2.5 units thick around the image. It holds two closed
            // subpaths, an inner outline and an outer one. Under EvenOdd a point inside both is
            // counted twice and stays empty, so only the strip between them is painted. On the row
            // y = 25 the inner outline's left edge is at x = 5.0833 and the outer one's at 2.5833,
            // giving a filled strip 2.5 wide.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                // Inner outline. Its top edge is not level: the straight segment from (24.283,
                // 8.61) to (10.95, 13.37) slopes down toward the left, so the outline's left side
                // starts near y = 16 while its right side starts near y = 6.4.
                moveTo(31.1851f, 6.41747f)
                curveTo(29.5201f, 6.7452f, 27.3519f, 7.5153f, 24.2830f, 8.6103f)
                lineTo(10.9498f, 13.3677f)
                curveTo(9.3053f, 13.9545f, 8.1716f, 14.3610f, 7.3267f, 14.7763f)
                curveTo(6.5117f, 15.1769f, 6.0784f, 15.5338f, 5.7814f, 15.9607f)
                curveTo(5.4830f, 16.3895f, 5.2934f, 16.9299f, 5.1909f, 17.8540f)
                curveTo(5.0851f, 18.8083f, 5.0833f, 20.0375f, 5.0833f, 21.8124f)
                verticalLineTo(26.4732f)
                curveTo(5.0833f, 28.9107f, 5.0859f, 30.6155f, 5.2556f, 31.9028f)
                curveTo(5.421f, 33.1565f, 5.7245f, 33.8246f, 6.1901f, 34.2992f)
                curveTo(6.6524f, 34.7705f, 7.2982f, 35.0755f, 8.5167f, 35.2425f)
                curveTo(9.7736f, 35.4148f, 11.4402f, 35.4176f, 13.8332f, 35.4176f)
                horizontalLineTo(27.1664f)
                curveTo(29.5594f, 35.4176f, 31.226f, 35.4148f, 32.4829f, 35.2425f)
                curveTo(33.7014f, 35.0755f, 34.3471f, 34.7706f, 34.8095f, 34.2992f)
                curveTo(35.275f, 33.8247f, 35.5786f, 33.1565f, 35.744f, 31.9028f)
                curveTo(35.9138f, 30.6155f, 35.9163f, 28.9107f, 35.9163f, 26.4732f)
                verticalLineTo(17.0551f)
                curveTo(35.9163f, 13.7426f, 35.9132f, 11.3961f, 35.6658f, 9.6796f)
                curveTo(35.4218f, 7.9874f, 34.9767f, 7.1963f, 34.3269f, 6.7263f)
                curveTo(33.6837f, 6.2611f, 32.8199f, 6.0956f, 31.1851f, 6.4175f)
                close()
                // Outer outline, running about 2.5 units outside the inner one (left edge 2.5833
                // against 5.0833, bottom 37.9176 against 35.4176). Winding direction does not
                // matter here, because EvenOdd counts crossings, not their sign.
                moveTo(30.7022f, 3.96454f)
                curveTo(32.6240f, 3.5862f, 34.3285f, 3.6421f, 35.7920f, 4.7006f)
                curveTo(37.2491f, 5.7545f, 37.8574f, 7.3616f, 38.1401f, 9.3229f)
                curveTo(38.4163f, 11.2388f, 38.4163f, 13.7664f, 38.4163f, 16.9494f)
                verticalLineTo(26.5634f)
                curveTo(38.4163f, 28.8896f, 38.4163f, 30.7598f, 38.2225f, 32.2296f)
                curveTo(38.0217f, 33.7519f, 37.5931f, 35.0316f, 36.5942f, 36.0499f)
                curveTo(35.5920f, 37.0716f, 34.3270f, 37.5131f, 32.8224f, 37.7194f)
                curveTo(31.3759f, 37.9176f, 29.5373f, 37.9176f, 27.2593f, 37.9176f)
                horizontalLineTo(13.7403f)
                curveTo(11.4623f, 37.9176f, 9.6237f, 37.9176f, 8.1772f, 37.7194f)
                curveTo(6.6726f, 37.5131f, 5.4076f, 37.0716f, 4.4055f, 36.0499f)
                curveTo(3.4066f, 35.0317f, 2.9779f, 33.7519f, 2.7771f, 32.2296f)
                curveTo(2.5833f, 30.7598f, 2.5833f, 28.8896f, 2.5833f, 26.5634f)
                lineTo(2.58333f, 21.7407f)
                curveTo(2.5833f, 20.0547f, 2.5833f, 18.6866f, 2.7062f, 17.5784f)
                curveTo(2.8342f, 16.4243f, 3.1058f, 15.4288f, 3.7294f, 14.5326f)
                curveTo(4.3544f, 13.6346f, 5.1909f, 13.0404f, 6.2239f, 12.5327f)
                curveTo(7.2123f, 12.0468f, 8.4819f, 11.5939f, 10.0406f, 11.0377f)
                lineTo(23.4429f, 6.2557f)
                lineTo(23.5461f, 6.21887f)
                curveTo(26.4886f, 5.1689f, 28.8324f, 4.3326f, 30.7022f, 3.9645f)
                close()
            }
            // Second shape: a rounded square ring. The outer subpath spans x = 14.25 to 26.75 and
            // y = 17.08 to 29.58, with a corner radius of about 2.92 (17.1665 − 14.2499). The
            // inner subpath spans x = 16.75 to 24.25 and y = 19.58 to 27.08. EvenOdd leaves the
            // inner square empty, so the ring is 2.5 units wide around a 7.5 by 7.5 opening.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                moveTo(14.2499f, 20.0009f)
                curveTo(14.2499f, 18.3901f, 15.5557f, 17.0842f, 17.1665f, 17.0842f)
                horizontalLineTo(23.8331f)
                curveTo(25.4439f, 17.0842f, 26.7497f, 18.3901f, 26.7497f, 20.0009f)
                verticalLineTo(26.6676f)
                curveTo(26.7497f, 28.2784f, 25.4439f, 29.5842f, 23.8331f, 29.5842f)
                horizontalLineTo(17.1665f)
                curveTo(15.5557f, 29.5842f, 14.2499f, 28.2784f, 14.2499f, 26.6676f)
                verticalLineTo(20.0009f)
                close()
                // Inner square with a corner radius of about 0.42 (17.1665 − 16.7498). It lies
                // wholly inside the outer subpath, so its area is counted twice and becomes the
                // hole.
                moveTo(17.1665f, 19.5842f)
                curveTo(16.9364f, 19.5842f, 16.7498f, 19.7708f, 16.7498f, 20.0009f)
                verticalLineTo(26.6676f)
                curveTo(16.7498f, 26.8977f, 16.9364f, 27.0842f, 17.1665f, 27.0842f)
                horizontalLineTo(23.8331f)
                curveTo(24.0632f, 27.0842f, 24.2498f, 26.8977f, 24.2498f, 26.6676f)
                verticalLineTo(20.0009f)
                curveTo(24.2498f, 19.7708f, 24.0632f, 19.5842f, 23.8331f, 19.5842f)
                horizontalLineTo(17.1665f)
                close()
            }
            // Third to sixth shapes: four short bars, one leaving each corner of the ring along a
            // diagonal. Each has two straight sides joined by rounded end caps. This one runs from
            // (28.05, 15.78) down-left to (24.62, 19.22), so it is the upper-right bar.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                moveTo(28.0503f, 15.7837f)
                curveTo(28.5384f, 16.2718f, 28.5384f, 17.0633f, 28.0503f, 17.5514f)
                lineTo(26.3836f, 19.2181f)
                curveTo(25.8955f, 19.7063f, 25.104f, 19.7063f, 24.6159f, 19.2181f)
                curveTo(24.1277f, 18.73f, 24.1277f, 17.9385f, 24.6159f, 17.4503f)
                lineTo(26.2825f, 15.7837f)
                curveTo(26.7707f, 15.2955f, 27.5621f, 15.2955f, 28.0503f, 15.7837f)
                close()
            }
            // Upper-left bar, the mirror of the upper-right bar about x = 20.5, the vertical
            // centre of the 41-unit viewport. Paired end points sum to about 41: 12.9493 + 28.0503
            // = 41.0 and 14.7171 + 26.2825 ≈ 41.0.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                moveTo(12.9493f, 15.7837f)
                curveTo(13.4375f, 15.2955f, 14.2289f, 15.2955f, 14.7171f, 15.7837f)
                lineTo(16.3837f, 17.4503f)
                curveTo(16.8719f, 17.9385f, 16.8719f, 18.73f, 16.3837f, 19.2181f)
                curveTo(15.8956f, 19.7063f, 15.1041f, 19.7063f, 14.616f, 19.2181f)
                lineTo(12.9493f, 17.5514f)
                curveTo(12.4612f, 17.0633f, 12.4612f, 16.2718f, 12.9493f, 15.7837f)
                close()
            }
            // Lower-right bar, the upper-right bar mirrored about the ring's centre row y ≈ 23.33
            // ((17.0842 + 29.5842) / 2). Paired y values sum to twice that: 15.7837 + 30.8848 ≈
            // 46.67 and 19.2181 + 27.4503 ≈ 46.67.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                moveTo(24.6159f, 27.4503f)
                curveTo(25.104f, 26.9622f, 25.8955f, 26.9622f, 26.3836f, 27.4503f)
                lineTo(28.0503f, 29.117f)
                curveTo(28.5384f, 29.6052f, 28.5384f, 30.3966f, 28.0503f, 30.8848f)
                curveTo(27.5621f, 31.3729f, 26.7707f, 31.3729f, 26.2825f, 30.8848f)
                lineTo(24.6159f, 29.2181f)
                curveTo(24.1277f, 28.73f, 24.1277f, 27.9385f, 24.6159f, 27.4503f)
                close()
            }
            // Lower-left bar, completing the set. Its end points mirror the lower-right bar across
            // x = 20.5, in the same way the two upper bars mirror each other.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                moveTo(16.3837f, 27.4503f)
                curveTo(16.8719f, 27.9385f, 16.8719f, 28.73f, 16.3837f, 29.2181f)
                lineTo(14.7171f, 30.8848f)
                curveTo(14.2289f, 31.3729f, 13.4375f, 31.3729f, 12.9493f, 30.8848f)
                curveTo(12.4612f, 30.3966f, 12.4612f, 29.6052f, 12.9493f, 29.117f)
                lineTo(14.616f, 27.4503f)
                curveTo(15.1041f, 26.9622f, 15.8956f, 26.9622f, 16.3837f, 27.4503f)
                close()
            }
            // Seventh shape: a curved strip above the top-left of the band, spanning roughly x =
            // 7.58 to 19.95 and y = 5.42 to 13.02. Both of its subpaths start at (16.48, 7.97) and
            // neither calls close(). When filling, an open subpath is treated as if a straight
            // line joined its last point back to its start, so each still encloses an area.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                // Short arc along the strip's lower edge, from (16.48, 7.97) left to (10.67,
                // 8.23), following y ≈ 7.92.
                moveTo(16.4822f, 7.96812f)
                curveTo(16.338f, 7.9287f, 16.1242f, 7.9176f, 15.1968f, 7.9176f)
                horizontalLineTo(13.8332f)
                curveTo(12.7374f, 7.9176f, 12.0223f, 7.9195f, 11.4853f, 7.9812f)
                curveTo(10.9753f, 8.0399f, 10.7834f, 8.1386f, 10.6707f, 8.2267f)
                // Main subpath. From the same start it dips to (17.53, 9.05), rounds over the top
                // through y = 5.42, runs down the left side to a rounded end at (8.83, 13.02) and
                // climbs back to (10.67, 8.23). Along the top this gives a strip 2.5 units thick,
                // from y = 5.42 to 7.92.
                moveTo(16.4822f, 7.96812f)
                curveTo(16.9835f, 8.1051f, 17.39f, 8.5096f, 17.5312f, 9.047f)
                curveTo(17.7066f, 9.7147f, 18.39f, 10.1138f, 19.0577f, 9.9384f)
                curveTo(19.7254f, 9.763f, 20.1245f, 9.0796f, 19.9491f, 8.4119f)
                curveTo(19.586f, 7.0293f, 18.5225f, 5.9341f, 17.1413f, 5.5566f)
                curveTo(16.6278f, 5.4162f, 16.0425f, 5.4168f, 15.3448f, 5.4175f)
                curveTo(15.296f, 5.4175f, 15.2467f, 5.4176f, 15.1968f, 5.4176f)
                horizontalLineTo(13.8332f)
                curveTo(13.8098f, 5.4176f, 13.7865f, 5.4176f, 13.7632f, 5.4176f)
                curveTo(12.7568f, 5.4175f, 11.8965f, 5.4175f, 11.1997f, 5.4976f)
                curveTo(10.46f, 5.5827f, 9.7516f, 5.7714f, 9.1298f, 6.2581f)
                curveTo(8.8543f, 6.4737f, 8.6083f, 6.7248f, 8.3979f, 7.0045f)
                curveTo(7.9258f, 7.6322f, 7.7437f, 8.3442f, 7.6613f, 9.0898f)
                curveTo(7.5832f, 9.7963f, 7.5832f, 10.6702f, 7.5833f, 11.6996f)
                lineTo(7.58328f, 11.7677f)
                curveTo(7.5833f, 12.4581f, 8.1429f, 13.0177f, 8.8333f, 13.0177f)
                curveTo(9.5236f, 13.0177f, 10.0833f, 12.4581f, 10.0833f, 11.7677f)
                curveTo(10.0833f, 10.6517f, 10.085f, 9.9172f, 10.1461f, 9.3644f)
                curveTo(10.2046f, 8.8353f, 10.3043f, 8.6289f, 10.3957f, 8.5074f)
                curveTo(10.4755f, 8.4014f, 10.5681f, 8.3071f, 10.6707f, 8.2267f)
            }
            // Eighth shape: many subpaths filled together under EvenOdd. Most retrace earlier
            // outlines offset 0.333 inward or outward, so the crossing count alternates across
            // these nested edges and paints thin 0.333 strips beside the earlier shapes. On the
            // row y = 25 at the left: x = 2.4 lies inside one subpath (filled), x = 3.5 inside two
            // (empty, painted by the first shape), x = 5.25 inside three (filled) and x = 6 inside
            // four (empty). Together with the first shape, the band now spans 2.25 to 5.4166.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                // Small pieces within about x = 10.1 to 17.2 and y = 8.0 to 11.0, near the end of
                // the seventh shape. The straight segment from (17.24, 8.47) to (10.08, 11.02) has
                // slope about −0.356, matching the band's sloped top edge ((8.61 − 13.37) / (24.28
                // − 10.95) ≈ −0.357).
                moveTo(11.1668f, 8.37151f)
                lineTo(13.877f, 8.25089f)
                horizontalLineTo(15.1968f)
                curveTo(15.6612f, 8.2509f, 15.9399f, 8.2537f, 16.1195f, 8.2611f)
                moveTo(10.6707f, 8.22675f)
                curveTo(10.7514f, 8.1636f, 10.8725f, 8.0952f, 11.1218f, 8.0398f)
                curveTo(11.2209f, 8.0178f, 11.3402f, 7.9979f, 11.4853f, 7.9812f)
                curveTo(12.0223f, 7.9195f, 12.7374f, 7.9176f, 13.8332f, 7.9176f)
                horizontalLineTo(15.1968f)
                curveTo(16.1242f, 7.9176f, 16.338f, 7.9287f, 16.4822f, 7.9681f)
                curveTo(16.5361f, 7.9828f, 16.5888f, 8.0006f, 16.6402f, 8.0213f)
                curveTo(16.7593f, 8.0693f, 16.8713f, 8.1329f, 16.9738f, 8.21f)
                curveTo(17.0724f, 8.2843f, 17.1622f, 8.3711f, 17.2407f, 8.4687f)
                lineTo(10.0844f, 11.0221f)
                curveTo(10.0849f, 10.8982f, 10.0858f, 10.7801f, 10.087f, 10.6673f)
                curveTo(10.0928f, 10.1288f, 10.1078f, 9.7109f, 10.1461f, 9.3644f)
                curveTo(10.2046f, 8.8353f, 10.3043f, 8.6289f, 10.3957f, 8.5074f)
                lineTo(10.6621f, 8.70777f)
                curveTo(10.6215f, 8.7618f, 10.5327f, 8.9008f, 10.4774f, 9.4011f)
                curveTo(10.4436f, 9.7076f, 10.4285f, 10.0751f, 10.4219f, 10.5478f)
                lineTo(16.5699f, 8.3541f)
                curveTo(16.5134f, 8.3277f, 16.4547f, 8.3062f, 16.3944f, 8.2897f)
                curveTo(16.3944f, 8.2897f, 16.3944f, 8.2897f, 16.3944f, 8.2897f)
                // Tiny subpaths starting at (10.5454, 8.3367), only a few hundredths of a unit
                // across, placed around (10.67, 8.23), where both seventh-shape subpaths end.
                moveTo(10.5454f, 8.33666f)
                curveTo(10.5852f, 8.2976f, 10.6271f, 8.2609f, 10.6707f, 8.2267f)
                lineTo(10.5454f, 8.33666f)
                close()
                moveTo(10.5454f, 8.33666f)
                curveTo(10.4916f, 8.3894f, 10.4416f, 8.4465f, 10.3957f, 8.5074f)
                lineTo(10.6621f, 8.70777f)
                curveTo(10.7244f, 8.6249f, 10.7966f, 8.5516f, 10.8762f, 8.4893f)
                curveTo(10.9068f, 8.4652f, 10.9741f, 8.4171f, 11.1668f, 8.3715f)
                // Repeat of the first shape's inner outline. Here the sloped top edge is split at
                // (24.28, 8.61) by an extra short curve. It is one of the four nested outlines
                // counted in the y = 25 example.
                moveTo(10.9498f, 13.3677f)
                curveTo(9.3053f, 13.9545f, 8.1716f, 14.3610f, 7.3267f, 14.7763f)
                curveTo(6.5117f, 15.1769f, 6.0784f, 15.5338f, 5.7814f, 15.9607f)
                curveTo(5.4830f, 16.3895f, 5.2934f, 16.9299f, 5.1909f, 17.8540f)
                curveTo(5.0851f, 18.8083f, 5.0833f, 20.0375f, 5.0833f, 21.8124f)
                verticalLineTo(26.4732f)
                curveTo(5.0833f, 28.9107f, 5.0859f, 30.6155f, 5.2556f, 31.9028f)
                curveTo(5.421f, 33.1565f, 5.7245f, 33.8246f, 6.1901f, 34.2992f)
                curveTo(6.6524f, 34.7705f, 7.2982f, 35.0755f, 8.5167f, 35.2425f)
                curveTo(9.7736f, 35.4148f, 11.4402f, 35.4176f, 13.8332f, 35.4176f)
                horizontalLineTo(27.1664f)
                curveTo(29.5594f, 35.4176f, 31.226f, 35.4148f, 32.4829f, 35.2425f)
                curveTo(33.7014f, 35.0755f, 34.3471f, 34.7706f, 34.8095f, 34.2992f)
                curveTo(35.275f, 33.8247f, 35.5786f, 33.1565f, 35.744f, 31.9028f)
                curveTo(35.9138f, 30.6155f, 35.9163f, 28.9107f, 35.9163f, 26.4732f)
                verticalLineTo(17.0551f)
                curveTo(35.9163f, 13.7426f, 35.9132f, 11.3961f, 35.6658f, 9.6796f)
                curveTo(35.4218f, 7.9874f, 34.9767f, 7.1963f, 34.3269f, 6.7263f)
                curveTo(33.6837f, 6.2611f, 32.8199f, 6.0956f, 31.1851f, 6.4175f)
                curveTo(29.5228f, 6.7447f, 27.3589f, 7.5128f, 24.2978f, 8.6050f)
                curveTo(24.2929f, 8.6068f, 24.2879f, 8.6085f, 24.2830f, 8.6103f)
                lineTo(10.9498f, 13.3677f)
                close()
                // Copy of the inner outline moved 0.333 inward (left edge 5.4166 instead of
                // 5.0833, bottom 35.0842 instead of 35.4176). The gap between it and the previous
                // subpath is the strip painted along the inside of the band.
                moveTo(34.5715f, 34.0658f)
                curveTo(34.1811f, 34.4639f, 33.6177f, 34.7505f, 32.4377f, 34.9123f)
                curveTo(31.2086f, 35.0807f, 29.5692f, 35.0842f, 27.1664f, 35.0842f)
                horizontalLineTo(13.8332f)
                curveTo(11.4304f, 35.0842f, 9.7910f, 35.0807f, 8.5619f, 34.9123f)
                curveTo(7.3818f, 34.7505f, 6.8185f, 34.4638f, 6.4280f, 34.0658f)
                curveTo(6.0335f, 33.6636f, 5.7467f, 33.0769f, 5.5861f, 31.8592f)
                curveTo(5.4199f, 30.5988f, 5.4166f, 28.9202f, 5.4166f, 26.4732f)
                verticalLineTo(21.8124f)
                curveTo(5.4166f, 20.0299f, 5.4189f, 18.8224f, 5.5222f, 17.8907f)
                curveTo(5.6213f, 16.9973f, 5.7999f, 16.5176f, 6.0550f, 16.1511f)
                curveTo(6.3083f, 15.7870f, 6.6878f, 15.4618f, 7.4737f, 15.0755f)
                curveTo(8.2975f, 14.6705f, 9.4099f, 14.2711f, 11.0618f, 13.6816f)
                lineTo(24.3950f, 8.92426f)
                curveTo(27.4745f, 7.8255f, 29.6147f, 7.0663f, 31.2495f, 6.7445f)
                curveTo(32.8453f, 6.4304f, 33.5974f, 6.6101f, 34.1316f, 6.9964f)
                curveTo(34.6740f, 7.3887f, 35.0971f, 8.0714f, 35.3358f, 9.7272f)
                curveTo(35.5790f, 11.4142f, 35.5830f, 13.7318f, 35.5830f, 17.0551f)
                verticalLineTo(26.4732f)
                curveTo(35.5830f, 28.9202f, 35.5797f, 30.5988f, 35.4135f, 31.8592f)
                curveTo(35.2529f, 33.0769f, 34.9660f, 33.6636f, 34.5715f, 34.0658f)
                close()
                // Copy of the first shape's outer outline. Between (7.59, 11.94) and (19.65, 7.61)
                // it turns up over the seventh shape instead of following the sloped top edge,
                // then rejoins that edge at (23.55, 6.22).
                moveTo(23.5461f, 6.21887f)
                curveTo(26.4886f, 5.1689f, 28.8324f, 4.3326f, 30.7022f, 3.9645f)
                curveTo(32.6240f, 3.5862f, 34.3285f, 3.6421f, 35.7920f, 4.7006f)
                curveTo(37.2491f, 5.7545f, 37.8574f, 7.3616f, 38.1401f, 9.3229f)
                curveTo(38.4163f, 11.2388f, 38.4163f, 13.7664f, 38.4163f, 16.9494f)
                verticalLineTo(26.5634f)
                curveTo(38.4163f, 28.8896f, 38.4163f, 30.7598f, 38.2225f, 32.2296f)
                curveTo(38.0217f, 33.7519f, 37.5931f, 35.0316f, 36.5942f, 36.0499f)
                curveTo(35.5920f, 37.0716f, 34.3270f, 37.5131f, 32.8224f, 37.7194f)
                curveTo(31.3759f, 37.9176f, 29.5373f, 37.9176f, 27.2593f, 37.9176f)
                horizontalLineTo(13.7403f)
                curveTo(11.4623f, 37.9176f, 9.6237f, 37.9176f, 8.1772f, 37.7194f)
                curveTo(6.6726f, 37.5131f, 5.4076f, 37.0716f, 4.4055f, 36.0499f)
                curveTo(3.4066f, 35.0317f, 2.9779f, 33.7519f, 2.7771f, 32.2296f)
                curveTo(2.5833f, 30.7598f, 2.5833f, 28.8896f, 2.5833f, 26.5634f)
                lineTo(2.58333f, 21.7407f)
                curveTo(2.5833f, 20.0547f, 2.5833f, 18.6866f, 2.7062f, 17.5784f)
                curveTo(2.8342f, 16.4243f, 3.1058f, 15.4288f, 3.7294f, 14.5326f)
                curveTo(4.3544f, 13.6346f, 5.1909f, 13.0404f, 6.2239f, 12.5327f)
                curveTo(6.5453f, 12.3747f, 6.8965f, 12.2202f, 7.2777f, 12.0644f)
                curveTo(7.3812f, 12.0222f, 7.4868f, 11.9798f, 7.5947f, 11.9373f)
                curveTo(7.5872f, 11.8818f, 7.5833f, 11.8252f, 7.5833f, 11.7677f)
                lineTo(7.58328f, 11.6996f)
                curveTo(7.5833f, 11.6607f, 7.5833f, 11.6221f, 7.5833f, 11.5837f)
                curveTo(7.5834f, 10.6045f, 7.5861f, 9.7697f, 7.6613f, 9.0898f)
                curveTo(7.7437f, 8.3442f, 7.9258f, 7.6322f, 8.3979f, 7.0045f)
                curveTo(8.6083f, 6.7248f, 8.8543f, 6.4737f, 9.1298f, 6.2581f)
                curveTo(9.7516f, 5.7714f, 10.46f, 5.5827f, 11.1997f, 5.4976f)
                curveTo(11.8965f, 5.4175f, 12.7568f, 5.4175f, 13.7632f, 5.4176f)
                lineTo(15.3448f, 5.41746f)
                curveTo(16.0425f, 5.4168f, 16.6278f, 5.4162f, 17.1413f, 5.5566f)
                curveTo(18.1312f, 5.8271f, 18.9578f, 6.4662f, 19.4805f, 7.3156f)
                curveTo(19.5394f, 7.4114f, 19.5944f, 7.5098f, 19.6454f, 7.6107f)
                lineTo(23.5461f, 6.21887f)
                close()
                // Outer outline moved 0.333 outward (left edge 2.25, right 38.75, bottom 38.2509),
                // again passing over the top of the seventh shape. It ends at (8.13, 6.80) without
                // close(), so the fill joins that point straight back to its start at (7.25,
                // 11.72).
                moveTo(7.24995f, 11.7160f)
                curveTo(6.8245f, 11.8878f, 6.4332f, 12.0584f, 6.0768f, 12.2335f)
                curveTo(5.0149f, 12.7556f, 4.1246f, 13.3813f, 3.4558f, 14.3422f)
                curveTo(2.7888f, 15.3007f, 2.5063f, 16.3569f, 2.3749f, 17.5416f)
                curveTo(2.25f, 18.6682f, 2.25f, 20.0514f, 2.25f, 21.7224f)
                lineTo(2.25f, 26.5865f)
                curveTo(2.25f, 28.8937f, 2.2499f, 30.7817f, 2.4466f, 32.2732f)
                curveTo(2.6521f, 33.8312f, 3.0974f, 35.1925f, 4.1675f, 36.2833f)
                curveTo(5.2417f, 37.3785f, 6.5893f, 37.8382f, 8.1319f, 38.0496f)
                curveTo(9.601f, 38.251f, 11.4582f, 38.2509f, 13.7167f, 38.2509f)
                horizontalLineTo(27.283f)
                curveTo(29.5414f, 38.2509f, 31.3986f, 38.251f, 32.8677f, 38.0496f)
                curveTo(34.4103f, 37.8382f, 35.7579f, 37.3784f, 36.8321f, 36.2833f)
                curveTo(37.9022f, 35.1925f, 38.3475f, 33.8312f, 38.553f, 32.2732f)
                curveTo(38.7497f, 30.7816f, 38.7497f, 28.8936f, 38.7496f, 26.5864f)
                verticalLineTo(16.9223f)
                curveTo(38.7497f, 13.7618f, 38.7497f, 11.215f, 38.4701f, 9.2753f)
                curveTo(38.1822f, 7.2785f, 37.5522f, 5.5623f, 35.9874f, 4.4306f)
                curveTo(34.4142f, 3.2927f, 32.5975f, 3.2517f, 30.6378f, 3.6375f)
                curveTo(28.7437f, 4.0104f, 26.3812f, 4.8534f, 23.4606f, 5.8955f)
                lineTo(19.8008f, 7.20131f)
                curveTo(19.2375f, 6.2519f, 18.3265f, 5.5349f, 17.2292f, 5.2350f)
                curveTo(16.6722f, 5.0828f, 16.0482f, 5.0834f, 15.3753f, 5.0841f)
                lineTo(13.7459f, 5.08422f)
                curveTo(12.7534f, 5.0842f, 11.8775f, 5.0841f, 11.1617f, 5.1665f)
                curveTo(10.3914f, 5.2550f, 9.6141f, 5.4558f, 8.9244f, 5.9956f)
                curveTo(8.6258f, 6.2293f, 8.3594f, 6.5012f, 8.1316f, 6.8041f)
                // The ring and its four bars traced as one outline, 0.333 outside the second shape
                // (left edge 13.9165 against 14.2499). Each bar branches off from the ring's edge.
                // For example, the top edge ends at (16.28, 16.87) and turns into the upper-left
                // bar.
                moveTo(16.2785f, 16.8737f)
                curveTo(16.5608f, 16.7937f, 16.8586f, 16.7509f, 17.1665f, 16.7509f)
                horizontalLineTo(23.8331f)
                curveTo(24.1410f, 16.7509f, 24.4389f, 16.7937f, 24.7211f, 16.8737f)
                lineTo(26.0468f, 15.5480f)
                curveTo(26.6652f, 14.9296f, 27.6677f, 14.9296f, 28.2860f, 15.5480f)
                curveTo(28.9043f, 16.1663f, 28.9043f, 17.1688f, 28.2860f, 17.7871f)
                lineTo(26.9603f, 19.1129f)
                curveTo(27.0403f, 19.3951f, 27.0831f, 19.693f, 27.0831f, 20.0009f)
                verticalLineTo(26.6676f)
                curveTo(27.0831f, 26.9754f, 27.0403f, 27.2733f, 26.9603f, 27.5556f)
                lineTo(28.2860f, 28.8813f)
                curveTo(28.9043f, 29.4996f, 28.9043f, 30.5021f, 28.2860f, 31.1205f)
                curveTo(27.6677f, 31.7388f, 26.6652f, 31.7388f, 26.0468f, 31.1205f)
                lineTo(24.7211f, 29.7948f)
                curveTo(24.4389f, 29.8747f, 24.1410f, 29.9176f, 23.8331f, 29.9176f)
                horizontalLineTo(17.1665f)
                curveTo(16.8586f, 29.9176f, 16.5608f, 29.8747f, 16.2785f, 29.7948f)
                lineTo(14.9528f, 31.1205f)
                curveTo(14.3345f, 31.7388f, 13.3320f, 31.7388f, 12.7136f, 31.1205f)
                curveTo(12.0953f, 30.5021f, 12.0953f, 29.4996f, 12.7136f, 28.8813f)
                lineTo(14.0394f, 27.5556f)
                curveTo(13.9594f, 27.2733f, 13.9165f, 26.9754f, 13.9165f, 26.6676f)
                verticalLineTo(20.0009f)
                curveTo(13.9165f, 19.693f, 13.9594f, 19.3951f, 14.0394f, 19.1129f)
                lineTo(12.7136f, 17.7871f)
                curveTo(12.0953f, 17.1688f, 12.0953f, 16.1663f, 12.7136f, 15.5480f)
                curveTo(13.332f, 14.9296f, 14.3345f, 14.9296f, 14.9528f, 15.5480f)
                lineTo(16.2785f, 16.8737f)
                close()
                // Same ring-and-bars outline, lying exactly on the outer edges of the second to
                // sixth shapes (14.2499). At y = 23, x = 14.0 lies inside five subpaths of this
                // shape (filled) and x = 14.3 inside six (empty, where the second shape paints).
                // The ring's outside edge therefore grows by 0.333.
                moveTo(16.5535f, 17.1487f)
                curveTo(16.428f, 17.1756f, 16.3054f, 17.2105f, 16.1864f, 17.253f)
                lineTo(14.7171f, 15.7837f)
                curveTo(14.2289f, 15.2955f, 13.4375f, 15.2955f, 12.9493f, 15.7837f)
                curveTo(12.4612f, 16.2718f, 12.4612f, 17.0633f, 12.9493f, 17.5514f)
                lineTo(14.4186f, 19.0208f)
                curveTo(14.3762f, 19.1398f, 14.3413f, 19.2623f, 14.3144f, 19.3879f)
                curveTo(14.2721f, 19.5856f, 14.2499f, 19.7906f, 14.2499f, 20.0009f)
                verticalLineTo(26.6676f)
                curveTo(14.2499f, 26.8778f, 14.2721f, 27.0829f, 14.3144f, 27.2805f)
                curveTo(14.3413f, 27.4061f, 14.3762f, 27.5287f, 14.4186f, 27.6477f)
                lineTo(12.9493f, 29.117f)
                curveTo(12.4612f, 29.6052f, 12.4612f, 30.3966f, 12.9493f, 30.8848f)
                curveTo(13.4375f, 31.3729f, 14.2289f, 31.3729f, 14.7171f, 30.8848f)
                lineTo(16.1864f, 29.4155f)
                curveTo(16.3054f, 29.4579f, 16.428f, 29.4928f, 16.5535f, 29.5197f)
                curveTo(16.7512f, 29.562f, 16.9563f, 29.5842f, 17.1665f, 29.5842f)
                horizontalLineTo(23.8331f)
                curveTo(24.0434f, 29.5842f, 24.2484f, 29.562f, 24.4461f, 29.5197f)
                curveTo(24.5716f, 29.4928f, 24.6942f, 29.4579f, 24.8132f, 29.4155f)
                lineTo(26.2825f, 30.8848f)
                curveTo(26.7707f, 31.3729f, 27.5621f, 31.3729f, 28.0503f, 30.8848f)
                curveTo(28.5384f, 30.3966f, 28.5384f, 29.6052f, 28.0503f, 29.117f)
                lineTo(26.581f, 27.6477f)
                curveTo(26.6234f, 27.5287f, 26.6584f, 27.4061f, 26.6852f, 27.2805f)
                curveTo(26.7275f, 27.0829f, 26.7497f, 26.8778f, 26.7497f, 26.6676f)
                verticalLineTo(20.0009f)
                curveTo(26.7497f, 19.7906f, 26.7275f, 19.5856f, 26.6852f, 19.3879f)
                curveTo(26.6584f, 19.2623f, 26.6234f, 19.1398f, 26.581f, 19.0208f)
                lineTo(28.0503f, 17.5514f)
                curveTo(28.5384f, 17.0633f, 28.5384f, 16.2718f, 28.0503f, 15.7837f)
                curveTo(27.5621f, 15.2955f, 26.7707f, 15.2955f, 26.2825f, 15.7837f)
                lineTo(24.8132f, 17.2530f)
                curveTo(24.6942f, 17.2105f, 24.5716f, 17.1756f, 24.4461f, 17.1487f)
                curveTo(24.2484f, 17.1065f, 24.0434f, 17.0842f, 23.8331f, 17.0842f)
                horizontalLineTo(17.1665f)
                curveTo(16.9563f, 17.0842f, 16.7512f, 17.1065f, 16.5535f, 17.1487f)
                close()
                // Ring opening moved 0.333 inward, spanning 17.0832 to 23.9164 with a corner
                // radius of about 0.08.
                moveTo(17.1665f, 19.9176f)
                curveTo(17.1205f, 19.9176f, 17.0832f, 19.9549f, 17.0832f, 20.0009f)
                verticalLineTo(26.6676f)
                curveTo(17.0832f, 26.7136f, 17.1205f, 26.7509f, 17.1665f, 26.7509f)
                horizontalLineTo(23.8331f)
                curveTo(23.8791f, 26.7509f, 23.9164f, 26.7136f, 23.9164f, 26.6676f)
                verticalLineTo(20.0009f)
                curveTo(23.9164f, 19.9549f, 23.8791f, 19.9176f, 23.8331f, 19.9176f)
                horizontalLineTo(17.1665f)
                close()
                // Exact copy of the second shape's hole. The strip from 16.7498 to 17.0832 between
                // this subpath and the previous one gets an odd count and is filled, so the ring's
                // inside edge also grows by 0.333. At y = 23, x = 16.9 lies inside seven subpaths
                // and x = 17.1 inside eight.
                moveTo(17.1665f, 19.5842f)
                curveTo(16.9364f, 19.5842f, 16.7498f, 19.7708f, 16.7498f, 20.0009f)
                verticalLineTo(26.6676f)
                curveTo(16.7498f, 26.8977f, 16.9364f, 27.0842f, 17.1665f, 27.0842f)
                horizontalLineTo(23.8331f)
                curveTo(24.0632f, 27.0842f, 24.2498f, 26.8977f, 24.2498f, 26.6676f)
                verticalLineTo(20.0009f)
                curveTo(24.2498f, 19.7708f, 24.0632f, 19.5842f, 23.8331f, 19.5842f)
                horizontalLineTo(17.1665f)
                close()
            }
        }
        .build()
        // Reads back the field just assigned. It holds the instance built above, which every later
        // call returns from the fast path.
        return _canister!!
    }

/**
 * Starts null, so the first read of the getter triggers the build, and holds the built image from
 * then on. Being private to this file, it can only be set by code in this file, here the getter
 * alone.
 */
private var _canister: ImageVector? = null
