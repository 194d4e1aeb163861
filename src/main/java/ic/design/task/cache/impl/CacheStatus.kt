package ic.design.task.cache.impl

import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The state of one cache key while a cache job loads it: the callbacks waiting for the shared source
 * run, and that run's task (null when none is running). Callers lock on the status itself.
 */
class CacheStatus<Output, Failure, Progress> {

	val callbacks = CopyOnWriteArrayList<JobCallbackWithFailureAndProgress<Output, Failure, Progress>>()

	var currentTask: Task? = null

}
