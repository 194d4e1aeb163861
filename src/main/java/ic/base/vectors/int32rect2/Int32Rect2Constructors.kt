/*
 * Builds rects either from getter lambdas or from fixed numbers. Lambdas run again on every
 * property read, so the rect follows live values, while fixed numbers are captured once in
 * constant lambdas.
 */
package ic.base.vectors.int32rect2

/**
 * Sizes are not checked: with a width or height of zero or less, contains returns false for every
 * point.
 */
fun Int32Rect2(
    getLeft: () -> Int,
    getTop: () -> Int,
    getWidth: () -> Int,
    getHeight: () -> Int
): Int32Rect2 =
    object : BaseInt32Rect2() {

        override val left get() =
            getLeft()

        override val top get() =
            getTop()

        override val width get() =
            getWidth()

        override val height get() =
            getHeight()
    }

/**
 * A rect of fixed values.
 */
fun Int32Rect2(left: Int, top: Int, width: Int, height: Int): Int32Rect2 =
    Int32Rect2(getLeft = { left }, getTop = { top }, getWidth = { width }, getHeight = { height })
