/*
 * Binds one UserFilteredContacts entry to an inflated contacts_item row with the name, the typed
 * phone number, a checkbox and a registered-user marker. Behaviour depends on isSingleSelect. In
 * single-select mode the checkbox stays hidden and a click reports the contact through
 * onSingleContactSelect. Otherwise, unregistered contacts toggle their selection through the
 * abstract setter, while registered ones are dimmed and cannot be toggled. The selection is held
 * outside the row and keyed by the phone number normalized with the "+380" argument.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list

import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserFilteredContacts

import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.util.text.phonenumber.normalizePhoneNumber

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logInfo

abstract class ContactsItemViewCarrier : BaseGenerativeSetStateViewController<UserFilteredContacts>() {

	override fun initSubject(): View {
		val context = environment.context
		val parentView = environment.parentView
		// attachToRoot is false, so the parent supplies layout params but the list remains in
		// charge of adding the row.
		return LayoutInflater.from(context).inflate(R.layout.contacts_item, parentView, false)
	}

	private val separator get() = subject.findViewById<View>(R.id.separator)
	private val checkbox get() = subject.findViewById<ImageView>(R.id.checkbox)
	private val userInSystemImageView get() = subject.findViewById<View>(R.id.user_in_system_image_view)
	private val contactNameTextView get() = subject.findViewById<TextView>(R.id.contactNameTextView)
	private val contactPhoneTextView get() = subject.findViewById<TextView>(R.id.contactPhoneTextView)
	private val contactsItemClickableView get() = subject.findViewById<View>(R.id.contactsItemClickableView)

	fun setIsFirst(isFirst: Boolean) {
		separator.visibility = if (isFirst) View.GONE else View.VISIBLE
	}

	override fun onSetState(state: UserFilteredContacts) {
		val normalizedPhoneNumber = normalizePhoneNumber(state.phoneNumber, "+380")
		val isSelected = isNormalizedPhoneNumberSelected(normalizedPhoneNumber)
		logInfo { "SET CHECKED" }
		checkbox.setImageResource(
			if (isSelected) R.drawable.ic_checkbox_checked_round
			else R.drawable.ic_checkbox_unchecked_round
		)

		// The checkbox image is set above in every mode, but only the multi-select branch for an
		// unregistered contact makes it visible.
		if (isSingleSelect()) {
			userInSystemImageView.isVisible = state.isContactRegistered
			checkbox.visibility = INVISIBLE
			contactNameTextView.alpha = 1f
		} else {
			if (state.isContactRegistered) {
				userInSystemImageView.isVisible = true
				checkbox.visibility = INVISIBLE
				contactNameTextView.alpha = 0.5f
			} else {
				userInSystemImageView.isVisible = false
				checkbox.visibility = VISIBLE
				contactNameTextView.alpha = 1f
			}
		}

		contactNameTextView.text = state.name ?: state.phoneNumber
		contactPhoneTextView.text = "${state.phoneType}: $normalizedPhoneNumber"
		contactsItemClickableView.setOnClickListener {
			logDebug {
				"Contact click '$normalizedPhoneNumber'"
			}
			if (isSingleSelect()) {
				onSingleContactSelect(normalizedPhoneNumber)
			} else {
				// In multi-select mode, clicks on registered contacts are ignored, matching their
				// hidden checkbox. isSelected is the value captured at this bind, so the row needs
				// rebinding after each toggle.
				if (!state.isContactRegistered) {
					setNormalizedPhoneNumberSelected(normalizedPhoneNumber, !isSelected)
				}
			}
		}
	}

	protected abstract fun isSingleSelect(): Boolean

	protected abstract fun onSingleContactSelect(normalizedPhoneNumber: String)
	protected abstract fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean)
	protected abstract fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String): Boolean

}
