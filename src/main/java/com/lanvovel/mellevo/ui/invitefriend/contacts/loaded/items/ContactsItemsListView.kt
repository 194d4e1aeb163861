/*
 * Provides a vertical recycler list of UserContact rows. init stores the selection callbacks and
 * opens the list with an item controller whose carrier forwards to those callbacks. Only the row
 * at index 0 hides its separator, and each row's elevation follows the list's own.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.items

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.io.contacts.UserContact

import ic.android.ui.view.list.VerticalRecyclerListView

class ContactsItemsListView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : VerticalRecyclerListView<UserContact>(context, attrs, defStyleAttr) {

	private var isNormalizedPhoneNumberSelected: ((String) -> Boolean)? = null
	private var setNormalizedPhoneNumberSelected: ((String, Boolean) -> Unit)? = null

	/**
	 * Call this before the list shows any items, because the item controllers that render rows are
	 * set up here.
	 */
	fun init(isNormalizedPhoneNumberSelected: (String) -> Boolean, setNormalizedPhoneNumberSelected: (String, Boolean) -> Unit) {
		this.isNormalizedPhoneNumberSelected = isNormalizedPhoneNumberSelected
		this.setNormalizedPhoneNumberSelected = setNormalizedPhoneNumberSelected

		this.open {
			val contactsItemViewCarrier = ContactsItemViewCarrier(
				isNormalizedPhoneNumberSelected = isNormalizedPhoneNumberSelected,
				setNormalizedPhoneNumberSelected = setNormalizedPhoneNumberSelected
			)
			object : ItemController<ContactsItemViewCarrier>() {

				override fun initViewCarrier() = contactsItemViewCarrier

				override fun onIndexChanged(index: Int) {
					// This runs again whenever an item's index changes, so the separator stays
					// hidden only on whichever row is currently first, for example after rows
					// above it are removed.
					viewCarrier.setIsFirst(index == 0)
				}

				// Items follow the list view's own elevation
				override fun setTranslationZPx(translationZPx: Float) {
					view.translationZ = this@ContactsItemsListView.translationZ
				}

			}
		}
	}

}
