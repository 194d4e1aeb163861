/*
 * Drives a DynamicValueAnimator subclass with fixed motion stubs through a runner that records
 * each frame callback and each task cancellation. The test checks that a motion pushed from the
 * completion action keeps its own task until setStationary cancels it.
 */
package ic.gui.anim.dynamic

import android.app.Application
import ic.design.task.Task
import ic.gui.anim.ForeverAnimationCallback
import ic.gui.anim.runner.AnimationRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The animator's task handling, driven frame by frame through a runner that records its tasks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicValueAnimatorTest {

    /**
     * Hands out one task per animateForever call; a task's index is its callback's position in
     * callbacks, and cancelling the task appends that index to cancelled.
     */
    private class RecordingRunner : AnimationRunner {
        val callbacks = mutableListOf<ForeverAnimationCallback>()
        val cancelled = mutableListOf<Int>()
        override fun animateForever(toCallAtOnce: Boolean, callback: ForeverAnimationCallback): Task {
            val index = callbacks.size
            callbacks += callback
            return object : Task {
                override fun cancel() { cancelled += index }
            }
        }
    }

    private class TestAnimator(private val runner: AnimationRunner) : DynamicValueAnimator(1f, 1f, 1f) {
        /**
         * Returned by getEndTimeS; the test sets it to -1 so that the next frame finds the motion
         * past its end.
         */
        var endS = 10f
        override fun setUpTeleologically(startPosition: Float, startVelocityInvS: Float, endPosition: Float) {}
        override fun setUpLocally(startPosition: Float, startVelocityInvS: Float) {}
        override fun getPosition(timeS: Float) = 0f
        override fun getVelocityInvS(timeS: Float) = 0f
        override fun applyState(position: Float, velocity: Float) {}
        override fun getEndTimeS() = endS
        override fun getEndPosition() = 0f
        override fun getAnimationRunner() = runner
        override fun waitFor() {}
    }

    @Test
    fun aMotionPushedOnCompletionKeepsItsTask() {
        val runner = RecordingRunner()
        val animator = TestAnimator(runner)
        animator.push(startPosition = 0f, startVelocityInvS = 1f)
        animator.onCompleteAction = ic.ifaces.action.Action {
            animator.endS = 10f
            animator.push(startPosition = 0f, startVelocityInvS = 1f)
        }
        animator.endS = -1f
        // The first motion's frame finds its end passed and runs onCompleteAction, which pushes a
        // second motion and so registers a second callback.
        runner.callbacks[0].onFrame()
        assertEquals(2, runner.callbacks.size)
        assertFalse(animator.isStationary())
        animator.setStationary(0f)
        // Both tasks have been cancelled, once each, with task 0 first.
        assertEquals(listOf(0, 1), runner.cancelled)
    }

}
