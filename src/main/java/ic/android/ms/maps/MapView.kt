/*
 * Hosts a map carrier's view inside a ViewGroup and keeps camera, padding, markers and polylines
 * in its own fields, so this state survives until a carrier exists. Attaching posts
 * MapViewAttachRunnable after 256 ms. That runnable builds the carrier, adds its view and, once
 * the carrier opens, replays the stored state into it. Until then, the camera, padding, marker and
 * polyline calls only update fields, because mapCarrier is null. Detaching cancels the pending
 * run, closes the carrier and removes its view.
 */
package ic.android.ms.maps

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.util.handler.globalHandler
import ic.base.R
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.util.geo.lastKnownLocation
import ic.util.geo.Location

import kotlin.jvm.internal.Ref

open class MapView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): ViewGroup(context, attrs, defStyleAttr) {


	/**
	 * Read once at construction, so the view must be built with an Activity context or this cast
	 * fails; it gives the side of the child's square measure.
	 */
	private val maximumHeightPx = (this.context as Activity).getScreenSizePx().y


	internal var mapCarrier: MapCarrier? = null


	/**
	 * Updated by moveCamera and by the carrier's camera-move callback, so it holds where the map
	 * last was; the runnable uses it to place a newly opened carrier.
	 */
	var cameraPosition: Location = lastKnownLocation; internal set
	var zoom = 12f; internal set

	/**
	 * Non-null means the last request was to fit bounds, so the runnable replays bounds instead of
	 * position; moveCamera resets it to null.
	 */
	internal var cameraBoundsPoints: Collection<Location>? = null


	internal var leftPx = 0
	internal var topPx = 0
	internal var rightPx = 0
	internal var bottomPx = 0


	/**
	 * Called after cameraPosition and zoom are updated from the carrier; it does nothing by
	 * default.
	 */
	internal var onCameraMoveAction = { _: Location, v: Float -> }


	/**
	 * Kept so that a carrier opened later receives every marker added before it existed.
	 */
	internal val markers: EditableSet<MapMarker> = DefaultEditableSet()

	internal val polylines: EditableSet<MapPolyline> = DefaultEditableSet()


	/**
	 * 0 when there are no attributes or mapStyle is not set; passed to the carrier's open call.
	 */
	internal val styleResId: Int

	init {
		if (attrs != null) {
			val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MapView)

			styleResId = typedArray.getResourceId(R.styleable.MapView_mapStyle, 0)

			typedArray.recycle()
		} else {
			styleResId = 0
		}
	}


	/**
	 * Cancels the pending attach run; it is set on attach and used and cleared on detach.
	 */
	private var initialDelayJob: Cancelable? = null

	private var isChildMeasured = false


	var isTouchEnabled = true


	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// Shared with the runnable, so a detach that comes after the run has started still stops
		// it inside the open callback.
		val isCanceled = Ref.BooleanRef()

		val runnable = MapViewAttachRunnable(isCanceled, this)

		globalHandler.postDelayed(runnable, 256L)

		initialDelayJob = object: Task {

			override fun cancel() {
				isCanceled.element = true
				globalHandler.removeCallbacks(runnable)
			}

		}
	}


	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec)
		val heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec)

		// The child is measured once, as a square with the side of the screen height,
		// and then centered in onLayout.
		if (this.childCount > 0 && !this.isChildMeasured) {
			getChildAt(0)!!.measure(
				MeasureSpec.makeMeasureSpec(maximumHeightPx, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(maximumHeightPx, MeasureSpec.EXACTLY)
			)

			isChildMeasured = true
		}

		// The view itself takes the sizes from the parent specs, whatever their mode.
		setMeasuredDimension(
			widthMeasureSize,
			heightMeasureSize
		)
	}

	override fun onLayout(
		changed: Boolean,
		l: Int,
		t: Int,
		r: Int,
		b: Int
	) {
		if (this.childCount > 0) {
			val child = getChildAt(0)!!

			val childWidth = child.measuredWidth
			val childHeight = child.measuredHeight

			// Centers the child even when it is larger than the view: for a 1080x600 view and a
			// 2340x2340 child, left is (1080-2340)/2 = -630 and top is (600-2340)/2 = -870, so the
			// child overflows on every side.
			val childLeft = (r - l - childWidth) / 2
			val childTop = (b - t - childHeight) / 2

			child.layout(
				childLeft,
				childTop,
				childLeft + childWidth,
				childTop + childHeight
			)
		}
	}


	fun moveCamera(position: Location, zoom: Float = this.zoom, toAnimate: Boolean) {
		this.cameraPosition = position
		this.zoom = zoom
		// Clearing bounds makes a carrier opened later replay this position rather than old
		// bounds.
		this.cameraBoundsPoints = null

		mapCarrier?.moveCamera(position, zoom, toAnimate)
	}

	fun moveCameraToBounds(points: Collection<Location>, toAnimate: Boolean) {
		this.cameraBoundsPoints = points

		mapCarrier?.moveCameraToBounds(points, toAnimate)
	}

	fun setMapPadding(leftPx: Int = 0, topPx: Int = 0, rightPx: Int = 0, bottomPx: Int = 0) {
		this.leftPx = leftPx
		this.topPx = topPx
		this.rightPx = rightPx
		this.bottomPx = bottomPx

		mapCarrier?.setMapPadding(leftPx, topPx, rightPx, bottomPx)
	}


	fun addMarker(marker: MapMarker) {
		markers.add(marker)

		mapCarrier?.addMarker(marker)
	}

	fun removeMarker(marker: MapMarker) {
		markers.remove(marker)

		mapCarrier?.removeMarker(marker)
	}

	fun removePolyline(polyline: MapPolyline) {
		polylines.remove(polyline)

		mapCarrier?.removePolyline(polyline)
	}

	fun clear() {
		markers.empty()
		polylines.empty()

		mapCarrier?.clear()
	}


	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		// Returning false drops the event before it reaches the carrier view, so the map ignores
		// gestures.
		if (!isTouchEnabled) return false

		return super.dispatchTouchEvent(event)
	}


	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()

		initialDelayJob?.cancel()
		initialDelayJob = null

		mapCarrier?.close()
		mapCarrier = null

		// Removes the carrier view; resetting the flag lets the next attach measure the new child.
		removeAllViews()
		isChildMeasured = false
	}


}
