/*
 * Shows a horizontal slider on Android by putting a RecyclerView inside a FrameLayout and having
 * an adapter build each child through the initChild lambda. A SnapHelper is attached in the
 * constructor, dropped when the RecyclerView leaves the window, and recreated on each later
 * attach. Setting items refills the adapter, wrapping the list with lazyCycle when isCycle is
 * true. The selected position is kept as actualItemIndex, which is an adapter position, and
 * currentItemIndex converts it to and from an item index. onMeasure pads the RecyclerView so that
 * a first child narrower than the view sits centred.
 */
package ic.gui.view.hslide

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ic.base.kfunctions.DoNothing1
import ic.gui.align.center
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scope.GuiScope
import ic.gui.view.AndroidView
import ic.gui.view.View
import ic.gui.view.hslide.impl.Adapter
import ic.gui.view.hslide.impl.OnScrollListener
import ic.gui.view.hslide.impl.SnapHelper
import ic.gui.view.hslide.impl.ViewHolder
import ic.gui.view.hslide.impl.scrollToTarget
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.math.circle.ext.uncircleToNearest
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.struct.list.ext.lazy.lazyCycle

internal class AndroidHorizontalSlideView<Item: Any> (
	context: Context,
	guiScope: GuiScope
) :
	FrameLayout(context),
	AndroidView,
	HorizontalSlideView<Item>
{


	/**
	 * Child creation goes through initChild, so initChild must be set before the adapter builds
	 * any child.
	 */
	internal val adapter = object : Adapter<Item>(guiScope) {

		override fun SlideItemViewScope<Item>.initChild(): View =
			this@AndroidHorizontalSlideView.initChild.invoke(this)

	}

	internal val recyclerView = RecyclerView(context)

	internal var snapHelper: SnapHelper? = null

	/**
	 * Set to false whenever currentItemIndex is assigned in code.
	 */
	internal var isScrollingByUser = true

	internal val onScrollListener = OnScrollListener(this)

	/**
	 * Lets onAttach skip the first attachment, because init has already called implementAttach.
	 */
	private var isDetachedAtLeastOnce = false

	// 64 dp converted to pixels
	private val visibleSpaceOutsideBounds = run {
		val dp = 64F
		// The fixed 64F matches neither infinity, so the else branch is taken; for example, at
		// density 2.0 the result is 128 px.
		when (dp) {
			Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
			Float.POSITIVE_INFINITY -> Int.MAX_VALUE
			else -> (dp * screenDensityFactor).toInt()
		}
	}

	private val layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
		// Lays out neighbouring items this far past both edges so they can be drawn while clipping
		// is off.
		override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
			extraLayoutSpace[0] = visibleSpaceOutsideBounds
			extraLayoutSpace[1] = visibleSpaceOutsideBounds
		}
	}


	init {
		// Clipping is turned off here as well so that children lying outside the bounds stay
		// visible.
		clipToPadding = false
		clipChildren = false
		with(recyclerView) {
			overScrollMode = RecyclerView.OVER_SCROLL_NEVER
			itemAnimator = null
			// For "visibleSpaceOutsideBounds" to work
			clipToPadding = false
			clipChildren = false
			layoutManager = this@AndroidHorizontalSlideView.layoutManager
			adapter = this@AndroidHorizontalSlideView.adapter
		}
		addView(recyclerView)
		// The first snap setup runs in the constructor; onAttach repeats it only after a detach.
		implementAttach()
		with(recyclerView) {
			addOnScrollListener(onScrollListener)
			addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(view: android.view.View) {
					this@AndroidHorizontalSlideView.onAttach()
				}
				override fun onViewDetachedFromWindow(view: android.view.View) {
					this@AndroidHorizontalSlideView.onDetach()
				}
			})
		}
	}

	/**
	 * Clears any onFlingListener before attaching a new SnapHelper, then jumps to actualItemIndex
	 * without animation so the view shows the stored position.
	 */
	private fun implementAttach() {
		val snapHelper = SnapHelper(this)
			.also { this.snapHelper = it }
		with(recyclerView) {
			onFlingListener = null
			snapHelper.attachToRecyclerView(this)
		}
		scrollToTarget(actualItemIndex, false)
	}

	private fun onAttach() {
		// Deferred with post, so it runs on a later main-loop pass instead of inside the attach
		// callback.
		if (isDetachedAtLeastOnce) post {
			implementAttach()
		}
	}

	private fun onDetach() {
		// Removes the snap helper and fling listener; implementAttach recreates both on the next
		// attach.
		isDetachedAtLeastOnce = true
		with(recyclerView) {
			snapHelper?.attachToRecyclerView(null)
			onFlingListener = null
		}
		snapHelper = null
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		// Only adapter position 0 is measured, and its width is used for every item.
		val holder = recyclerView
			.findViewHolderForAdapterPosition(0)

		// For example, if the view is 1080 px wide and the item is 800 px, the padding is (1080 -
		// 800) / 2 = 140 on each side. If there is no holder yet, or the item is MATCH_PARENT, the
		// padding is 0.
		val childViewPadding =
			if (holder == null) 0 else
				if (holder.itemView.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) 0 else
					(measuredWidth - holder.itemView.measuredWidth) / 2

		with(recyclerView) {
			setPadding(
				childViewPadding,
				0,
				childViewPadding,
				0
			)
		}

	}


	override var widthDp: Float = 0F
	override var heightDp: Float = 0F

	override var weight = 1f
	override var horizontalAlign = center
	override var verticalAlign = center

	override fun getIntrinsicMinWidthInPx(containerHeight: Int): Int = 0
	override fun getIntrinsicMinHeightInPx(containerWidth: Int): Int = 0


	override var items: List<Item> = EmptyList
		set(value) {
			// An equal list leaves the adapter and scroll position unchanged.
			if (field != value) {
				field = value
				// isCycle is read here, so changing it later does not rewrap the current list.
				adapter.setItems(if (isCycle) value.lazyCycle(16L) else value)
				post {
					scrollToTarget(actualItemIndex, false)
				}
			}
		}

	/**
	 * In cycle mode this may go beyond items.length, because it indexes the cycled adapter list.
	 */
	internal var actualItemIndex = 0L

	override var currentItemIndex: Long
		get() =
			if (isCycle) actualItemIndex % items.length else
				actualItemIndex
		set(value) {
			val newValue =
				if (isCycle) value.uncircleToNearest(actualItemIndex, 0L, items.length) else
					value
			if (actualItemIndex != newValue) {
				actualItemIndex = newValue
				isScrollingByUser = false
				// The scroll is animated only while the view is attached to a window.
				scrollToTarget(newValue, isAttachedToWindow)
			}
		}

	override var isCycle = false
	override var onCurrentItemChanged: (Long) -> Unit = DoNothing1

	private var initChildField: (SlideItemViewScope<Item>.() -> View)? = null

	override var initChild: SlideItemViewScope<Item>.() -> View
		get() = initChildField!!
		set(value) {
			initChildField = value
		}

	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction(action: Action) {
		onUpdateAction = action
	}

	override fun callUpdateAction() {
		onUpdateAction.run()
	}

	override fun closeChildren() {

	}

	override fun updateChildren() {
		with(recyclerView) {
			// Only the children currently laid out are updated; views held by RecyclerView outside
			// its children are not.
			for (i in 0 until childCount) {
				val viewHolder = getChildViewHolder(getChildAt(i))
				if (viewHolder != null) {
					(viewHolder as ViewHolder<*>).view.update()
				}
			}
		}
	}

}
