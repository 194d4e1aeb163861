/*
 * Reduces a phone number to its digits and adds a '+' prefix only when the input starts with '+'.
 * Spaces, dashes and all other non-digits are dropped.
 */
package ic.util.text.phonenumber

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.text.TextBuffer

fun removeSpacesFromPhoneNumber (phoneNumber: String): String {

	// Empty input skips this branch and returns an empty string.
	if (
		phoneNumber.isNotEmpty() &&
		phoneNumber[0] == '+'
	) {

		val digits = TextBuffer()

		for (char in phoneNumber) {

			try {

				if (char.isDigit()) digits.putCharacter(char)

			} catch (e: Skip) {

				Firebase.crashlytics.recordException(e)

			}

		}

		return "+$digits"

	}

	val digits = TextBuffer()

	for (char in phoneNumber) {

		try {

			if (char.isDigit()) digits.putCharacter(char)

		} catch (e: Skip) {

			Firebase.crashlytics.recordException(e)

		}

	}

	return digits.toString()

}
