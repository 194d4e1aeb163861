/*
 * Implements a horizontal slider as an Android view group: a rounded linear progress bar with a
 * round material handle drawn over it. Dragging converts horizontal finger travel into a change of
 * phase, clamped to 0..1. Setting phase updates the bar's progress and requests a relayout, so
 * onLayout moves the handle; onPhaseChangedAction is called only when the value actually changed.
 * Sizes such as handleSize and barHeight are kept in dp and multiplied by screenDensityFactor
 * wherever pixels are needed.
 */
package ic.gui.view.hslider

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout

import ic.android.ui.view.ext.measure
import ic.android.ui.view.ext.measureInPx
import ic.android.ui.view.material.MaterialView
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.gui.align.center
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.AndroidView
import ic.gui.view.impl.toPreventScroll
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.action.action1.donothing.DoNothingAction1
import ic.ifaces.action.donothing.DoNothingAction

class AndroidHorizontalSlider(context: Context):
	
	ViewGroup(context),
	AndroidView,
	HorizontalSlider {
	
	final override var widthDp: Float = 0f
	final override var heightDp: Float = 0f
	final override var weight: Float = 1f
	final override var horizontalAlign: Float = center
	final override var verticalAlign: Float = center
	
	
	private val progressBar = RoundLinearProgressBar(context)
	private val handle = MaterialView(context)
	
	
	init {
		
		addView(progressBar)
		addView(handle)
		
		// Drag state captured on ACTION_DOWN and shared by later MOVE events, so each move is
		// measured from the touch start rather than from the previous event.
		var startPhase = 0f
		var startX = 1f
		
		setOnTouchListener { _, event ->
			
			when (event.action) {
				
				MotionEvent.ACTION_DOWN -> {
					
					// Set for the duration of a drag and cleared on any other action, such as up
					// or cancel.
					toPreventScroll = true
					
					startPhase = phase.coerceIn(0f..1f)
					startX = event.rawX
					
				}
				
				MotionEvent.ACTION_MOVE -> {
					
					// The handle can travel the view width minus its own pixel width, so phase 1
					// puts its right edge at the view's right edge.
					val rangePx = measuredWidth - (handleSize * screenDensityFactor).toInt()
					
					// Horizontal drag distance relative to the track length the handle can travel
					val deltaX = event.rawX - startX
					// Example: width 300px, handleSize 40dp at density 2 gives range 220; a 110px
					// drag gives deltaPhase 0.5. A zero range yields 0 instead of dividing by
					// zero.
					val deltaPhase = if (rangePx.toFloat() == 0f) 0f else (deltaX - 0f) / (rangePx.toFloat() - 0f)
					
					phase = (startPhase + deltaPhase).coerceIn(0f..1f)
					
				}
				
				else -> {
					
					toPreventScroll = false
					
				}
				
			}
			
			// Returning true consumes every event, so later MOVE events keep arriving here.
			true
			
		}
		
	}
	
	
	override var handleColor: Int = 0
		set(value) {
			
			field = value
			
			updateHandle()
			
		}
	
	override var remainingColorArgb: Int
		get() = progressBar.remainingColorArgb
		set(value) {
			progressBar.remainingColorArgb = value
		}
	
	override var doneColorArgb: Int
		get() = progressBar.doneColorArgb
		set(value) {
			progressBar.doneColorArgb = value
		}
	
	/**
	 * Changing the size reshapes the handle's corners and changes the measured height, hence the
	 * relayout.
	 */
	override var handleSize: Float = 0f
		set(value) {
			
			field = value
			
			updateHandle()
			
			requestLayout()
			
		}
	
	override var barHeight: Float = 0f
		set(value) {
			
			field = value
			
			progressBar.run {
				
				var newHeight = (value * screenDensityFactor).toInt()
				
				val params = layoutParams
					?: return@run
				
				if (params is LinearLayout.LayoutParams) {
					
					// Only a vertical LinearLayout parent uses weight for the infinite case; any
					// other parent falls through to the generic mapping below.
					if ((parent as LinearLayout).orientation == LinearLayout.VERTICAL) {
						
						// Infinite heights become wrap content or a weighted fill inside a vertical LinearLayout
						var newWeight = 0f
						
						// Int.MIN_VALUE and Int.MAX_VALUE come from converting negative or
						// positive infinite dp heights to Int.
						when (newHeight) {
							Int.MIN_VALUE -> newHeight = ViewGroup.LayoutParams.WRAP_CONTENT
							Int.MAX_VALUE -> {
								newWeight = 1f
								newHeight = 0
							}
						}
						
						if (newHeight == params.height && newWeight == params.weight) return@run
						
						params.height = newHeight
						params.weight = newWeight
						
						layoutParams = params
						
						return@run
						
					}
					
				}
				
				newHeight = when (newHeight) {
					Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
					Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
					else -> newHeight
				}
				
				if (newHeight != params.height) {
					
					params.height = newHeight
					
					layoutParams = params
					
				}
				
			}
			
		}
	
	final override var phase: Float = 0f
		set(value) {
			
			val lastPhase = field
			
			field = value
			
			progressBar.progress = value
			requestLayout()
			
			// The bar and layout are refreshed even when the value is unchanged, but the listener
			// fires only on a real change.
			if (value == lastPhase) return
			
			onPhaseChangedAction.run(value)
			
		}
	
	@Suppress("UNCHECKED_CAST")
	final override var onPhaseChangedAction: Action1<Float> = DoNothingAction1 as Action1<Float>
	
	private var onUpdateAction: Action = DoNothingAction
	
	final override fun setUpdateAction(action: Action) {
		onUpdateAction = action
	}
	
	final override fun callUpdateAction() = onUpdateAction.run()
	
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		
		val width = MeasureSpec.getSize(widthMeasureSpec)
		
		progressBar.measureInPx(
			width = width,
			height = (barHeight * screenDensityFactor).toInt()
		)
		
		handle.measure(
			width = handleSize,
			height = handleSize
		)
		
		// The view is exactly as tall as the handle, and the bar is centred within that height in
		// onLayout.
		setMeasuredDimension(
			width,
			(handleSize * screenDensityFactor).toInt()
		)
		
		
	}
	
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		
		val width = r - l
		val height = b - t
		
		progressBar.layout(
			0,
			(height - (barHeight * screenDensityFactor).toInt()) / 2,
			width,
			(height - (barHeight * screenDensityFactor).toInt()) / 2 + (barHeight * screenDensityFactor).toInt()
		)
		
		handle.run {
			
			// Example: phase 0.25, width 300px, handle 80px gives handleX = 0.25 × 220 = 55.
			val handleX = (phase * (width - (handleSize * screenDensityFactor).toInt() - 0f) + 0f).toInt()
			val handleY = 0
			
			layout(
				handleX,
				handleY,
				handleX + (handleSize * screenDensityFactor).toInt(),
				handleY + height
			)
			
		}
		
	}
	
	/**
	 * Corner radii of half the handle size on all four corners make the handle round.
	 */
	private fun updateHandle() {
		
		handle.setMaterialParameters(
			(handleSize/2f * screenDensityFactor).toInt(),
			(handleSize/2f * screenDensityFactor).toInt(),
			(handleSize/2f * screenDensityFactor).toInt(),
			(handleSize/2f * screenDensityFactor).toInt(),
			handleColor,
			0,
			0,
			0
		)
		
	}
	
	override fun getIntrinsicMinHeightInPx(containerWidth: Int): Int = 0
	override fun getIntrinsicMinWidthInPx(containerHeight: Int): Int = 0
	
}
