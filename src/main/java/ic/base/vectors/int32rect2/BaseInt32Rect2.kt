/*
 * Base rect class whose text form lists left, top, width and height, for logs and debugging.
 */
package ic.base.vectors.int32rect2

abstract class BaseInt32Rect2 : Int32Rect2 {

    override fun toString() =
        ("RectInt32Shape2 { "
            + "left: $left, "
            + "top: $top, "
            + "width: $width, "
            + "height: $height }")
}
