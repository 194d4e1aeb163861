/*
 * Creates a BeamThread for this Beam that runs action on itself.
 */
package ic.parallel.beam.impl

import ic.parallel.beam.Beam

fun Beam.BeamThread (action: (BeamThread) -> Unit): BeamThread {

	return object : BeamThread(this@BeamThread) {

		override fun toDoInBackground() = action(this)

	}

}
