/*
 * Adapts two lambdas into a ContactsItemViewCarrier whose selection query and setter delegate to
 * them, keyed by normalized phone number; no selection state is held here, so whoever owns the
 * lambdas owns the state.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list

fun ContactsItemViewCarrier(
    isNormalizedPhoneNumberSelected: (String) -> Boolean,
    setNormalizedPhoneNumberSelected: (String, Boolean) -> Unit
): ContactsItemViewCarrier {
    return object: ContactsItemViewCarrier() {

        override fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String): Boolean {
            return isNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber)
        }

        override fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean) {
            setNormalizedPhoneNumberSelected.invoke(normalizedPhoneNumber, isSelected)
        }

    }
}
