/*
 * Stores any value into a Bundle under a key. Registered bundleSerializers are tried first: one
 * that returns normally claims the value, and one that throws NotSupportedException passes it on
 * to the next. If no serializer claims it, a fixed type dispatch runs. Null removes the key,
 * primitives, Bundle and Parcelable use their own put calls, and numeric and JSON types are stored
 * as strings. Collections become typed arrays chosen by scanning their element types, and other
 * values raise RuntimeException.
 */
package ic.android.util.bundle.ext

import android.os.Bundle
import android.os.Parcelable

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.util.bundle.serial.bundleSerializers
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotSupportedException
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToList
import ic.struct.list.ext.copy.toArray
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject

import java.math.BigDecimal

operator fun Bundle.set(key: String, value: Any?) {
	var serialized = false
	try {
		val serializers = bundleSerializers
		val length = serializers.length
		var index = 0L
		// Serializers are tried in list order. The first one that does not throw
		// NotSupportedException handles the value.
		while (index < length) {
			val serializer = serializers[index]
			try {
				serializer.serializeToBundle(bundle = this, key = key, value = value)
				serialized = true
				break
			} catch (e: NotSupportedException) {
				index++
			}
		}
		// A handled value is also reported as a Skip
		if (serialized) throw Skip
	} catch (skip: Skip) {
		// A Skip thrown from inside a serializer also lands here, with serialized still false, so
		// the value falls through to the built-in dispatch below.
		Firebase.crashlytics.recordException(skip)
	}
	if (!serialized) {
		// Branch order matters: null is matched first through Nothing?, and Bundle is tested
		// before Parcelable because a Bundle is itself Parcelable.
		when (value) {
			is Nothing? -> remove(key)
			is Int -> putInt(key, value)
			is Long -> putLong(key, value)
			is Float -> putFloat(key, value)
			is Double -> putDouble(key, value)
			is Boolean -> putBoolean(key, value)
			is String -> putString(key, value)
			is Bundle -> putBundle(key, value)
			is Parcelable -> putParcelable(key, value)
			is BigDecimal -> putString(key, value.toString())
			is JsonObject -> putString(key, value.toString())
			is JsonArray -> putString(key, value.toString())
			is ByteArray -> putByteArray(key, value)
			is LongArray -> putLongArray(key, value)
			is Array<*> -> {
				// An empty array passes this check and is stored as an empty Parcelable array; an
				// array with any non-Parcelable element, such as arrayOf("a"), is rejected.
				if (value.all { it is Parcelable }) {
					@Suppress("UNCHECKED_CAST")
					putParcelableArray(key, value as Array<Parcelable>)
				} else {
					throw RuntimeException("value: $value")
				}
			}
			else -> {
				// Only ic Collection instances reach the typed-array scans; a Kotlin List or Set
				// is not this type and is rejected here.
				if (value !is Collection<*>) {
					throw RuntimeException("value: $value")
				} else {
					@Suppress("UNCHECKED_CAST")
					val collection = value as Collection<Any?>

					// Element types are probed in the order Parcelable, Long, Float, Double,
					// String; each scan walks the collection again and throws Break at the first
					// mismatch. For example, a collection of 1L and 2L fails the Parcelable scan
					// at its first item, passes the Long scan and is stored as a LongArray [1, 2].
					var notAllParcelable = false
					collection.breakableForEach(
						Action1 { item ->
							if (item !is Parcelable) {
								notAllParcelable = true
								throw Break
							}
						},
						DoNothing
					)
					// An empty collection passes this first scan, so it is always stored as an
					// empty Parcelable array.
					if (!notAllParcelable) {
						val list = collection.copyToList()
						val array = Array(list.length.toInt()) { i -> list[i.toLong()] as Parcelable }
						putParcelableArray(key, array)
					} else {
						var notAllLongs = false
						collection.breakableForEach(
							Action1 { item ->
								if (item !is Long) {
									notAllLongs = true
									throw Break
								}
							},
							DoNothing
						)
						if (!notAllLongs) {
							@Suppress("UNCHECKED_CAST")
							val longs: LongArray = (collection as Collection<Long>).copyToList().toArray()
							putLongArray(key, longs)
						} else {
							var notAllFloats = false
							collection.breakableForEach(
								Action1 { item ->
									if (item !is Float) {
										notAllFloats = true
										throw Break
									}
								},
								DoNothing
							)
							if (!notAllFloats) {
								@Suppress("UNCHECKED_CAST")
								val floats: FloatArray = (collection as Collection<Float>).copyToList().toArray()
								putFloatArray(key, floats)
							} else {
								var notAllDoubles = false
								collection.breakableForEach(
									Action1 { item ->
										if (item !is Double) {
											notAllDoubles = true
											throw Break
										}
									},
									DoNothing
								)
								if (!notAllDoubles) {
									@Suppress("UNCHECKED_CAST")
									val doubles: DoubleArray = (collection as Collection<Double>).copyToList().toArray()
									putDoubleArray(key, doubles)
								} else {
									var notAllStrings = false
									collection.breakableForEach(
										Action1 { item ->
											if (item !is String) {
												notAllStrings = true
												throw Break
											}
										},
										DoNothing
									)
									// Anything left, such as Int elements or a mix of Long and
									// String, ends in this RuntimeException.
									if (notAllStrings) {
										throw RuntimeException("value: $value")
									}
									val array = run {
										val list = collection.copyToList()
										Array(list.length.toInt()) { i ->
											list[i.toLong()] as String
										}
									}
									putStringArray(key, array)
								}
							}
						}
					}
				}
			}
		}
	}
}
