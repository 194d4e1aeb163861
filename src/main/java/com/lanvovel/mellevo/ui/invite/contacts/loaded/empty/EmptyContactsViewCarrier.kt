/*
 * Inflates the contacts_empty layout as its view and holds no state of its own.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.empty

import com.lanvovel.mellevo.R

import ic.android.ui.viewcarrier.GenerativeViewCarrier

class EmptyContactsViewCarrier : GenerativeViewCarrier.UnitState() {

	override fun initSubject() = inflateView(R.layout.contacts_empty)

}
