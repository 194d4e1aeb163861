package ic.math.circle.ext

// Wraps the value into [from, to)
fun Long.circle(from: Long, to: Long): Long {
	var v = this
	val len = to - from
	// For example, 7 on [0, 5) gives 2 and -1 gives 4.
	while (v < from) v += len
	while (v >= to) v -= len
	return v
}
