/*
 * Builds a 12 by 8 dp vector icon of an upward chevron with rounded ends, filled with one opaque
 * colour. It builds only on the first call and returns the cached instance after that.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Null until the first getExpandIcon call, then holds the built icon so later calls skip the
 * build.
 */
private var cachedExpandIcon: ImageVector? = null

public fun getExpandIcon(): ImageVector = cachedExpandIcon ?: run {
    // The 12 by 8 viewport matches the dp size, so each path unit maps to one dp.
    val builder = ImageVector.Builder("ExpandIcon", 12.dp, 8.dp, 12f, 8f)
    val brush = SolidColor(Color(0xFFDD0000))
    val path = PathBuilder().apply {
        moveTo(6.63078f, 0.685042f)
        lineTo(11.7763f, 6.38488f)
        curveTo(12.0016f, 6.635f, 12.0016f, 7.0402f, 11.7763f, 7.2909f)
        curveTo(11.5511f, 7.541f, 11.1851f, 7.541f, 10.9598f, 7.2909f)
        lineTo(6.22256f, 2.0432f)
        lineTo(1.48527f, 7.2903f)
        curveTo(1.26f, 7.5404f, 0.8941f, 7.5404f, 0.6682f, 7.2903f)
        curveTo(0.4429f, 7.0402f, 0.4429f, 6.6344f, 0.6682f, 6.3842f)
        lineTo(5.81376f, 0.68441f)
        curveTo(6.0367f, 0.4381f, 6.4084f, 0.4381f, 6.6308f, 0.685f)
        close()
    }
    // The path is filled with the brush using even-odd rules and has no stroke brush.
    builder.addPath(path.nodes, PathFillType.EvenOdd, "", brush, 1f, null, 1f, 1f, StrokeCap.Butt,
        StrokeJoin.Miter, 1f, 0f, 1f, 0f)
    val icon = builder.build()
    cachedExpandIcon = icon
    icon
}
