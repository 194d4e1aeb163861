/*
 * Builds a Time from text via parseDateOrThrowUnableToParse, using either one pattern or a list of
 * them. The variants differ only in how they handle failure: they throw the plain UnableToParse,
 * throw its Runtime wrapper, or return null. The list variants try the patterns in order, keep the
 * earliest one that fits, and fail only when none does.
 */
package ic.util.time

import ic.base.throwables.Break
import ic.base.throwables.UnableToParse
import ic.interfaces.iterable.Iterable
import ic.interfaces.iterable.ext.forEach
import ic.util.text.date.parseDateOrThrowUnableToParse
import java.util.Locale

fun Time.Companion.parseOrThrowUnableToParse(
	string: String,
	pattern: String,
	locale: Locale = Locale.getDefault()
) : Time = Time(parseDateOrThrowUnableToParse(string, pattern, locale))


@Throws(UnableToParse.Runtime::class)
fun Time.Companion.parse(
	string: String,
	pattern: String,
	locale: Locale = Locale.getDefault()
) : Time = try {
	// Wraps the failure in UnableToParse.Runtime, the type named in @Throws.
	Time(parseDateOrThrowUnableToParse(string, pattern, locale))
} catch (e: UnableToParse) {
	throw UnableToParse.Runtime(e)
}


fun Time.Companion.parseOrNull(
	string: String?,
	pattern: String,
	locale: Locale = Locale.getDefault()
) : Time? {
	// Null input and a failed parse both give null, so the result cannot tell them apart.
	if (string == null) return null
	return try {
		Time(parseDateOrThrowUnableToParse(string, pattern, locale))
	} catch (e: UnableToParse) {
		null
	}
}


@Throws(UnableToParse.Runtime::class)
fun Time.Companion.parseNullable(
	string: String?,
	pattern: String,
	locale: Locale = Locale.getDefault()
) : Time? {
	// Unlike parseOrNull, only null maps to null here, and malformed text still throws.
	if (string == null) return null
	return try {
		Time(parseDateOrThrowUnableToParse(string, pattern, locale))
	} catch (e: UnableToParse) {
		throw UnableToParse.Runtime(e)
	}
}


fun Time.Companion.parseOrThrowUnableToParse(
	string: String,
	patterns: Iterable<String>,
	locale: Locale = Locale.getDefault()
) : Time {
	// Failed patterns are swallowed, and an empty pattern list leaves result null and ends in the
	// throw below.
	var result: Time? = null
	// Break stops the iteration at the first pattern that fits
	patterns.forEach { pattern ->
		try {
			result = Time(parseDateOrThrowUnableToParse(string, pattern, locale))
			throw Break
		} catch (e: UnableToParse) {}
	}
	return result ?: throw UnableToParse("Unable to parse time: \"$string\"")
}


@Throws(UnableToParse.Runtime::class)
fun Time.Companion.parse(
	string: String,
	patterns: Iterable<String>,
	locale: Locale = Locale.getDefault()
) : Time = try {
	var result: Time? = null
	patterns.forEach { pattern ->
		try {
			result = Time(parseDateOrThrowUnableToParse(string, pattern, locale))
			throw Break
		} catch (e: UnableToParse) {}
	}
	// This throw is caught by the outer catch, so it surfaces as UnableToParse.Runtime.
	result ?: throw UnableToParse("Unable to parse time: \"$string\"")
} catch (e: UnableToParse) {
	throw UnableToParse.Runtime(e)
}


@Throws(UnableToParse.Runtime::class)
fun Time.Companion.parseNullable(
	string: String?,
	patterns: Iterable<String>,
	locale: Locale = Locale.getDefault()
) : Time? {
	// Blank strings count as absent here, unlike the single-pattern parseNullable, which would try
	// to parse them.
	if (string == null || string.isBlank()) return null
	return try {
		var result: Time? = null
		patterns.forEach { pattern ->
			try {
				result = Time(parseDateOrThrowUnableToParse(string, pattern, locale))
				throw Break
			} catch (e: UnableToParse) {}
		}
		result ?: throw UnableToParse("Unable to parse time: \"$string\"")
	} catch (e: UnableToParse) {
		throw UnableToParse.Runtime(e)
	}
}
