/*
 * Keeps only the digits and prefixes '+'. More than 12 digits returns oldPhoneNumber instead, and
 * no digits yields "+".
 */
package ic.util.text.phonenumber

inline fun formatPhoneNumberWithoutSpaces(
	phoneNumber: String,
	oldPhoneNumber: String = phoneNumber
) : String {
	return StringBuffer().run {
		for (digit in phoneNumber) {
			if (digit.isDigit()) append(digit)
		}
		toString()
	}.run {
		if (length > 12) oldPhoneNumber else "+$this"
	}
}
