/*
 * Returns '+' and the digits of phoneNumber. Given defaultMask and 9 or more digits, the leading
 * digits before the last 9 are replaced by the mask's digits when the mask's digits end with them.
 */
package ic.util.text.phonenumber

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.text.TextBuffer

@Deprecated("To remove")
fun normalizePhoneNumber (
	phoneNumber: String,
	defaultMask: String? = null
): String {

	val defaultDigits = defaultMask?.let {

		val digits = TextBuffer()

		for (char in it) {

			try {

				if (char.isDigit()) digits.putCharacter(char)

			} catch (e: Skip) {

				Firebase.crashlytics.recordException(e)

			}

		}

		digits.toString()

	}

	val inputtedDigits = TextBuffer()

	for (char in phoneNumber) {

		try {

			if (char.isDigit()) inputtedDigits.putCharacter(char)

		} catch (e: Skip) {

			Firebase.crashlytics.recordException(e)

		}

	}

	var digits = inputtedDigits.toString()

	if (defaultDigits != null && digits.length >= 9) {

		val trailigDigits = digits.substring(digits.length - 9, digits.length)
		val extraDigits = digits.substring(0, digits.length - 9)

		// With mask digits 380, input 0501234567 has extra digit 0, which matches, giving
		// +380501234567. With exactly 9 digits the extra part is empty and always matches.
		if (defaultDigits.endsWith(extraDigits)) {

			digits = defaultDigits + trailigDigits

		}

	}

	return "+$digits"

}
