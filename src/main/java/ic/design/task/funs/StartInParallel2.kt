/*
 * Runs two asynchronous jobs side by side and joins their outcomes into one result. Callback
 * objects capture the shared local state: handles, success flags, outputs and isFinished. Every
 * read or write of that state is guarded by one Mutex. Each overload returns a single Task whose
 * cancel stops whichever job still holds a handle. The first overload starts work through lambdas
 * run on a callback, and the second through job objects plus their inputs.
 */
package ic.design.task.funs

import ic.design.task.Task
import ic.design.task.callback.failure.BaseJobCallbackWithFailure
import ic.design.task.callback.failure.callback.JobCallbackWithFailureAndProgress
import ic.design.task.failure.progress.JobWithFailureAndProgress
import ic.parallel.mutex.Mutex

/**
 * Runs two tasks at once. On a failure it calls onFinish, then the matching onFailure. Once both
 * succeed it calls onFinish, then onSuccess with both outputs. Returns null when neither start
 * left a task handle, or when the first task failed during its start (the second is not started).
 */
fun <
		Output1,
		Output2,
		Failure1,
		Failure2
> startInParallel(
		startTask1 : JobCallbackWithFailureAndProgress<Output1, Failure1, Unit>.() -> Task,
		startTask2 : JobCallbackWithFailureAndProgress<Output2, Failure2, Unit>.() -> Task,
		onFinish : () -> Unit,
		onFailure1 : (Failure1) -> Unit,
		onFailure2 : (Failure2) -> Unit,
		onSuccess : (
				Output1,
				Output2
		) -> Unit
) : Task? {
	
	val lock = Mutex()
	
	var task1 : Task? = null
	var task2 : Task? = null
	
	var isTask1Success = false
	var isTask2Success = false
	
	var output1 : Output1? = null
	var output2 : Output2? = null
	
	// Set only by the first onFailure to run, so that a later failure from the other job is
	// ignored and at most one onFailure is reported.
	var isFinished = false
	
	// The lock is held through both starts, so a callback from another thread waits until task1
	// and task2 hold their handles; only then can a failure cancel its partner.
	lock.seize()
	try {
		
		task1 = startTask1(
				object : BaseJobCallbackWithFailure<Output1, Failure1, Unit>() {
					
					override fun onFailure(failure : Failure1) {
						lock.seize()
						try {
							// A second failure, or one arriving after the partner already failed,
							// returns here without calling the user again.
							if (isFinished) return
							isFinished = true
							task1 = null
							task2?.cancel()
							task2 = null
						} finally {
							lock.release()
						}
						// The user callbacks run after the lock is released, so they never run
						// while the lock is held.
						onFinish()
						onFailure1(failure)
					}
					
					override fun onFinish() {}
					
					override fun onSuccess(output : Output1) {
						lock.seize()
						try {
							task1 = null
							isTask1Success = true
							output1 = output
							// Whichever job succeeds second falls through and reports. If job 1
							// finishes while job 2 is still pending, it only stores output1; job
							// 2's success later sees isTask1Success and calls onSuccess.
							if (!isTask2Success) return
						} finally {
							lock.release()
						}
						onFinish()
						// The flags, not null checks, prove both outputs arrived, because Output1
						// or Output2 may itself be a nullable type whose real value is null.
						@Suppress("UNCHECKED_CAST")
						onSuccess(
								output1 as Output1,
								output2 as Output2
						)
					}
					
				}
		)
		
		// If job 1 already failed while starting, job 2 is never started and no handle is
		// returned.
		if (isFinished) return null
		
		task2 = startTask2(
				object : BaseJobCallbackWithFailure<Output2, Failure2, Unit>() {
					
					override fun onFailure(failure : Failure2) {
						lock.seize()
						try {
							if (isFinished) return
							isFinished = true
							task2 = null
							task1?.cancel()
							task1 = null
						} finally {
							lock.release()
						}
						onFinish()
						onFailure2(failure)
					}
					
					override fun onFinish() {}
					
					override fun onSuccess(output : Output2) {
						lock.seize()
						try {
							task2 = null
							isTask2Success = true
							output2 = output
							if (!isTask1Success) return
						} finally {
							lock.release()
						}
						onFinish()
						@Suppress("UNCHECKED_CAST")
						onSuccess(
								output1 as Output1,
								output2 as Output2
						)
					}
					
				}
		)
		
	} finally {
		lock.release()
	}
	
	// When both handles have been cleared or were never kept, there is nothing to cancel, so the
	// caller gets null instead of an empty Task.
	if (task1 == null && task2 == null) return null
	
	return object : Task {
		/**
		 * Cancels any job that still holds a handle and clears it, so a second cancel call does
		 * nothing further; no user callback is called from here.
		 */
		override fun cancel() {
			
			lock.seize()
			try {
				
				task1?.cancel()
				task1 = null
				
				task2?.cancel()
				task2 = null
				
			} finally {
				lock.release()
			}
			
		}
	}
	
}

