/*
 * Lazily builds and caches a 24 by 24 vector icon drawn in one solid color from four filled paths:
 * a small dot with sliver contours, a ring, a vertical bar and a round dot. On its first read, the
 * getter builds the ImageVector, stores it in _infoCircle and returns it. Every later read returns
 * that stored instance. Circles and round caps use cubic control points set at 0.5523 times the
 * radius.
 */
package ua.mellevo.common.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.icons.MellevoIcons

/**
 * Null until the first read of InfoCircle. After that it holds the one instance that every read
 * returns.
 */
private var _infoCircle: ImageVector? = null

public val MellevoIcons.Filled.InfoCircle: ImageVector
  get() {
    // Only the first read falls through to the builder. Every later read returns here.
    if (_infoCircle != null) {
      return _infoCircle!!
    }
    // The viewport equals the default size, so one path unit is one dp.
    _infoCircle = Builder(
      name = "infoCircle",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // The first contour is a disc of radius 1.25 centred at (12, 7.25). The following contours
      // are slivers at most about 0.5 units across, lying near its left and upper edge. EvenOdd
      // decides coverage wherever they overlap the disc. Because stroke is null, the stroke
      // settings are not drawn.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 1.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 1.0f,
        pathFillType = EvenOdd
      ) {
        moveTo(10.75f, 7.25362f)
        curveTo(10.7469f, 6.558f, 11.3113f, 6.0f, 11.999f, 6.0f)
        curveTo(12.6877f, 6.0f, 13.25f, 6.5571f, 13.25f, 7.25f)
        curveTo(13.25f, 7.9403f, 12.6903f, 8.5f, 12.0f, 8.5f)
        curveTo(11.3109f, 8.5f, 10.752f, 7.9422f, 10.75f, 7.2536f)
        close()
        moveTo(11.0319f, 7.2552f)
        lineTo(10.75f, 7.25725f)
        curveTo(10.75f, 7.256f, 10.75f, 7.2548f, 10.75f, 7.2536f)
        curveTo(10.75f, 7.2524f, 10.75f, 7.2512f, 10.75f, 7.25f)
        horizontalLineTo(11.0305f)
        curveTo(11.031f, 7.2517f, 11.0314f, 7.2535f, 11.0319f, 7.2552f)
        close()
        moveTo(11.25f, 7.25362f)
        lineTo(11.0319f, 7.2552f)
        curveTo(11.1447f, 7.6839f, 11.5349f, 8.0f, 11.999f, 8.0f)
        curveTo(11.5895f, 8.0f, 11.252f, 7.6688f, 11.25f, 7.2536f)
        close()
        moveTo(11.25f, 7.25f)
        horizontalLineTo(11.75f)
        lineTo(11.25f, 7.25362f)
        curveTo(11.25f, 7.2524f, 11.25f, 7.2512f, 11.25f, 7.25f)
        close()
        moveTo(12.75f, 7.24642f)
        curveTo(12.75f, 7.2452f, 12.75f, 7.244f, 12.75f, 7.2428f)
        curveTo(12.7461f, 6.8318f, 12.4119f, 6.5f, 12.0f, 6.5f)
        curveTo(11.9997f, 6.5f, 11.9993f, 6.5f, 11.999f, 6.5f)
        curveTo(11.5852f, 6.5005f, 11.25f, 6.8361f, 11.25f, 7.25f)
        // This subpath has no close(), and the moveTo below starts the next one.
        horizontalLineTo(11.0305f)
        moveTo(12.75f, 7.24642f)
        curveTo(12.75f, 7.2476f, 12.75f, 7.2488f, 12.75f, 7.25f)
        lineTo(12.75f, 7.24275f)
        curveTo(12.75f, 7.244f, 12.75f, 7.2452f, 12.75f, 7.2464f)
        close()
      }
      // The outer circle has radius 11 and the inner circle radius 9, so EvenOdd leaves a ring 2
      // units wide. The control offset 4.971 is 0.5523 × 9, and 6.0756 is 0.5523 × 11.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 1.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 1.0f,
        pathFillType = EvenOdd
      ) {
        moveTo(12.0f, 3.0f)
        curveTo(7.029f, 3.0f, 3.0f, 7.029f, 3.0f, 12.0f)
        curveTo(3.0f, 16.971f, 7.029f, 21.0f, 12.0f, 21.0f)
        curveTo(16.971f, 21.0f, 21.0f, 16.971f, 21.0f, 12.0f)
        curveTo(21.0f, 7.029f, 16.971f, 3.0f, 12.0f, 3.0f)
        close()
        moveTo(12.0f, 1.0f)
        curveTo(5.9244f, 1.0f, 1.0f, 5.9244f, 1.0f, 12.0f)
        curveTo(1.0f, 18.0756f, 5.9244f, 23.0f, 12.0f, 23.0f)
        curveTo(18.0756f, 23.0f, 23.0f, 18.0756f, 23.0f, 12.0f)
        curveTo(23.0f, 5.9244f, 18.0756f, 1.0f, 12.0f, 1.0f)
        close()
      }
      // A bar 2 units wide running from y 10 to 18. Its ends are rounded with radius 1, using a
      // control offset of 0.5523.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 1.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 1.0f,
        pathFillType = EvenOdd
      ) {
        moveTo(12.0f, 10.0f)
        curveTo(12.5523f, 10.0f, 13.0f, 10.4477f, 13.0f, 11.0f)
        verticalLineTo(17.0f)
        curveTo(13.0f, 17.5523f, 12.5523f, 18.0f, 12.0f, 18.0f)
        curveTo(11.4477f, 18.0f, 11.0f, 17.5523f, 11.0f, 17.0f)
        verticalLineTo(11.0f)
        curveTo(11.0f, 10.4477f, 11.4477f, 10.0f, 12.0f, 10.0f)
        close()
      }
      // A dot of radius 1 centred at (11.999, 7). Fill rules apply within one path only, so the
      // part where this NonZero dot overlaps the first path's disc is painted again in the same
      // color rather than cancelled.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 1.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 1.0f,
        pathFillType = NonZero
      ) {
        moveTo(13.0f, 7.0f)
        curveTo(13.0f, 7.5523f, 12.5513f, 8.0f, 11.999f, 8.0f)
        curveTo(11.4467f, 8.0f, 11.0f, 7.5523f, 11.0f, 7.0f)
        curveTo(11.0f, 6.4477f, 11.4467f, 6.0f, 11.999f, 6.0f)
        curveTo(12.5513f, 6.0f, 13.0f, 6.4477f, 13.0f, 7.0f)
        close()
      }
    }
      .build()
    // Returns the cached instance that was just built.
    return _infoCircle!!
  }
