package ic.gui.view.canvas

import ic.graphics.canvas.Canvas
import ic.gui.view.simple.SimpleView

interface CanvasView : SimpleView {

    var onDraw: (canvas: Canvas) -> Unit

    /**
     * When true, each draw schedules another, so the view redraws every frame.
     */
    var toRedrawContinuously: Boolean

}
