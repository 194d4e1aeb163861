/*
 * Shows a vertical recycler list of contacts in which each row is a ContactsItemViewCarrier wired
 * to selection callbacks. init must run first, because it opens the list with the factory that
 * makes each row's controller.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.items

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import com.lanvovel.mellevo.io.contacts.UserContact

import ic.android.ui.view.list.VerticalRecyclerListView
import ic.interfaces.getter.Getter

class ContactsItemsListView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : VerticalRecyclerListView<UserContact>(context, attrs, defStyleAttr) {

	private lateinit var isNormalizedPhoneNumberSelected: (normalizedPhoneNumber: String) -> Boolean

	private lateinit var setNormalizedPhoneNumberSelected: (normalizedPhoneNumber: String, isSelected: Boolean) -> Unit

	fun init(
		isNormalizedPhoneNumberSelected: (normalizedPhoneNumber: String) -> Boolean,
		setNormalizedPhoneNumberSelected: (normalizedPhoneNumber: String, isSelected: Boolean) -> Unit,
	) {
		this.isNormalizedPhoneNumberSelected = isNormalizedPhoneNumberSelected
		this.setNormalizedPhoneNumberSelected = setNormalizedPhoneNumberSelected
		open(
			Getter {
				// Each Getter call makes a fresh carrier, so rows share only the callbacks and
				// never view state.
				val itemViewCarrier = ContactsItemViewCarrier(isNormalizedPhoneNumberSelected, setNormalizedPhoneNumberSelected)
				object : ItemController() {

					override fun initViewCarrier() = itemViewCarrier

					// The separator is hidden at index 0 and shown at every other index.
					override fun onIndexChanged(index: Int) {
						(viewCarrier as ContactsItemViewCarrier).setIsFirst(index == 0)
					}

					// Items take the elevation of the list itself
					override fun setTranslationZPx(translationZPx: Float) {
						// The argument is ignored, and rows copy the list's own translationZ
						// instead. That property exists only from API 21, so older devices do
						// nothing.
						val translationZ = if (Build.VERSION.SDK_INT >= 21) this@ContactsItemsListView.translationZ else 0F
						if (Build.VERSION.SDK_INT >= 21) {
							view.translationZ = translationZ
						}
					}

				}
			}
		)
	}

}
