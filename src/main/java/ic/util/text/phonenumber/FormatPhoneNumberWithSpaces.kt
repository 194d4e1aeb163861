/*
 * Returns '+' followed by the phone number's digits, split with group lengths 3, 2, 3, 2, 2 and
 * joined by spaces. Non-digits are dropped.
 */
package ic.util.text.phonenumber

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.strings.ext.splitIntoGroups
import ic.struct.list.ext.concat
import ic.struct.list.fromarray.ListFromArray
import ic.text.TextBuffer

@Deprecated("To remove")
fun formatPhoneNumberWithSpaces (
	phoneNumber: String,
	oldPhoneNumber: String = phoneNumber,
	toEndWithSpace: Boolean = false
): String {

	val digitsBuffer = TextBuffer()

	for (char in phoneNumber) {

		try {

			if (char.isDigit()) digitsBuffer.putCharacter(char)

		} catch (e: Skip) {

			// A Skip from the buffer is recorded to Crashlytics, and that character is left out.
			Firebase.crashlytics.recordException(e)

		}

	}

	val digits = digitsBuffer.toString()

	// Thirteen or more digits return oldPhoneNumber, which defaults to the input itself.
	if (digits.length > 12) return oldPhoneNumber

	return "+" + digits.splitIntoGroups(
		groupsLengths = ListFromArray(arrayOf(3, 2, 3, 2, 2), true),
		toEndWithEmptyGroup = toEndWithSpace
	).concat(' ')

}
