/*
 * Estimates velocity from timestamped positions in a sliding window: points older than
 * timeThreshold before the given time are dropped, and velocity is the slope between the earliest
 * and latest remaining points, clamped to maxSpeed.
 */
package ic.util.velocitytracker

import ic.struct.list.editable.EditableList
import ic.struct.list.editable.removeAll
import ic.struct.list.editable.default_.DefaultEditableList

class VelocityTracker (
	private val timeThreshold: Float,
	private val maxSpeed: Float
) {

	private val points: EditableList<Point> = DefaultEditableList()

	private fun cleanUp (time: Float) {
		points.removeAll { it.time < time - timeThreshold }
	}

	fun addPoint (time: Float, position: Float) {
		// With threshold 0.1 at time 1.0, points before 0.9 are removed.
		points.removeAll { it.time < time - timeThreshold }
		points.add(Point(time = time, position = position))
	}

	fun clear () {
		points.empty()
	}

	fun calculateVelocity (time: Float) : Float {
		
		points.removeAll { it.time < time - timeThreshold }
		
		// With fewer than two points there is no slope to take.
		if (points.length < 2) return 0f

		val length = points.length

		// Earliest point; the first one seen wins on equal times
		var pointOfMinTime: Point? = null
		var minTime = Float.POSITIVE_INFINITY
		var index = 0L
		while (index < length) {
			val point = points.get(index)
			if (pointOfMinTime == null || point.time < minTime) {
				pointOfMinTime = point
				minTime = point.time
			}
			index++
		}
		if (pointOfMinTime == null) throw RuntimeException()

		// Latest point; the first one seen wins on equal times
		var pointOfMaxTime: Point? = null
		var maxTime = Float.NEGATIVE_INFINITY
		index = 0L
		while (index < length) {
			val point = points.get(index)
			if (pointOfMaxTime == null || point.time > maxTime) {
				pointOfMaxTime = point
				maxTime = point.time
			}
			index++
		}
		if (pointOfMaxTime == null) throw RuntimeException()

		// E.g. (0.9, 10) to (1.0, 12) gives 20.
		val slope =
			(pointOfMaxTime.position - pointOfMinTime.position)
				.div(pointOfMaxTime.time - pointOfMinTime.time)

		// Equal end times give NaN for equal positions, returned as 0, or an infinite slope,
		// clamped to maxSpeed.
		return if (slope.isNaN()) 0f else 
			if (slope < -maxSpeed) -maxSpeed
			else if (slope > maxSpeed) maxSpeed
			else slope
	}

}
