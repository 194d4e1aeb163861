/*
 * A rectangle shifted by an offset. Left and top are the source's values plus the translation,
 * while width and height come unchanged from the source.
 */
package ic.base.vectors.int32rect2.translate

import ic.base.vectors.int32rect2.BaseInt32Rect2
import ic.base.vectors.int32rect2.Int32Rect2

abstract class TranslateInt32Rect2 : BaseInt32Rect2() {

    protected abstract val sourceInt32Rect2: Int32Rect2

    protected abstract val translationX: Int
    protected abstract val translationY: Int

    /**
     * Recomputed on every read, so later changes to the source or the translation show up here;
     * e.g. a source left of 10 with translationX -3 reads as 7.
     */
    override val left get() = (sourceInt32Rect2.left + translationX)
    override val top get() = (sourceInt32Rect2.top + translationY)
    override val width get() = sourceInt32Rect2.width
    override val height get() = sourceInt32Rect2.height

}
