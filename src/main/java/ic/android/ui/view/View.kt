/*
 * Base Android view that can replace the platform's touch dispatch with a composed touch handler,
 * and that measures itself to zero unless it is given an exact size. At construction it builds one
 * handler: a bounded wrapper around a group handler. The group's four children are the
 * high-priority handler, the overridable intrinsic handler, a click handler and the low-priority
 * handler. When toOverrideAndroidTouch is set and the view is touchable, dispatchTouchEvent feeds
 * events to that handler instead of using Android's own dispatch.
 */
package ic.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.group.GroupTouchHandler
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.ext.getGlobalBoundingRectPx
import ic.base.throwables.IndexOutOfBoundsException
import ic.gui.touch.Touchable
import ic.struct.list.BaseList
import ic.struct.list.List

/**
 * [Ru] Кастомизированный view
 */
open class View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.view.View(context, attrs, defStyleAttr), Touchable {


    // Properties


    var toOverrideAndroidTouch = false


    // Touch


    private var touchHandlerHighPriority: TouchHandler = TouchHandler.AlwaysForget

    /**
     * Replaces the handler read at child index 0; until this is called it is AlwaysForget.
     */
    fun setHighPriorityTouchHandler(touchHandler: TouchHandler) {
        this.touchHandlerHighPriority = touchHandler
    }

    /**
     * Subclasses override this to supply the handler at child index 1; the getter is called on
     * each lookup, so a getter that returns different handlers over time is honoured.
     */
    protected open val intrinsicTouchHandler: TouchHandler get() = TouchHandler.AlwaysForget

    private var touchHandlerLowPriority: TouchHandler = TouchHandler.AlwaysForget

    /**
     * Replaces the handler read at child index 3, which comes after the click handler in the child
     * list.
     */
    fun setLowPriorityTouchHandler(touchHandler: TouchHandler) {
        this.touchHandlerLowPriority = touchHandler
    }

    /**
     * Built once in the initializer; dispatchTouchEvent uses this same instance for every event.
     */
    open override val touchHandler: TouchHandler = run {

        val view = this@View
        val viewClickHandler = ViewClickHandler(view, view)

        // Items are read on each access, so later changes of the priority handlers take effect
        val childTouchHandlers = object : BaseList<TouchHandler>() {

            override fun implementGet(index: Long): TouchHandler {
                return when (index) {
                    0L -> touchHandlerHighPriority
                    1L -> intrinsicTouchHandler
                    2L -> viewClickHandler
                    3L -> touchHandlerLowPriority
                    else -> throw IndexOutOfBoundsException.Runtime(4, index)
                }
            }

            override val length: Long get() = 4

            override val isListImmutable: Boolean get() = false

        }

        val viewGroupTouchHandler = object : GroupTouchHandler() {

            override val children: List<TouchHandler> get() = childTouchHandlers

            // Passes the view's tag as text, or null when no tag is set.
            override val viewTag: String? get() { return view.tag?.let{ it.toString() } }

            override val isFlatSubgroup get() = view.isTouchableAsFlatSubgroup

        }

        ViewBoundedTouchHandler(
            view = view,
            touchHandler = viewGroupTouchHandler,
            boundsPx = view.getGlobalBoundingRectPx()
        )

    }

    /**
     * When true, the group handler reports itself as a flat subgroup; false unless a subclass
     * overrides it.
     */
    open protected val isTouchableAsFlatSubgroup: Boolean get() = false


    // Layout


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only an exact size is honoured: EXACTLY 1080 gives 1080, while AT_MOST 1080 and
        // UNSPECIFIED both give 0, so wrap_content yields a zero width.
        val measuredWidth = when {
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST -> 0
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY -> { // match_parent
                MeasureSpec.getSize(widthMeasureSpec)
            }
            else -> 0
        }
        // Height follows the same rule as width.
        val measuredHeight = when {
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST -> 0
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }
            else -> 0
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }


    // Android touch


    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        return if (toOverrideAndroidTouch) {
            if (this.isViewTouchable) {
                // The event counts as consumed unless the handler answers Forget.
                touchHandler.handleTouchEvent(motionEvent) != TouchDirective.Forget
            } else {
                // A view that is not touchable falls back to Android's standard dispatch.
                super.dispatchTouchEvent(motionEvent)
            }
        } else {
            super.dispatchTouchEvent(motionEvent)
        }
    }


}