/**
 * Works the same way as the lambda overload, except that each job is started with its own input
 * through start.
 */
fun <
		Input1,
		Input2,
		Output1,
		Output2,
		Failure1,
		Failure2
> startInParallel(
		job1 : JobWithFailureAndProgress<Input1, Output1, Failure1, Unit>,
		job2 : JobWithFailureAndProgress<Input2, Output2, Failure2, Unit>,
		input1 : Input1,
		input2 : Input2,
		onFinish : () -> Unit,
		onFailure1 : (Failure1) -> Unit,
		onFailure2 : (Failure2) -> Unit,
		onSuccess : (
				Output1,
				Output2
		) -> Unit
) : Task? {
	
	val lock = Mutex()
	
	var task1 : Task? = null
	var task2 : Task? = null
	
	var isTask1Success = false
	var isTask2Success = false
	
	var output1 : Output1? = null
	var output2 : Output2? = null
	
	var isFinished = false
	
	lock.seize()
	try {
		
		task1 = job1.start(
				input = input1,
				callback = object : BaseJobCallbackWithFailure<Output1, Failure1, Unit>() {
					
					override fun onFailure(failure : Failure1) {
						lock.seize()
						try {
							if (isFinished) return
							isFinished = true
							task1 = null
							task2?.cancel()
							task2 = null
						} finally {
							lock.release()
						}
						onFinish()
						onFailure1(failure)
					}
					
					override fun onFinish() {}
					
					override fun onSuccess(output : Output1) {
						lock.seize()
						try {
							task1 = null
							isTask1Success = true
							output1 = output
							if (!isTask2Success) return
						} finally {
							lock.release()
						}
						onFinish()
						@Suppress("UNCHECKED_CAST")
						onSuccess(
								output1 as Output1,
								output2 as Output2
						)
					}
					
				}
		)
		
		if (isFinished) return null
		
		task2 = job2.start(
				input = input2,
				callback = object : BaseJobCallbackWithFailure<Output2, Failure2, Unit>() {
					
					override fun onFailure(failure : Failure2) {
						lock.seize()
						try {
							if (isFinished) return
							isFinished = true
							task2 = null
							task1?.cancel()
							task1 = null
						} finally {
							lock.release()
						}
						onFinish()
						onFailure2(failure)
					}
					
					override fun onFinish() {}
					
					override fun onSuccess(output : Output2) {
						lock.seize()
						try {
							task2 = null
							isTask2Success = true
							output2 = output
							if (!isTask1Success) return
						} finally {
							lock.release()
						}
						onFinish()
						@Suppress("UNCHECKED_CAST")
						onSuccess(
								output1 as Output1,
								output2 as Output2
						)
					}
					
				}
		)
		
	} finally {
		lock.release()
	}
	
	// The same rule as the first overload: null when no handle remains to cancel.
	if (task1 == null && task2 == null) return null
	
	return object : Task {
		override fun cancel() {
			
			lock.seize()
			try {
				
				task1?.cancel()
				task1 = null
				
				task2?.cancel()
				task2 = null
				
			} finally {
				lock.release()
			}
			
		}
	}
	
}
