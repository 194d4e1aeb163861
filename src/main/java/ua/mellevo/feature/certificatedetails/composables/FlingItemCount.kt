package ua.mellevo.feature.certificatedetails.composables

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.ui.unit.Velocity

/**
 * How many whole items a fling of the given velocity travels; positive towards the start of the
 * list (a downward fling on a vertical wheel), 0 when no item size is known.
 */
internal fun flingItemCount(
    available: Velocity,
    isVertical: Boolean,
    itemSizePx: Int,
    decay: DecayAnimationSpec<Float>,
    reverseLayout: Boolean,
): Int {
    if (itemSizePx <= 0) return 0
    val velocity = if (isVertical) available.y else available.x
    val distance = decay.calculateTargetValue(0f, velocity)
    val count = (distance / itemSizePx).toInt()
    return if (reverseLayout) -count else count
}
