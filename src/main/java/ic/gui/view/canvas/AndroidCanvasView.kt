/*
 * Exposes a platform view as a library canvas view. On each draw pass, a reused canvas wrapper is
 * pointed at the platform canvas and handed to the onDraw callback. With continuous redraw on,
 * each pass schedules the next one, so frames repeat until the flag is cleared. Measuring takes
 * only exact sizes from the parent.
 */
package ic.gui.view.canvas

import android.content.Context
import android.view.View
import ic.base.kfunctions.DoNothing1
import ic.graphics.canvas.Canvas
import ic.graphics.canvas.LateInitAndroidCanvas
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import android.graphics.Canvas as AndroidCanvas

class AndroidCanvasView(context: Context) :
    View(context),
    CanvasView,
    AndroidView {

    // Both supertypes give a default; the CanvasView one applies.
    override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<CanvasView>.getIntrinsicMinWidthInPx(containerHeight)
    override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<CanvasView>.getIntrinsicMinHeightInPx(containerWidth)


    /**
     * One wrapper serves every pass; it receives its platform canvas at the start of each draw, so
     * it is only usable inside onDraw.
     */
    private val canvas = LateInitAndroidCanvas()

    override var toRedrawContinuously = false
        set(value) {
            field = value
            // Starts the redraw loop. Turning the flag off needs no call, because onDraw simply
            // stops reposting.
            if (value) postInvalidate()
        }

    override var onDraw: (canvas: Canvas) -> Unit = DoNothing1

    private var onUpdateAction: Action = DoNothingAction

    override var widthDp = 0F
    override var heightDp = 0F
    override var weight = 1F
    override var horizontalAlign = center
    override var verticalAlign = center

    override fun onDraw(canvas: AndroidCanvas) {
        super.onDraw(canvas)
        this.canvas.androidCanvas = canvas
        onDraw.invoke(this.canvas)
        if (toRedrawContinuously) {
            postInvalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At-most and unspecified specs give 0, so the view has a size only when the parent fixes
        // it.
        val width = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> 0
        }
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> 0
        }
        setMeasuredDimension(width, height)
    }

    override fun setUpdateAction(action: Action) {
        onUpdateAction = action
    }

    override fun callUpdateAction() {
        onUpdateAction.run()
    }

}
