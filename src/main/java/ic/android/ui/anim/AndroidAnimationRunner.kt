package ic.android.ui.anim

import ic.gui.anim.runner.impl.AnimationTask
import ic.anim.ForeverAnimationCallback
import ic.anim.runner.AnimationRunner
import ic.base.throwables.Break
import ic.design.task.Task

object AndroidAnimationRunner: AnimationRunner {

    /**
     * If the immediate first frame throws Break, onStop and onBreak run and a task with nothing left
     * to cancel is returned.
     */
    override fun animateForever(toCallAtOnce: Boolean, callback: ForeverAnimationCallback): Task {
        if (toCallAtOnce) {
            try {
                callback.onFrame()
            } catch (b: Break) {
                callback.onStop()
                callback.onBreak()
                return Task {}
            }
        }
        return AnimationTask(callback)
    }

}
