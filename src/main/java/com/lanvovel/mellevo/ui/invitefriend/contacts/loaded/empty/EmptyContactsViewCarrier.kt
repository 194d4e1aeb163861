/*
 * Shows the contacts_empty layout as a row that carries no state of its own.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.empty

import com.lanvovel.mellevo.R

import ic.android.ui.viewcarrier.GenerativeViewCarrier

class EmptyContactsViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject() = inflateView(R.layout.contacts_empty)

}
