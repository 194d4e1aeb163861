/*
 * Builds a ContactsItemViewCarrier whose two selection hooks forward to the given lambdas, so the
 * caller can keep selection state outside the row.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.items

fun ContactsItemViewCarrier(
	isNormalizedPhoneNumberSelected: (normalizedPhoneNumber: String) -> Boolean,
	setNormalizedPhoneNumberSelected: (normalizedPhoneNumber: String, isSelected: Boolean) -> Unit,
) = object : ContactsItemViewCarrier() {

	override fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String) =
		isNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber)

	override fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean) =
		setNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber, isSelected)

}
