/*
 * Hosts a platform map inside a ViewGroup, keeping markers, polylines, camera, padding and style
 * locally so they can be set at any time. Calls made before the map is ready only update this
 * local state; they are passed on only once mapCarrier is set. On attach, a carrier is created
 * after a delay, its view becomes the only child, and it is opened. When opening finishes, it
 * replays padding, camera, the camera-move callback, markers and polylines. Detach cancels pending
 * work, closes the carrier and drops the child, so the next attach starts over.
 */
package ic.android.platformservices.maps

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import ic.android.platformservices.R
import ic.android.platformservices.getAndroidPlatformServices
import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.util.geo.getLastKnownLocation
import ic.android.util.handler.getGlobalHandler
import ic.design.task.Task
import ic.interfaces.cancelable.Cancelable
import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.Collection
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.hash.HashSet
import ic.util.geo.Location

class MapView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): ViewGroup (
	context,
	attrs,
	defStyleAttr
) {

	
	/**
	 * Requires the context to be an Activity. The screen height becomes both sides of the square
	 * child that onMeasure makes.
	 */
	private var maximumHeightPx = (context as Activity).getScreenSizePx().y
	/**
	 * Reset on detach so the child created on the next attach is measured again.
	 */
	private var isChildMeasured = false
	
	
	/**
	 * Updated by moveCamera and by the carrier's camera-move callback, so a reopened map starts
	 * where the last one was.
	 */
	var cameraPosition = getLastKnownLocation()
		private set
	
	var zoom = 12f
		private set
	
	private var onCameraMoveAction: (position: Location, zoom: Float) -> Unit = { _, _ -> }
	
	fun setOnCameraMoveAction(onCameraMoveAction: (position: Location, zoom: Float) -> Unit) {
		this.onCameraMoveAction = onCameraMoveAction
	}
	
	/**
	 * Non-null means the latest camera request was a bounds fit. The replay on open then uses it
	 * instead of position and zoom, and moveCamera clears it.
	 */
	internal var cameraBoundsPoints: Collection<Location>? = null
	
	
	/**
	 * Kept even while no carrier exists, so each marker added before opening or before a reattach
	 * is added to the new map.
	 */
	private val markers: EditableSet<MapMarker> = HashSet()
	
	fun addMarker(marker: MapMarker) {
		markers.add(marker)
		mapCarrier?.addMarker(marker)
	}
	
	fun removeMarker(marker: MapMarker) {
		markers.remove(marker)
		mapCarrier?.removeMarker(marker)
	}
	
	private val polylines: EditableSet<MapPolyline> = HashSet()
	
	fun addPolyline(polyline: MapPolyline) {
		polylines.add(polyline)
		mapCarrier?.addPolyline(polyline)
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
	
	
	fun moveCamera(position: Location, zoom: Float = this.zoom, toAnimate: Boolean) {
		cameraPosition = position
		this.zoom = zoom
		cameraBoundsPoints = null
		mapCarrier?.moveCamera(
			position = position,
			zoom = zoom,
			toAnimate = toAnimate
		)
	}
	
	/**
	 * Leaves cameraPosition and zoom as they are; they change only when the carrier reports a
	 * move.
	 */
	fun moveCameraToBounds(points: Collection<Location>, toAnimate: Boolean) {
		cameraBoundsPoints = points
		mapCarrier?.moveCameraToBounds(
			points = points,
			toAnimate = toAnimate
		)
	}
	
	
	internal var leftPx = 0
	internal var topPx = 0
	internal var rightPx = 0
	internal var bottomPx = 0
	
	fun setMapPadding(
		leftPx: Int = 0,
		topPx: Int = 0,
		rightPx: Int = 0,
		bottomPx: Int = 0
	) {
		this.leftPx = leftPx
		this.topPx = topPx
		this.rightPx = rightPx
		this.bottomPx = bottomPx
		mapCarrier?.setMapPadding(leftPx, topPx, rightPx, bottomPx)
	}
	
	
	/**
	 * When false, every touch event is refused before any child sees it.
	 */
	var isTouchEnabled = true
	
	
	internal val styleResId: Int
	
	init {
		if (attrs != null) {
			val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MapView)
			// 0 when the attribute is absent.
			styleResId = typedArray.getResourceId(R.styleable.MapView_mapStyle, 0)
			typedArray.recycle()
		} else {
			styleResId = 0
		}
	}
	
	
	private var initialDelayJob: Task? = null
	/**
	 * Set only between the end of open and detach; the forwarding methods do nothing while it is
	 * null.
	 */
	internal var mapCarrier: MapCarrier? = null
	/**
	 * Compared by identity in the open callback to tell whether this carrier is still wanted.
	 */
	private var openingCarrier: MapCarrier? = null
	
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		
		val runnable = Runnable {
			getAndroidPlatformServices().createMapCarrier(context).apply {
				
				addView(initView(context), MATCH_PARENT, MATCH_PARENT)
				
				openingCarrier = this
				
				open(styleResId = styleResId) {
					
					// A detach, or a newer attach, while opening leaves this carrier unused.
					if (openingCarrier !== this) {
						close()
						return@open
					}
					openingCarrier = null
					
					mapCarrier = this
					
					setMapPadding(leftPx, topPx, rightPx, bottomPx)
					
					// Local copy so the smart cast holds while the property may change.
					val cameraBoundsPointsCopy = cameraBoundsPoints
					if (cameraBoundsPointsCopy == null) {
						moveCamera(
							position = cameraPosition,
							zoom = zoom,
							toAnimate = false
						)
					} else {
						moveCameraToBounds(
							points = cameraBoundsPointsCopy,
							toAnimate = false
						)
					}
					
					// The map's own moves update the stored camera first, then reach the caller's
					// action.
					setOnCameraMoveAction { position, newZoom ->
						cameraPosition = position
						zoom = newZoom
						onCameraMoveAction(position, newZoom)
					}
					
					markers.forEach { addMarker(it) }
					polylines.forEach { addPolyline(it) }
					
				}
				
			}
		}
		
		// Runs 256 ms later; initialDelayJob lets detach cancel it before it runs.
		getGlobalHandler().postDelayed(runnable, 256)
		
		this.initialDelayJob = object : Task {
			override fun cancel() {
				getGlobalHandler().removeCallbacks(runnable)
			}
		}
		
	}
	
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		
		val width = getSize(widthMeasureSpec)
		val height = getSize(heightMeasureSpec)
		
		// The map child is measured once as a square of the screen height and centred in onLayout
		if (childCount > 0 && !isChildMeasured) {
			getChildAt(0).measure(
				makeMeasureSpec(maximumHeightPx, EXACTLY),
				makeMeasureSpec(maximumHeightPx, EXACTLY)
			)
			isChildMeasured = true
		}
		
		// Takes the spec sizes as given, whatever their mode.
		setMeasuredDimension(width, height)
		
	}
	
	
	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		if (childCount > 0) {
			getChildAt(0).let {
				val width = it.measuredWidth
				val height = it.measuredHeight
				// On a 1080×1920 view with a 1920 square child, leftOffset is (1080 − 1920) / 2 =
				// −420. The child then overflows equally on both sides, and topOffset is 0.
				val leftOffset = (right - left - width) / 2
				val topOffset = (bottom - top - height) / 2
				it.layout(
					leftOffset,
					topOffset,
					leftOffset + width,
					topOffset + height
				)
			}
		}
	}
	
	
	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		if (!isTouchEnabled) return false
		return super.dispatchTouchEvent(event)
	}
	
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		initialDelayJob?.cancel()
		initialDelayJob = null
		// Clearing this makes a still-opening carrier close itself when its callback fires.
		openingCarrier = null
		mapCarrier?.close()
		mapCarrier = null
		removeAllViews()
		isChildMeasured = false
	}
	
}
