/*
 * Builds a ContactsItemViewCarrier from two lambdas, so callers can supply the selection lookup
 * and update without subclassing. Each override passes its arguments straight through.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.list

/**
 * The function has the class's name, so a call reads like a constructor call.
 */
fun ContactsItemViewCarrier(
	isNormalizedPhoneNumberSelected: (String) -> Boolean,
	setNormalizedPhoneNumberSelected: (String, Boolean) -> Unit,
) = object : ContactsItemViewCarrier() {
	override fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean) =
		setNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber, isSelected)

	override fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String) =
		isNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber)
}
