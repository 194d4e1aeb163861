/*
 * Finds the largest Long produced by mapping each list item. Items whose mapping throws Skip are
 * left out, and the Skip is recorded to Firebase Crashlytics. A Break stops the scan early.
 */
package ic.struct.list.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.base.throwables.EmptyException
import ic.struct.list.List

@Throws(EmptyException::class)

inline fun <Item> List<out Item>.maxInt64OrThrowEmpty (@Skippable itemToInt64: (Item) -> Long) : Long {
	var max: Long = Long.MIN_VALUE
	// Tracks whether any item was counted, because a max starting at Long.MIN_VALUE cannot tell no
	// result from a real minimum. With no counted items, EmptyException is thrown.
	var gotAtLeastOneItem = false
	for (i in 0L until length) {
		// A Break ends the loop, a Skip only drops the current item
		try {
			try {
				val next = itemToInt64(get(i))
				if (next > max) max = next
				gotAtLeastOneItem = true
			} catch (e: Skip) { Firebase.crashlytics.recordException(e) }
		} catch (ignore: Break) { break }
	}
	if (gotAtLeastOneItem) return max
	else throw EmptyException
}

inline fun <Item> List<out Item>?.maxInt64 (
		or: Long,
		@Skippable itemToInt64: (Item) -> Long
) : Long {
	// A null list, an empty list, or one whose items were all skipped falls through to or.
	if (this != null) try {
		var max: Long = Long.MIN_VALUE
		var gotAtLeastOneItem = false
		for (i in 0L until length) {
			try {
				try {
					val next = itemToInt64(get(i))
					if (next > max) max = next
					gotAtLeastOneItem = true
				} catch (e: Skip) { Firebase.crashlytics.recordException(e) }
			} catch (ignore: Break) { break }
		}
		if (gotAtLeastOneItem) return max
		else throw EmptyException
	} catch (ignore: EmptyException) {}

	return or
}
