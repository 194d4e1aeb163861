/*
 * Shows a list of filtered contacts that the user can tick, and the send button opens an SMS with
 * a supplied text to every ticked number. initSubject must run first, because it builds the list
 * controller that setFilteredContacts and the item callbacks use. The ticked numbers live in one
 * shared set. onUpdateState fills that set from the incoming state, and snapshotState turns it
 * back into a ContactsListState. So onUpdateState must have run before any item, send click or
 * snapshot reads the set. onClose closes the controller and clears it.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.list

import android.util.Log
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logAnalyticsContactsPageOpened
import com.lanvovel.mellevo.io.contacts.UserFilteredContacts
import ic.android.ui.view.list.VerticalListView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.intent.goToSendSms
import ic.design.control.list.ListController
import ic.interfaces.getter.Getter
import ic.interfaces.iterable.ext.copyConvert
import ic.struct.list.List
import ic.struct.set.editable.EditableSet

internal abstract class ContactsListViewCarrier : GenerativeViewCarrier.UnitTransition<ContactsListState>() {

    private var filteredContacts: List<UserFilteredContacts>? = null
    private var contactsListController: ListController<UserFilteredContacts>? = null
    /**
     * Null until onUpdateState first runs; every reader uses !!, so any earlier read throws.
     */
    private var selectedNormalizedPhoneNumbers: EditableSet<String>? = null

    /**
     * Read only when the send button is clicked, to fill the SMS body.
     */
    protected abstract val messageToSend: String

    /**
     * Works only between initSubject and onClose; outside that window the controller is null and
     * !! throws.
     */
    fun setFilteredContacts(filteredContacts: List<UserFilteredContacts>) {
        this.filteredContacts = filteredContacts
        contactsListController!!.setState(filteredContacts, Unit)
        Log.i("Meow", "setFilteredContacts")
    }


    override fun initSubject(): View {
        val rootView = inflateView(R.layout.contacts_list)
        logAnalyticsContactsPageOpened()

        contactsListController = rootView
            .findViewById<VerticalListView>(R.id.contactsItemsListView)
            .open(object : Getter<Any> {
                // Each call builds a new item carrier whose selection checks and toggles all go to
                // this carrier's one shared set.
                override fun get() = object : ContactsItemViewCarrier() {

                    override fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String): Boolean =
                        selectedNormalizedPhoneNumbers!!.contains(normalizedPhoneNumber)

                    override fun setNormalizedPhoneNumberSelected(
                        normalizedPhoneNumber: String,
                        isSelected: Boolean
                    ) {
                        // The set changes before setState, so any item redrawn by that call
                        // already sees the new choice.
                        selectedNormalizedPhoneNumbers!!.setContains(normalizedPhoneNumber, isSelected)
                        contactsListController!!.setState(
                            contactsListController!!.state.copyConvert {
                                UserFilteredContacts(
                                    id = it.id,
                                    name = it.name,
                                    phoneNumbers = it.phoneNumbers,
                                    isContactRegistered = it.isContactRegistered,
                                    isSelected = isSelected
                                )
                            },
                            Unit
                        )
                        Log.i("Meow", "setNormalizedPhoneNumberSelected ${contactsListController!!.state}")
                    }

                }
            })

        rootView.findViewById<TextView>(R.id.sendButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Passes the live set, so the SMS goes to whatever is ticked at click time.
                goToSendSms(activity, selectedNormalizedPhoneNumbers!!, messageToSend)
            }
        })

        return rootView
    }

    override fun onClose() {
        contactsListController!!.close()
        contactsListController = null
        Log.i("Meow", "onClose()")
    }

    override fun onUpdateState(
        subject: View,
        state: ContactsListState,
        transition: Unit?
    ) {
        // Replaces the whole selection with the one in the incoming state.
        selectedNormalizedPhoneNumbers = state.selectedNormalizedPhoneNumbers.toEditableSet()
        Log.i("Meow", "UPDATE")
    }

    override fun snapshotState(): ContactsListState {
        // Wraps the current selection as state, so it must follow onUpdateState.
        return ContactsListState(selectedNormalizedPhoneNumbers!!.toCountableSet())
    }

}
