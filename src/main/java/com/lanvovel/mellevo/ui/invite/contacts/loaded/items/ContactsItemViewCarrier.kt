/*
 * Binds one UserContact to a contacts_item row with a checkbox icon, the contact's name, and a tap
 * handler that flips selection. Selection is read and written only through the two abstract hooks,
 * keyed by the normalized first phone number, so subclasses own the selected set.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.items

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserContact

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.phonenumber.normalizePhoneNumber

abstract class ContactsItemViewCarrier : GenerativeViewCarrier.UnitTransition<UserContact>() {

	override fun initSubject() = inflateView(R.layout.contacts_item)

	fun setIsFirst(isFirst: Boolean) {
		subject.findViewById<View>(R.id.separator).visibility = if (isFirst) View.GONE else View.VISIBLE
	}

	protected abstract fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String): Boolean

	protected abstract fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean)

	override fun onUpdateState(subject: View, state: UserContact, transition: Unit?) {
		// Only the first phone number counts, so first() throws for a contact with no phone
		// numbers.
		val normalizedPhoneNumber = normalizePhoneNumber(state.phoneNumbers.first().phoneNumber, "+380")
		val isSelected = isNormalizedPhoneNumberSelected(normalizedPhoneNumber)

		subject.findViewById<ImageView>(R.id.checkbox).setImageResource(
			if (isSelected) R.drawable.icon_checkbox_marked_circle_24dp
			else R.drawable.icon_checkbox_blank_circle_outline_24dp
		)

		subject.findViewById<TextView>(R.id.contactNameTextView)
			.text = state.name ?: state.phoneNumbers.first().phoneNumber

		// isSelected is captured at bind time, so a tap sends its inverse. The icon changes only
		// when onUpdateState runs again.
		subject.findViewById<LinearLayout>(R.id.contactsItemClickableView)
			.setOnClickListener { setNormalizedPhoneNumberSelected(normalizedPhoneNumber, !isSelected) }
	}

}
