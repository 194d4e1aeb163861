package ic.parallel.beam

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.throwables.NotNeededException
import ic.parallel.beam.impl.BeamThread
import ic.parallel.mutex.Mutex
import ic.parallel.thread.impl.StopThread
import ic.service.nonblockingstart.NonBlockingStartService
import ic.struct.collection.ext.copy.copyToList
import ic.struct.collection.ext.count.count
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

abstract class Beam: NonBlockingStartService(false) {

    private val thisBeam: Beam get() = this

    /**
     * This is an upper bound; fewer threads start when maxActionsCount is smaller.
     */
    protected abstract val maxThreadsCount: Int
    /**
     * The default of Long.MAX_VALUE means threads keep taking indexes until they are stopped.
     */
    protected open val maxActionsCount: Long get() = Long.MAX_VALUE

    protected abstract fun BeamThread.toDoInParallel(actionIndex: Long)

    private var nextActionIndex = 0L
    private val beamMutex = Mutex()
    private val threads: EditableSet<BeamThread> = DefaultEditableSet()

    override fun implementStartNonBlocking() {

        // The bound is read once, so every thread checks against the same value during this run.
        val maxActions = maxActionsCount

        // For example, 8 threads and 3 actions start only 3 threads, because extra threads would
        // find no index to take.
        val threadsCount = minOf(maxThreadsCount.toLong(), maxActions)

        // With no threads, nothing would later call notifyFinished, so finishing is reported here
        // at once.
        if (threadsCount == 0L) {
            notifyFinished()
            return
        }

        beamMutex.seize()
        try {

            for (threadIndex in 0 until threadsCount) {

                val thread = object : BeamThread(
                    beam = thisBeam
                ) {

                    // Takes the next action index until the actions run out or the thread is asked to stop
                    override fun toDoInBackground() {
                        try {
                            while (true) {

                                val actionIndex: Long
                                try {
                                    if (toStop) throw Skip
                                    beamMutex.seize()
                                    try {
                                        // Reading and incrementing happen together under the
                                        // mutex, so no two threads get the same index.
                                        actionIndex = nextActionIndex
                                        nextActionIndex++
                                    }
                                    finally {
                                        beamMutex.release()
                                    }
                                    // The counter still moves past the bound. For example, with 3
                                    // actions and 2 threads, indexes 0 to 2 run, and claiming 3
                                    // and 4 ends both threads.
                                    if (actionIndex >= maxActions) throw Skip
                                    toDoInParallel(actionIndex)
                                }
                                catch (skip: Skip) {
                                    Firebase.crashlytics.recordException(skip)
                                    break
                                }
                            }
                        }
                        finally {
                            val countLeft: Long
                            beamMutex.seize()
                            try {
                                threads.remove(this)
                                countLeft = threads.count
                            }
                            finally {
                                beamMutex.release()
                            }
                            // Only the thread that empties the set signals the end of the beam.
                            if (countLeft == 0L) this@Beam.notifyFinished()
                        }
                    }
                }

                beamMutex.seize()
                try {
                    threads.add(thread)
                }
                finally {
                    beamMutex.release()
                }

                try {
                    thread.startBlockingOrThrowNotNeeded()
                }
                catch (exception: NotNeededException) {
                    // A NotNeededException here means the thread was already started, and it is
                    // turned into an unchecked failure.
                    throw RuntimeException("Service is already started")
                }
            }
        }
        finally {
            beamMutex.release()
        }
    }

    /**
     * The snapshot is taken under the mutex, and the stop requests are sent after the mutex is
     * released. The except argument leaves one thread out of the request.
     */
    internal fun stopAllThreadsNonBlocking(except: BeamThread? = null) {

        val currentThreads: List<BeamThread>
        beamMutex.seize()
        try {
            val list: EditableList<BeamThread> = DefaultEditableList()
            threads.forEach {
                if (it != except) list.add(it)
            }
            currentThreads = list
        }
        finally {
            beamMutex.release()
        }

        for (index in 0 until currentThreads.length) {

            try {
                currentThreads.get(index).stopNonBlockingOrThrowNotNeeded()
            } catch (e: NotNeededException) {
                // A thread that needs no stopping is recorded and skipped, so the remaining
                // threads are still stopped.
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    override fun implementStopNonBlocking() {
        stopAllThreadsNonBlocking()
    }

    override fun implementWaitFor() {

        try {

            val currentThreads: List<BeamThread>
            beamMutex.seize()
            try {
                // The threads remove themselves from the set as they finish, so the method waits
                // on a copy instead of the live set.
                currentThreads = threads.copyToList()
            }
            finally {
                beamMutex.release()
            }

            for (index in 0 until currentThreads.length) {
                currentThreads.get(index).waitFor()
            }
        }
        catch (stopThread: StopThread) {

            // If the waiting thread is itself told to stop, the beam's threads are asked to stop
            // before StopThread is rethrown.
            val currentThreads: List<BeamThread>
            beamMutex.seize()
            try {
                currentThreads = threads.copyToList()
            }
            finally {
                beamMutex.release()
            }

            for (index in 0 until currentThreads.length) {

                try {
                    currentThreads.get(index).stopNonBlockingOrThrowNotNeeded()
                } catch (e: NotNeededException) {
                    Firebase.crashlytics.recordException(e)
                }
            }

            throw StopThread
        }
    }
}
