package ic.math

/** The absolute value. As with kotlin.math.abs, Int.MIN_VALUE has none and stays as it is. */
fun abs (value: Int) : Int = kotlin.math.abs(value)

fun abs (value: Double) : Double = kotlin.math.abs(value)

fun Float.abs () : Float = kotlin.math.abs(this)
