/*
 * Routes touches for a relative layout through a custom handler chain instead of the platform's
 * child dispatch, but only when the isTouchable flag is set. The chain is built lazily on first
 * read of touchHandler and cached. It offers each touch first to the high-priority handler, then
 * to the visible children from topmost down, then to the subclass's intrinsic handler, then to
 * this view's click handling, and finally to the low-priority handler. The whole chain is gated on
 * the view being touchable and bounded by its on-screen rectangle.
 */
package ic.android.ui.view.layout.relative

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.asTouchable
import ic.android.ui.touch.bounded.BoundedTouchHandler
import ic.android.ui.touch.click.ClickHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.group.GroupTouchHandler
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.ext.globalBoundingRectPx
import ic.base.R
import ic.base.throwables.IndexOutOfBoundsException
import ic.gui.touch.Touchable
import ic.struct.list.BaseList

@Deprecated("Do not use")
open class RelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : android.widget.RelativeLayout(
    context,
    attrs,
    defStyleAttr
),
    Touchable
{

    // Off by default. While false, dispatchTouchEvent never builds or uses the custom chain.
    var isTouchable = false


    init {
        // With no attributes, as when the view is created from code, isTouchable keeps its false
        // default.
        if (attrs != null) {
            context.obtainStyledAttributes(
                /* set = */ attrs,
                /* attrs = */ R.styleable.RelativeLayout
            ).apply {
                isTouchable = getBoolean(
                    /* index = */ R.styleable.RelativeLayout_isTouchable,
                    /* defValue = */ false
                )
                // The TypedArray must be recycled once the flag has been read.
                recycle()
            }
        }
    }


    // Subclasses override this to handle touches no child claimed. The children list calls it on
    // every lookup of its last index, so the result is not cached here.
    open fun getIntrinsicTouchHandler(): TouchHandler {
        return TouchHandler.AlwaysForget
    }


    // Null until touchHandler is first read, then holds the built chain for the life of the view.
    private var touchHandlerField: TouchHandler? = null


    // Built once: children (topmost first) and the intrinsic handler, then own click handling,
    // bounded by the view's global rect at creation time.
    override val touchHandler: TouchHandler
        get() {
            if (touchHandlerField == null) {
                touchHandlerField = (
                    let {
                        GroupTouchHandler(
                            list = object : BaseList<TouchHandler>() {
                                // Recomputed on every read, so children added or removed after the
                                // chain is cached are still seen. The extra slot holds the
                                // intrinsic handler.
                                override val length get() =
                                    it.childCount + 1L
                                override fun implementGet(index: Long): TouchHandler =
                                    if (index == it.childCount.toLong()) {
                                        getIntrinsicTouchHandler()
                                    } else {
                                        // Indices run from the last child down. With three
                                        // children, index 0 gives child 2, index 2 gives child 0
                                        // and index 3 the intrinsic handler, so views drawn on top
                                        // are offered touches first.
                                        it.getChildAt(
                                            it.childCount - 1 - index.toInt()
                                        ).let { child ->
                                            if (child.visibility == View.VISIBLE) {
                                                child.asTouchable.touchHandler
                                            } else {
                                                // Hidden or gone children still take a slot but
                                                // never claim a touch.
                                                TouchHandler.AlwaysForget
                                            }
                                        }
                                    }
                                override val isListImmutable get() = false
                            },
                            debuggingHint = it.tag?.toString()
                        )
                    }.let { childrenTouchHandler ->
                        let {
                            ClickHandler(
                                view = it,
                                viewOnClickHandler = it
                            )
                        }.let { ownTouchHandler ->

                            GroupTouchHandler(
                                list = object : BaseList<TouchHandler>() {
                                    override fun implementGet(index: Long): TouchHandler {
                                        // The two priority fields are read at each lookup, not
                                        // captured, so reassigning them takes effect even after
                                        // the chain is cached.
                                        return when (index) {
                                            0L -> highPriorityTouchHandler
                                            1L -> childrenTouchHandler
                                            2L -> ownTouchHandler
                                            3L -> lowPriorityTouchHandler
                                            else -> throw IndexOutOfBoundsException.Runtime(
                                                length = 4,
                                                index = index
                                            )
                                        }
                                    }
                                    override val length get() = 4L
                                    override val isListImmutable get() = false
                                },
                                debuggingHint = this
                            )
                        }
                    }.let { handlerOfOwnAndChildren ->
                        handleTouchEvent@{ motionEvent: MotionEvent ->
                            if (this.isViewTouchable) {
                                // The touchable check sits inside the handler so that it also
                                // holds when the chain is reached through the Touchable interface
                                // rather than through dispatchTouchEvent.
                                handlerOfOwnAndChildren(motionEvent)
                            } else {
                                TouchDirective.Forget
                            }
                        }.let { guardedHandler ->
                            BoundedTouchHandler(
                                handleTouchEvent = guardedHandler,
                                bounds = globalBoundingRectPx
                            )
                        }
                    }
                )
            }
            return touchHandlerField!!
        }


    // Extension slots at the front and back of the chain, defaulting to handlers that never claim
    // a touch.
    internal var highPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget
    internal var lowPriorityTouchHandler: TouchHandler = TouchHandler.AlwaysForget


    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        return when (isTouchable) {
            true -> {
                val touchHandler = this.touchHandler
                when (this.isViewTouchable) {
                    // Consumes the event, returning true, unless the chain answers Forget. The
                    // platform's own child dispatch is skipped either way.
                    true -> touchHandler.handleTouchEvent(
                        motionEvent
                    ) != TouchDirective.Forget
                    false -> super.dispatchTouchEvent(motionEvent)
                }
            }
            false -> super.dispatchTouchEvent(motionEvent)
        }
    }


}
