/*
 * Strips a phone number to its digits, keeping a leading '+'. It then passes group lengths 4, 2,
 * 3, 2, 2 to splitIntoGroups and joins the groups with spaces.
 */
package ic.util.text.phonenumber

import ic.base.strings.ext.splitIntoGroups
import ic.struct.list.ext.concat
import ic.struct.list.fromarray.ListFromArray

fun addSpacesToPhoneNumber (
	phoneNumber: String,
	toEndWithSpace: Boolean = false
): String {

	val noSpacesPhoneNumber = removeSpacesFromPhoneNumber(phoneNumber)

	return noSpacesPhoneNumber.splitIntoGroups(
		groupsLengths = ListFromArray(arrayOf(4, 2, 3, 2, 2), true),
		toEndWithEmptyGroup = toEndWithSpace
	).concat(' ')

}
