/*
 * Runs an action and catches Skip: the Unit form reports it to Crashlytics and then returns
 * normally, while the generic form returns onSkip's result instead.
 */
@file:JvmName("SkippableKt")

package ic.base.escape.skippable

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

inline fun skippable (action: () -> Unit) {
	try { action() } catch (skip: Skip) {
		Firebase.crashlytics.recordException(skip)
	}
}

inline fun <Result> skippable (onSkip: () -> Result, action: () -> Result) : Result {
	return try { action() } catch (skip: Skip) { onSkip() }
}
