/*
 * A frame container that places every child in its own box and positions each one by a gravity
 * made of fractions. Setting guiContext, widthPx or heightPx stores the value and then calls
 * updateLayoutParams on this view. onMeasure works out this view's size from the parent's spec. If
 * an axis is left open, it uses the size of the largest child. It then measures each child against
 * that size. onLayout must run after onMeasure, because it positions each child from the size that
 * child was measured at.
 */
package ic.android.gui.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import ic.android.gui.AndroidGuiContext
import ic.android.gui.view.impl.updateLayoutParams
import ic.android.ui.view.frame.FrameLayout
import ic.base.throwables.Break
import ic.base.throwables.InvalidValue
import ic.base.vectors.float32vec2.Float32Vec2Operations
import ic.base.vectors.int32vec2.Int32Vec2Operations
import ic.gui.context.GuiContext
import ic.gui.gravity.BOTTOM
import ic.gui.gravity.CENTER
import ic.gui.gravity.LEFT
import ic.gui.gravity.RIGHT
import ic.gui.gravity.TOP
import ic.gui.view.stack.Stack
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List

class AndroidStackView (guiContext: AndroidGuiContext):
	Stack<View>,
	AndroidView,
	FrameLayout(guiContext.context)
{

	/**
	 * The field is stored before updateLayoutParams(this, this) runs, so that helper reads the new
	 * context and not the old one.
	 */
	override var guiContext: GuiContext<View>? = null
		set(value) {
			field = value
			updateLayoutParams(this, this)
		}

	/**
	 * Two float fractions packed into one Long. The default is built from LEFT and TOP.
	 */
	override var gravity: Long = Float32Vec2Operations.createFloat32Vec2(LEFT, TOP)

	/**
	 * As with guiContext, the value is assigned first so that updateLayoutParams sees the new
	 * width.
	 */
	override var widthPx: Int = 0
		set(value) {
			field = value
			updateLayoutParams(this, this)
		}

	/**
	 * The value is assigned before updateLayoutParams so that the helper reads the new height.
	 */
	override var heightPx: Int = 0
		set(value) {
			field = value
			updateLayoutParams(this, this)
		}

	/**
	 * Clearing first means each call replaces the children rather than adding to them. The list
	 * order becomes the child index order, which is also the order the children are drawn in.
	 */
	override fun setChildren (children: List<View>) {
		removeAllViews()
		children.forEach { child -> addView(child) }
	}

	override fun onMeasure (widthSpec: Int, heightSpec: Int) {

		// Sizes use Int.MIN_VALUE for "not specified" and Int.MAX_VALUE for "match parent"

		var thisSize = Int32Vec2Operations.createInt32Vec2(
			when (MeasureSpec.getMode(widthSpec)) {
				// AT_MOST is handled the same as EXACTLY, so whenever the parent gives a limit,
				// this view takes the full limit. UNSPECIFIED becomes Int.MIN_VALUE.
				MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthSpec)
				MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthSpec)
				else -> Int.MIN_VALUE
			},
			when (MeasureSpec.getMode(heightSpec)) {
				MeasureSpec.AT_MOST -> MeasureSpec.getSize(heightSpec)
				MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightSpec)
				else -> Int.MIN_VALUE
			}
		)

		val n = childCount

		// If the Stack has an unspecified size, it takes the maximum child size

		if (
			Int32Vec2Operations.getXFromInt32Vec2(thisSize) == Int.MIN_VALUE ||
			Int32Vec2Operations.getYFromInt32Vec2(thisSize) == Int.MIN_VALUE
		) {

			// This first pass runs only when an axis is open. It measures each child UNSPECIFIED
			// on both axes and ignores the child's layout params, so the result is each child's
			// natural size.
			var maxWidth = 0
			var maxHeight = 0

			var i = 0
			while (i < n) {
				try {

					val childSize = Int32Vec2Operations.createInt32Vec2(Int.MIN_VALUE, Int.MIN_VALUE)
					val child = getChildAt(i)

					child.measure(
						when (val childWidth = Int32Vec2Operations.getXFromInt32Vec2(childSize)) {
							Int.MIN_VALUE -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
							Int.MAX_VALUE -> throw InvalidValue.Runtime("We are measuring the container")
							else -> MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
						},
						when (val childHeight = Int32Vec2Operations.getYFromInt32Vec2(childSize)) {
							Int.MIN_VALUE -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
							Int.MAX_VALUE -> throw InvalidValue.Runtime("We are measuring the container")
							else -> MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
						}
					)

					val childMeasuredSize = Int32Vec2Operations.createInt32Vec2(
						child.measuredWidth,
						child.measuredHeight
					)

					if (Int32Vec2Operations.getXFromInt32Vec2(childMeasuredSize) > maxWidth) {
						maxWidth = Int32Vec2Operations.getXFromInt32Vec2(childMeasuredSize)
					}

					if (Int32Vec2Operations.getYFromInt32Vec2(childMeasuredSize) > maxHeight) {
						maxHeight = Int32Vec2Operations.getYFromInt32Vec2(childMeasuredSize)
					}

				} catch (b: Break) {
					// A Break thrown while handling a child ends the pass. Children after it are
					// not measured and do not count toward the maximum.
					break
				}
				i++
			}

			val maxSize = Int32Vec2Operations.createInt32Vec2(maxWidth, maxHeight)

			// Only the open axes take the children's maximum. For example, children of 100x40 and
			// 60x80 give a maximum of 100x80. With width EXACTLY 300 and height UNSPECIFIED,
			// thisSize becomes 300x80.
			thisSize = Int32Vec2Operations.createInt32Vec2(
				if (Int32Vec2Operations.getXFromInt32Vec2(thisSize) == Int.MIN_VALUE) {
					Int32Vec2Operations.getXFromInt32Vec2(maxSize)
				} else {
					Int32Vec2Operations.getXFromInt32Vec2(thisSize)
				},
				if (Int32Vec2Operations.getYFromInt32Vec2(thisSize) == Int.MIN_VALUE) {
					Int32Vec2Operations.getYFromInt32Vec2(maxSize)
				} else {
					Int32Vec2Operations.getYFromInt32Vec2(thisSize)
				}
			)

		}

		var childrenMaxWidth = 0
		var childrenMaxHeight = 0

		var i = 0
		while (i < n) {
			try {

				val child = getChildAt(i)

				// Layout params are mapped to the same markers: MATCH_PARENT becomes Int.MAX_VALUE
				// and WRAP_CONTENT becomes Int.MIN_VALUE. Explicit pixel values are kept as they
				// are. Null params count as wrap on both axes.
				val childSize = child.layoutParams.let { layoutParams ->
					if (layoutParams == null) Int32Vec2Operations.createInt32Vec2(Int.MIN_VALUE, Int.MIN_VALUE)
					else Int32Vec2Operations.createInt32Vec2(
						when (layoutParams.width) {
							ViewGroup.LayoutParams.MATCH_PARENT -> Int.MAX_VALUE
							ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MIN_VALUE
							else -> layoutParams.width
						},
						when (layoutParams.height) {
							ViewGroup.LayoutParams.MATCH_PARENT -> Int.MAX_VALUE
							ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MIN_VALUE
							else -> layoutParams.height
						}
					)
				}

				// A match-parent axis takes this view's resolved size. For example, with thisSize
				// 300x80, a child of MATCH_PARENT by 50 gets 300x50.
				val childSpec = Int32Vec2Operations.createInt32Vec2(
					when (val childWidth = Int32Vec2Operations.getXFromInt32Vec2(childSize)) {
						Int.MIN_VALUE -> Int.MIN_VALUE
						Int.MAX_VALUE -> Int32Vec2Operations.getXFromInt32Vec2(thisSize)
						else -> childWidth
					},
					when (val childHeight = Int32Vec2Operations.getYFromInt32Vec2(childSize)) {
						Int.MIN_VALUE -> Int.MIN_VALUE
						Int.MAX_VALUE -> Int32Vec2Operations.getYFromInt32Vec2(thisSize)
						else -> childHeight
					}
				)

				// Wrap children are measured UNSPECIFIED, not AT_MOST, so they can measure larger
				// than this container. Fixed and match-parent axes are measured EXACTLY.
				child.measure(
					when (val specWidth = Int32Vec2Operations.getXFromInt32Vec2(childSpec)) {
						Int.MIN_VALUE -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
						Int.MAX_VALUE -> throw InvalidValue.Runtime("We are measuring the container")
						else -> MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY)
					},
					when (val specHeight = Int32Vec2Operations.getYFromInt32Vec2(childSpec)) {
						Int.MIN_VALUE -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
						Int.MAX_VALUE -> throw InvalidValue.Runtime("We are measuring the container")
						else -> MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY)
					}
				)

				val childMeasuredSize = Int32Vec2Operations.createInt32Vec2(
					child.measuredWidth,
					child.measuredHeight
				)

				if (Int32Vec2Operations.getXFromInt32Vec2(childMeasuredSize) > childrenMaxWidth) {
					childrenMaxWidth = Int32Vec2Operations.getXFromInt32Vec2(childMeasuredSize)
				}

				if (Int32Vec2Operations.getYFromInt32Vec2(childMeasuredSize) > childrenMaxHeight) {
					childrenMaxHeight = Int32Vec2Operations.getYFromInt32Vec2(childMeasuredSize)
				}

			} catch (b: Break) {
				break
			}
			i++
		}

		Int32Vec2Operations.createInt32Vec2(childrenMaxWidth, childrenMaxHeight)

		// The reported size is always thisSize, whatever the children measured.
		setMeasuredDimension(
			Int32Vec2Operations.getXFromInt32Vec2(thisSize),
			Int32Vec2Operations.getYFromInt32Vec2(thisSize)
		)

	}

	/**
	 * The layout coordinates given to each child are relative to this view. The left and top
	 * arguments are used only to get this view's own size.
	 */
	override fun onLayout (changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

		val n = childCount

		val thisSize = Int32Vec2Operations.createInt32Vec2(
			right - left,
			bottom - top
		)

		var i = 0
		while (i < n) {
			try {

				val child = getChildAt(i)

				val childSize = Int32Vec2Operations.createInt32Vec2(
					child.measuredWidth,
					child.measuredHeight
				)

				// A view from this library supplies its own gravity. Any other view uses the
				// gravity in its FrameLayout.LayoutParams, mapped to fractions, and a missing or
				// unrecognised axis becomes LEFT or TOP. Views with any other type of params use
				// LEFT and TOP.
				val childGravity = when (val child = getChildAt(i)) {
					is ic.gui.view.View<*> -> child.gravity
					else -> when (val layoutParams = child.layoutParams) {
						is android.widget.FrameLayout.LayoutParams -> {
							Float32Vec2Operations.createFloat32Vec2(
								when (layoutParams.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
									Gravity.LEFT -> LEFT
									Gravity.CENTER_HORIZONTAL -> CENTER
									Gravity.RIGHT -> RIGHT
									else -> LEFT
								},
								when (layoutParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
									Gravity.TOP -> TOP
									Gravity.CENTER_VERTICAL -> CENTER
									Gravity.BOTTOM -> BOTTOM
									else -> TOP
								}
							)
						}
						else -> Float32Vec2Operations.createFloat32Vec2(LEFT, TOP)
					}
				}

				// The offset on each axis is the free space multiplied by the gravity fraction,
				// then truncated by toInt. For example, free space of 200 with a fraction of 0.5
				// gives 100. A child larger than this view gives negative free space, so a
				// non-zero fraction moves it up or left.
				val childOffset = Int32Vec2Operations.createInt32Vec2(
					(
						(Int32Vec2Operations.getXFromInt32Vec2(thisSize) - Int32Vec2Operations.getXFromInt32Vec2(childSize)) *
						Float32Vec2Operations.getXFromFloat32Vec2(childGravity)
					).toInt(),
					(
						(Int32Vec2Operations.getYFromInt32Vec2(thisSize) - Int32Vec2Operations.getYFromInt32Vec2(childSize)) *
						Float32Vec2Operations.getYFromFloat32Vec2(childGravity)
					).toInt()
				)

				getChildAt(i).layout(
					Int32Vec2Operations.getXFromInt32Vec2(childOffset),
					Int32Vec2Operations.getYFromInt32Vec2(childOffset),
					Int32Vec2Operations.getXFromInt32Vec2(childOffset) + Int32Vec2Operations.getXFromInt32Vec2(childSize),
					Int32Vec2Operations.getYFromInt32Vec2(childOffset) + Int32Vec2Operations.getYFromInt32Vec2(childSize)
				)

			} catch (b: Break) {
				break
			}
			i++
		}

	}

}
