/*
 * Shows one contact as a list row: its name, phone type and normalized number, a checkbox for
 * selection, and a marker if the contact is registered. Whether a number is selected, and changing
 * that, is left to subclasses through the two abstract methods, keyed by the normalized number.
 * Each onSetState call finds the row's views by id in the layout that initSubject inflated.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.list

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserFilteredContacts
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.util.text.phonenumber.normalizePhoneNumber

abstract class ContactsItemViewCarrier : BaseGenerativeSetStateViewController<UserFilteredContacts>() {


	/**
	 * The container is passed so the layout gets its parent's layout params, and false leaves
	 * adding the row to the list controller.
	 */
	override fun initSubject() = LayoutInflater.from(environment.context).inflate(
		R.layout.contacts_item,
		environment.containerView,
		false,
	)


	fun setIsFirst(isFirst: Boolean) {
		// GONE means the first row's separator takes no space at all, while every later row shows
		// its separator.
		subject.findViewById<View>(R.id.separator).visibility = if (isFirst) GONE else VISIBLE
	}


	/**
	 * The key is the normalized form that onSetState builds, so stored selections must use the
	 * same form to match.
	 */
	protected abstract fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String): Boolean


	protected abstract fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean)



	override fun onSetState(state: UserFilteredContacts) {

		// "+380" is the default country prefix for numbers without one
		val s = normalizePhoneNumber(state.phoneNumbers.any.phoneNumber, "+380")
		// This is read once per bind, and the click listener below reuses the same value.
		val normalizedPhoneNumberSelected = isNormalizedPhoneNumberSelected(s)


		Log.i("Meow", "SET CHECKED")
		subject.findViewById<ImageView>(R.id.checkbox).setImageResource(
			when (normalizedPhoneNumberSelected) {
				true -> R.drawable.ic_checkbox_checked
				false -> R.drawable.ic_checkbox_unchecked
			}
		)
		if (state.isContactRegistered) {
			subject.findViewById<ImageView>(R.id.user_in_system_image_view).visibility = VISIBLE
			// Registered contacts cannot be selected. INVISIBLE keeps the checkbox's space, so
			// their text stays aligned with the selectable rows.
			subject.findViewById<ImageView>(R.id.checkbox).visibility = INVISIBLE
			subject.findViewById<TextView>(R.id.contactNameTextView).alpha = 0.5f
		} else {
			subject.findViewById<ImageView>(R.id.user_in_system_image_view).visibility = GONE
			subject.findViewById<ImageView>(R.id.checkbox).visibility = VISIBLE
			subject.findViewById<TextView>(R.id.contactNameTextView).alpha = 1f
		}

		// If the name is null, the raw number is shown, while the subtitle shows the normalized
		// number, as "type: normalized number".
		subject.findViewById<TextView>(R.id.contactNameTextView).text = state.name ?: state.phoneNumbers.any.phoneNumber
		subject.findViewById<TextView>(R.id.contactPhoneTextView).text = "${state.phoneNumbers.any.phoneType}: $s"

		subject.findViewById<LinearLayout>(R.id.contactsItemClickableView).setOnClickListener {
			if (state.isContactRegistered) {
			} else {
				// This flips the value read at bind time. The checkbox icon changes only when
				// onSetState runs again, and clicks on registered contacts do nothing.
				setNormalizedPhoneNumberSelected(s, !normalizedPhoneNumberSelected)
			}
		}
	}

}
