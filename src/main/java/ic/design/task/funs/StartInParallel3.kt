/*
 * Runs three asynchronous tasks side by side and combines their results into one report. The
 * report is either a single success carrying all three outputs, or the first failure, after which
 * the other tasks are cancelled. Each overload keeps its shared state in local variables captured
 * by three anonymous callbacks, and every read or write of that state happens under one Lock. The
 * tasks are started in the order one, two, three while that lock is held, and starting stops early
 * once a failure has been reported. The caller's onFinish always runs before its onFailure or
 * onSuccess, and both run outside the lock.
 */
package ic.design.task.funs

import ic.design.task.JobCallbackWithFailure
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.Task
import ic.parallel.sync.Lock

/**
 * Variant taking one start function per task; each receives the callback it must report to and
 * returns the Task it launched. The result is a Task that cancels whatever is still running, or
 * null when no task handle remains set once starting is over.
 */
fun <Output1, Output2, Output3, Failure1, Failure2, Failure3> startInParallel(
    startTask1: (JobCallbackWithFailure<Output1, Failure1>) -> Task,
    startTask2: (JobCallbackWithFailure<Output2, Failure2>) -> Task,
    startTask3: (JobCallbackWithFailure<Output3, Failure3>) -> Task,
    onFinish: () -> Unit,
    onFailure1: (Failure1) -> Unit,
    onFailure2: (Failure2) -> Unit,
    onFailure3: (Failure3) -> Unit,
    onSuccess: (Output1, Output2, Output3) -> Unit
): Task? {

    // Single monitor guarding every variable below; the start block, all six callback methods and
    // the returned cancel synchronize on it, so a callback arriving on another thread waits until
    // starting is done.
    val lock = Lock()

    // Handles of running tasks; a handle is cleared when its task fails, succeeds or is cancelled,
    // so later cancels skip it.
    var task1: Task? = null
    var task2: Task? = null
    var task3: Task? = null

    // Outputs are held here until all three are present; the success flags, not null checks, show
    // whether an output has arrived, so a null output still counts.
    var output1: Output1? = null
    var output2: Output2? = null
    var output3: Output3? = null

    var isTask1Success = false
    var isTask2Success = false
    var isTask3Success = false
    // Set by the first failure; only that failure passes the check in onFailure. For example, if
    // task 2 fails and then task 3 fails, only onFailure2 runs.
    var isFinished = false

    // The whole start sequence holds the lock. JVM monitors are reentrant, so a callback invoked
    // synchronously on this thread from inside a start function enters its own synchronized block
    // instead of deadlocking.
    synchronized(lock) {
        task1 = startTask1(
            object: JobCallbackWithFailure<Output1, Failure1>() {

                override fun onFailure(failure: Failure1) {
                    synchronized(lock) {
                        // Later failures return here, so onFinish and a failure handler run at
                        // most once for failures.
                        if (isFinished) return
                        isFinished = true
                        task1 = null
                        // The other two tasks are cancelled inside the lock so no concurrent
                        // callback can swap their handles meanwhile; the failing task's own handle
                        // is only cleared, not cancelled.
                        task2?.cancel(); task2 = null
                        task3?.cancel(); task3 = null
                    }
                    // Handlers are invoked after leaving the lock, so they run without holding it
                    // while calling into other code.
                    onFinish.invoke()
                    onFailure1(failure)
                }

                override fun onSuccess(output: Output1) {
                    synchronized(lock) {
                        task1 = null
                        isTask1Success = true
                        output1 = output
                        // Only the callback that records the last of the three successes gets past
                        // these checks. Example: task 2 succeeds, then task 3, then task 1;
                        // callbacks 2 and 3 return here, and task 1's callback fires onSuccess.
                        if (!isTask2Success) return
                        if (!isTask3Success) return
                    }
                    onFinish.invoke()
                    // The casts to the generic output types are unchecked, so a null output passes
                    // when its type is nullable; the flags checked above show each value was
                    // stored.
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                // The job callback's own onFinish is left empty; the caller's onFinish is invoked
                // from onFailure and onSuccess instead.
                override fun onFinish() {}
            }
        )
        // If task 1 already failed while being started, tasks 2 and 3 are never started and the
        // function returns null.
        if (isFinished) return null
        task2 = startTask2(
            object: JobCallbackWithFailure<Output2, Failure2>() {

                override fun onFailure(failure: Failure2) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task2 = null
                        task1?.cancel(); task1 = null
                        task3?.cancel(); task3 = null
                    }
                    onFinish.invoke()
                    onFailure2(failure)
                }

                override fun onSuccess(output: Output2) {
                    synchronized(lock) {
                        task2 = null
                        isTask2Success = true
                        output2 = output
                        if (!isTask1Success) return
                        if (!isTask3Success) return
                    }
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
        // Same check before task 3: a failure from task 1 or 2 reported during starting stops
        // here.
        if (isFinished) return null
        task3 = startTask3(
            object: JobCallbackWithFailure<Output3, Failure3>() {

                override fun onFailure(failure: Failure3) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task3 = null
                        task1?.cancel(); task1 = null
                        task2?.cancel(); task2 = null
                    }
                    onFinish.invoke()
                    onFailure3(failure)
                }

                override fun onSuccess(output: Output3) {
                    synchronized(lock) {
                        task3 = null
                        isTask3Success = true
                        output3 = output
                        if (!isTask1Success) return
                        if (!isTask2Success) return
                    }
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
    }

    // Null is returned only when no handle is set at this point; otherwise the combined Task below
    // controls all three.
    return if (task1 != null || task2 != null || task3 != null) {
        object : Task {
            /**
             * Cancels and clears each handle still set; it does not set isFinished and calls
             * neither onFinish nor any result handler.
             */
            override fun cancel() {
                synchronized(lock) {
                    task1?.cancel(); task1 = null
                    task2?.cancel(); task2 = null
                    task3?.cancel(); task3 = null
                }
            }
        }
    } else {
        null
    }
}

/**
 * Same flow as the first overload, but each task is a job started through job.start with its own
 * input and callback; the jobs' progress type is Unit.
 */
fun <Input1, Input2, Input3, Output1, Output2, Output3, Failure1, Failure2, Failure3> startInParallel(
    job1: JobWithFailureAndProgress<Input1, Output1, Failure1, Unit>,
    job2: JobWithFailureAndProgress<Input2, Output2, Failure2, Unit>,
    job3: JobWithFailureAndProgress<Input3, Output3, Failure3, Unit>,
    input1: Input1,
    input2: Input2,
    input3: Input3,
    onFinish: () -> Unit,
    onFailure1: (Failure1) -> Unit,
    onFailure2: (Failure2) -> Unit,
    onFailure3: (Failure3) -> Unit,
    onSuccess: (Output1, Output2, Output3) -> Unit
): Task? {

    // Lock, handles, outputs and flags play the same roles as in the first overload and are
    // captured by the callbacks below.
    val lock = Lock()

    var task1: Task? = null
    var task2: Task? = null
    var task3: Task? = null

    var output1: Output1? = null
    var output2: Output2? = null
    var output3: Output3? = null

    var isTask1Success = false
    var isTask2Success = false
    var isTask3Success = false
    var isFinished = false

    synchronized(lock) {
        // input1 goes only to job1; each job gets its own input and its own callback.
        task1 = job1.start(
            input1,
            object: JobCallbackWithFailure<Output1, Failure1>() {

                override fun onFailure(failure: Failure1) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task1 = null
                        task2?.cancel(); task2 = null
                        task3?.cancel(); task3 = null
                    }
                    onFinish.invoke()
                    onFailure1(failure)
                }

                override fun onSuccess(output: Output1) {
                    synchronized(lock) {
                        task1 = null
                        isTask1Success = true
                        output1 = output
                        if (!isTask2Success) return
                        if (!isTask3Success) return
                    }
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
        // Stops before job2 starts when job1 failed during its own start.
        if (isFinished) return null
        task2 = job2.start(
            input2,
            object: JobCallbackWithFailure<Output2, Failure2>() {

                override fun onFailure(failure: Failure2) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task2 = null
                        task1?.cancel(); task1 = null
                        task3?.cancel(); task3 = null
                    }
                    onFinish.invoke()
                    onFailure2(failure)
                }

                override fun onSuccess(output: Output2) {
                    synchronized(lock) {
                        task2 = null
                        isTask2Success = true
                        output2 = output
                        if (!isTask1Success) return
                        if (!isTask3Success) return
                    }
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
        if (isFinished) return null
        task3 = job3.start(
            input3,
            object: JobCallbackWithFailure<Output3, Failure3>() {

                override fun onFailure(failure: Failure3) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task3 = null
                        task1?.cancel(); task1 = null
                        task2?.cancel(); task2 = null
                    }
                    onFinish.invoke()
                    onFailure3(failure)
                }

                // Task 3's success records its output; onSuccess fires from here only if tasks 1
                // and 2 have already succeeded.
                override fun onSuccess(output: Output3) {
                    synchronized(lock) {
                        task3 = null
                        isTask3Success = true
                        output3 = output
                        if (!isTask1Success) return
                        if (!isTask2Success) return
                    }
                    // onFinish comes before onSuccess, the same order used on failure.
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
    }

    // The combined Task is returned only while at least one handle is set.
    return if (task1 != null || task2 != null || task3 != null) {
        object : Task {
            override fun cancel() {
                synchronized(lock) {
                    task1?.cancel(); task1 = null
                    task2?.cancel(); task2 = null
                    task3?.cancel(); task3 = null
                }
            }
        }
    } else {
        null
    }
}

/**
 * Variant where all three tasks share one Failure type, so a single onFailure receives whichever
 * failure comes first; otherwise it behaves like the first overload.
 */
fun <Output1, Output2, Output3, Failure> startInParallel(
    startTask1: (JobCallbackWithFailure<Output1, Failure>) -> Task,
    startTask2: (JobCallbackWithFailure<Output2, Failure>) -> Task,
    startTask3: (JobCallbackWithFailure<Output3, Failure>) -> Task,
    onFinish: () -> Unit,
    onFailure: (Failure) -> Unit,
    onSuccess: (Output1, Output2, Output3) -> Unit
): Task? {

    val lock = Lock()

    var task1: Task? = null
    var task2: Task? = null
    var task3: Task? = null

    var output1: Output1? = null
    var output2: Output2? = null
    var output3: Output3? = null

    var isTask1Success = false
    var isTask2Success = false
    var isTask3Success = false
    var isFinished = false

    // The starting order and early exits match the other overloads: task 1, then 2, then 3,
    // stopping after any failure reported during starting.
    synchronized(lock) {
        task1 = startTask1(
            object: JobCallbackWithFailure<Output1, Failure>() {

                // A failure from task 1 cancels tasks 2 and 3; the shared onFailure receives only
                // the failure value, not which task produced it.
                override fun onFailure(failure: Failure) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task1 = null
                        task2?.cancel(); task2 = null
                        task3?.cancel(); task3 = null
                    }
                    onFinish.invoke()
                    onFailure.invoke(failure)
                }

                override fun onSuccess(output: Output1) {
                    synchronized(lock) {
                        task1 = null
                        isTask1Success = true
                        output1 = output
                        if (!isTask2Success) return
                        if (!isTask3Success) return
                    }
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
        if (isFinished) return null
        task2 = startTask2(
            object: JobCallbackWithFailure<Output2, Failure>() {

                override fun onFailure(failure: Failure) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task2 = null
                        task1?.cancel(); task1 = null
                        task3?.cancel(); task3 = null
                    }
                    onFinish.invoke()
                    onFailure.invoke(failure)
                }

                override fun onSuccess(output: Output2) {
                    synchronized(lock) {
                        task2 = null
                        isTask2Success = true
                        output2 = output
                        if (!isTask1Success) return
                        if (!isTask3Success) return
                    }
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
        if (isFinished) return null
        task3 = startTask3(
            object: JobCallbackWithFailure<Output3, Failure>() {

                override fun onFailure(failure: Failure) {
                    synchronized(lock) {
                        if (isFinished) return
                        isFinished = true
                        task3 = null
                        task1?.cancel(); task1 = null
                        task2?.cancel(); task2 = null
                    }
                    onFinish.invoke()
                    onFailure.invoke(failure)
                }

                override fun onSuccess(output: Output3) {
                    synchronized(lock) {
                        task3 = null
                        isTask3Success = true
                        output3 = output
                        if (!isTask1Success) return
                        if (!isTask2Success) return
                    }
                    onFinish.invoke()
                    onSuccess(
                        output1 as Output1,
                        output2 as Output2,
                        output3 as Output3
                    )
                }

                override fun onFinish() {}
            }
        )
    }

    return if (task1 != null || task2 != null || task3 != null) {
        object : Task {
            override fun cancel() {
                synchronized(lock) {
                    // Handles are cleared right after cancelling, so a second call to cancel does
                    // nothing more to them.
                    task1?.cancel(); task1 = null
                    task2?.cancel(); task2 = null
                    task3?.cancel(); task3 = null
                }
            }
        }
    } else {
        null
    }
}
