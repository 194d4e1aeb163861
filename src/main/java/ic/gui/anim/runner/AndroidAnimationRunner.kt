package ic.gui.anim.runner

import ic.base.escape.breakable.Break
import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.runner.impl.AnimationTask

internal object AndroidAnimationRunner : AnimationRunner {

    override fun animateForever(
            toCallAtOnce: Boolean,
            callback: ForeverAnimationCallback
    ): Task? {

        // The first frame runs synchronously. A Break there ends the animation through onStop
        // and onBreak, and no task is created.
        if (toCallAtOnce) try {
            callback.onFrame()
        } catch (breakException: Break) {
            callback.onStop()
            callback.onBreak()
            return null
        }

        return AnimationTask(callback)

    }

}
