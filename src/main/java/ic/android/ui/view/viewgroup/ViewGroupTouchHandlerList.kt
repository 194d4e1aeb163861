/*
 * Presents a view group's touch handlers as a read-only list of four, built from the constructor's
 * handlers and the view group's own, and resolves each index only when it is read.
 */
package ic.android.ui.view.viewgroup

import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.click.ClickHandler
import ic.android.ui.touch.group.GroupTouchHandler
import ic.struct.list.BaseList
import ic.struct.list.IndexOutOfBoundsException

class ViewGroupTouchHandlerList (
    private val clickHandler: ClickHandler,
    private val groupIntrinsicTouchHandler: GroupTouchHandler,
    private val viewGroup: ViewGroup,
    @Suppress("UNUSED_PARAMETER") outerViewGroup: ViewGroup
):
    BaseList<TouchHandler>()
{

    /**
     * The length is fixed at four, so implementGet needs a branch for every index from 0 to 3.
     */
    override val length get() = 4

    // Handlers in order of priority, from highest to lowest
    override fun implementGet (index: Int): TouchHandler = when (index) {
        // This is read from viewGroup on every access, not stored at construction.
        0 -> viewGroup.highPriorityTouchHandler
        1 -> groupIntrinsicTouchHandler
        2 -> clickHandler
        3 -> viewGroup.lowPriorityTouchHandler
        else -> throw IndexOutOfBoundsException.Runtime(length, index)
    }

}
