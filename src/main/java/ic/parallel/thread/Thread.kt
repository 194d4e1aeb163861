package ic.parallel.thread

import ic.base.platform.AndroidBasePlatform
import ic.parallel.thread.impl.ThreadImplementation
import ic.service.nonblockingstart.NonBlockingStartService

abstract class Thread : NonBlockingStartService {

	// Constructor

	constructor() : super(isReusable = false)



	// Implementation

	private val implementation : ThreadImplementation = AndroidBasePlatform.parallelEngine.createThreadImplementation(this)

	@Throws(InterruptedException::class)
	internal fun runBlocking() {
		// The finally block reports completion through notifyFinished whether the work returns,
		// throws or is interrupted.
		try { toDoInBackground() }
		finally { notifyFinished() }
	}

	fun isCurrentThread() = implementation.isCurrentThread()

	override fun implementStartNonBlocking() = implementation.startNonBlocking()

	override fun implementStopNonBlocking() = implementation.stopNonBlocking()

	override fun implementWaitFor() = implementation.waitFor()

	@Throws(InterruptedException::class)
	protected abstract fun toDoInBackground()

}
