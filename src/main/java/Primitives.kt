// The ic library's global names for number types. They stand in the root package, so a file of a named
// package imports each by its simple name (import Float64).

@file:JvmName("Primitives")

typealias Int8 = Byte

typealias Int32 = Int

typealias Int64 = Long

typealias Float32 = Float

typealias Float64 = Double

/** A count: a non-negative Int. */
typealias Natural32 = Int

typealias 𝕓 = Boolean

/** A 32-bit integer. */
typealias 𝕫 = Int

/** An integer coordinate, which may be negative. */
typealias ℤ = Long

/** A length or index: a non-negative Long. */
typealias 𝕟 = Long

fun Int8 (value: Int) : Int8 = value.toByte()

/** An Int literal as a length or index (0.ℕ). */
inline val Int.ℕ : 𝕟 get() = toLong()

/** A duration in milliseconds. */
@JvmInline value class Milliseconds (val data: Long)

inline fun Float32.toFloat64 () : Float64 = toDouble()

inline fun Float64.toFloat32 () : Float32 = toFloat()
