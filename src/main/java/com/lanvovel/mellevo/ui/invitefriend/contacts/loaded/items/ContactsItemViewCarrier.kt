/*
 * Binds one UserContact to an inflated contacts_item row, showing its name or phone number and a
 * selection checkbox. The selection is not kept in the row. Subclasses read and change it through
 * the two abstract methods. Both methods are keyed by the phone number normalized with the "+380"
 * argument.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserContact

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.phonenumber.normalizePhoneNumber

abstract class ContactsItemViewCarrier : GenerativeViewCarrier.UnitTransition<UserContact>() {

	override fun initSubject() = inflateView(R.layout.contacts_item)

	private val separator get() = subject.findViewById<View>(R.id.separator)
	private val checkbox get() = subject.findViewById<ImageView>(R.id.checkbox)
	private val contactNameTextView get() = subject.findViewById<TextView>(R.id.contactNameTextView)
	private val contactsItemClickableView get() = subject.findViewById<View>(R.id.contactsItemClickableView)

	fun setIsFirst(isFirst: Boolean) {
		separator.visibility = if (isFirst) View.GONE else View.VISIBLE
	}

	override fun onUpdateState(subject: View, state: UserContact, transition: Unit?) {
		// Reading and writing the selection use this same normalized string, so numbers written in
		// different forms map to one key.
		val normalizedPhoneNumber = normalizePhoneNumber(state.phoneNumber, "+380")
		val isSelected = isNormalizedPhoneNumberSelected(normalizedPhoneNumber)

		checkbox.setImageResource(
			if (isSelected) R.drawable.icon_checkbox_marked_circle_24dp
			else R.drawable.icon_checkbox_blank_circle_outline_24dp
		)
		contactNameTextView.text = state.name ?: state.phoneNumber
		// isSelected is captured when the row is bound, so a click always sends its opposite. The
		// row must be rebound after the selection changes, or the checkbox and the next click will
		// act on the stale value.
		contactsItemClickableView.setOnClickListener {
			setNormalizedPhoneNumberSelected(normalizedPhoneNumber, !isSelected)
		}
	}

	protected abstract fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean)
	protected abstract fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String): Boolean

}
