/*
 * Runs two source jobs side by side on one input and merges their results into one output, or
 * turns the first failure from either into one combined failure. start derives each job's input,
 * starts both under a shared lock, and keeps the task handles, outputs and success and failure
 * flags in local variables that all four callbacks share. The second success to arrive builds the
 * merged output, while the first failure cancels the other job. The returned Task cancels
 * whichever sub-task is still held.
 */
package ic.design.task.parallel.parallel2

import ic.design.task.JobCallbackWithFailure
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.Task
import ic.parallel.sync.Lock

abstract class ParallelJob2WithFailure<Input, Output, Failure, Input1, Input2, Output1, Output2, Failure1, Failure2> : JobWithFailureAndProgress<Input, Output, Failure, Unit> {

    override fun start(
        input: Input,
        callback: JobCallbackWithFailureAndProgress<Output, Failure, Unit>
    ): Task? {

        val sourceJob1 = getSourceJob1()
        val sourceJob2 = getSourceJob2()

        val input1 = inputToInput1(input)
        val input2 = inputToInput2(input)

        val lock = Lock()
        var task1: Task? = null
        var task2: Task? = null
        var output1: Output1? = null
        var output2: Output2? = null
        var isTask1Success = false
        var isTask2Success = false
        var isFailed = false

        // Callbacks on other threads wait on this lock until both handles are stored, so a failure
        // in one job finds the other job's handle to cancel.
        synchronized(lock) {

            task1 = sourceJob1.start(
                input = input1,
                callback = object : JobCallbackWithFailure<Output1, Failure1>() {

                    override fun onSuccess(output: Output1) {

                        synchronized(lock) {
                            task1 = null
                            isTask1Success = true
                            output1 = output
                            // Only the second success goes on: the first stores its output and
                            // returns, and the later one sees both flags set and merges.
                            if (!isTask2Success) {
                                return
                            }
                        }

                        // Notifying outside the lock keeps the lock free while the caller's
                        // callback runs; the casts hold because both success flags mean both
                        // outputs were assigned.
                        callback.notifySuccess(
                            output = outputsToOutput(
                                @Suppress("UNCHECKED_CAST")
                                (output1 as Output1),
                                @Suppress("UNCHECKED_CAST")
                                (output2 as Output2)
                            )
                        )
                    }

                    override fun onFailure(failure: Failure1) {

                        synchronized(lock) {
                            // Only the first failure is reported; a later failure from the other
                            // job returns silently.
                            if (isFailed) return
                            isFailed = true
                            task1 = null
                            // The sibling job is cancelled, since the combined job has already
                            // failed and its result is no longer used.
                            task2?.cancel()
                            task2 = null
                        }

                        callback.notifyFailure(failure = failure1ToFailure(failure1 = failure))
                    }

                    override fun onFinish() { }

                }
            )

            // The lock is reentrant, so a job 1 failure delivered on this thread during its start
            // sets isFailed, and job 2 is then never started.
            if (!isFailed) task2 = sourceJob2.start(
                input = input2,
                callback = object : JobCallbackWithFailure<Output2, Failure2>() {

                    override fun onSuccess(output: Output2) {

                        synchronized(lock) {
                            task2 = null
                            isTask2Success = true
                            output2 = output
                            if (!isTask1Success) {
                                return
                            }
                        }

                        callback.notifySuccess(
                            output = outputsToOutput(
                                @Suppress("UNCHECKED_CAST")
                                (output1 as Output1),
                                @Suppress("UNCHECKED_CAST")
                                (output2 as Output2)
                            )
                        )
                    }

                    override fun onFailure(failure: Failure2) {

                        synchronized(lock) {
                            if (isFailed) return
                            isFailed = true
                            task2 = null
                            task1?.cancel()
                            task1 = null
                        }

                        callback.notifyFailure(failure = failure2ToFailure(failure2 = failure))
                    }

                    override fun onFinish() { }

                }
            )

        }

        // Null means no sub-task handle is left, so there is nothing to cancel.
        if (task1 == null && task2 == null) return null

        // Cancelling takes the lock, so it does not interleave with callbacks that clear or cancel
        // the same handles.
        return Task {
            synchronized(lock) {
                task1?.cancel()
                task1 = null
                task2?.cancel()
                task2 = null
            }
        }
    }

    protected abstract fun getSourceJob1(): JobWithFailureAndProgress<Input1, Output1, Failure1, Unit>

    protected abstract fun getSourceJob2(): JobWithFailureAndProgress<Input2, Output2, Failure2, Unit>

    protected abstract fun inputToInput1(input: Input): Input1

    protected abstract fun inputToInput2(input: Input): Input2

    /**
     * Called only by whichever success callback arrives second, with both stored outputs.
     */
    protected abstract fun outputsToOutput(
        output1: Output1,
        output2: Output2
    ): Output

    /**
     * Called only when job 1 fails first; it is skipped after job 2 has failed.
     */
    protected abstract fun failure1ToFailure(
        failure1: Failure1
    ): Failure

    protected abstract fun failure2ToFailure(
        failure2: Failure2
    ): Failure

}
