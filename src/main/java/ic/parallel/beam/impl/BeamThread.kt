/*
 * A Thread tied to a Beam that raises toStop before the base stop runs.
 */
package ic.parallel.beam.impl

import ic.parallel.beam.Beam
import ic.parallel.thread.Thread

abstract class BeamThread (
	private val beam: Beam
) : Thread() {

	internal var toStop = false

	override fun implementStopNonBlocking() {
		toStop = true
		super.implementStopNonBlocking()
	}

}
