/*
 * Builds '+', then countryCode, then at most 9 national digits from value. Non-digits and any
 * country code already typed are dropped; longer input returns oldValue.
 */
package ic.util.text.phonenumber

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.text.TextBuffer

fun normalizePhoneNumber (
	value: String,
	oldValue: String = value,
	countryCode: String
): String {

	val phoneNumber = TextBuffer()

	for (char in value) {

		try {

			if (char.isDigit()) phoneNumber.putCharacter(char)

		} catch (e: Skip) {

			Firebase.crashlytics.recordException(e)

		}

	}

	var digits = phoneNumber.toString()

	// With countryCode 380, "38" becomes empty and "380501234567" becomes "501234567".
	digits = if (countryCode.startsWith(digits)) {

		""

	} else if (digits?.startsWith(countryCode) == true) {

		digits.substring(countryCode.length, digits.length)

	} else digits

	if (digits.length > 9) return oldValue

	digits = countryCode + digits

	return "+$digits"

}
