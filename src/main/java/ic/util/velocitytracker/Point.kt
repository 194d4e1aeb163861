package ic.util.velocitytracker

/**
 * One sample of the tracked value: its position at a moment.
 */
internal class Point (
	val time: Float,
	val position: Float
)
