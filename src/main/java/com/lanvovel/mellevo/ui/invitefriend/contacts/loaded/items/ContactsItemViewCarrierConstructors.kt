/*
 * Builds a ContactsItemViewCarrier from two lambdas, so callers can supply the selection lookup
 * and update without subclassing. Each override passes its call on to the matching lambda.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.items

fun ContactsItemViewCarrier(
	isNormalizedPhoneNumberSelected: (String) -> Boolean,
	setNormalizedPhoneNumberSelected: (String, Boolean) -> Unit,
) = object : ContactsItemViewCarrier() {

	override fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean) {
		setNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber, isSelected)
	}

	override fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String) = isNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber)

}
