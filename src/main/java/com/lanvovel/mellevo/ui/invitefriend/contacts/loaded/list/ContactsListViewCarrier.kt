/*
 * Shows a contact list from which the user picks either one phone number, returned to the calling
 * activity, or several numbers, handed to an SMS composer with a message. onOpen attaches a
 * per-row carrier whose selection callbacks edit selectedNormalizedPhoneNumbers and push a rebuilt
 * list into the controller. onUpdateState must load that set before rows, the send button or
 * snapshotState touch it. setFilteredContacts needs onOpen to have created the controller.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserFilteredContacts
import com.lanvovel.mellevo.ui.invitefriend.contacts.ContactsActivity
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.ui.activity.ext.nav.external.goToSendSms
import ic.android.ui.view.list.VerticalListView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.design.control.list.ListController
import ic.struct.collection.ext.copy.copyToEditableSet
import ic.struct.collection.ext.copy.copyToList
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.editable.EditableSet
import ic.struct.set.finite.ext.copy.copy
import ic.base.escape.skippable.Skip
import ic.util.text.phonenumber.normalizePhoneNumber
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logInfo

class ContactsListViewCarrier(
    private val provideMessageToSend: () -> String,
    private val provideIsSingleSelect: () -> Boolean,
) : GenerativeViewCarrier.UnitTransition<ContactsListState>() {

    /**
     * Both getters call their provider on every read, so the send button uses the message and mode
     * current at click time, not at construction.
     */
    private val messageToSend get() = provideMessageToSend()
    private val isSingleSelect: Boolean get() = provideIsSingleSelect()

    override fun initSubject() = inflateView(R.layout.contacts_list)

    /**
     * These look up views in the inflated subject on each access, so they work only after
     * initSubject has run.
     */
    private val contactsItemsListView get() = subject.findViewById<VerticalListView>(R.id.contactsItemsListView)
    private val sendButton get() = subject.findViewById<View>(R.id.sendButton)

    private var contactsListController: ListController<UserFilteredContacts>? = null
    private var filteredContacts: List<UserFilteredContacts>? = null
    /**
     * Holds the normalized numbers currently selected and stays null until onUpdateState copies
     * them from a ContactsListState.
     */
    private var selectedNormalizedPhoneNumbers: EditableSet<String>? = null

    protected override fun onOpen(subject: View) {
        logDebug { "is single select: $isSingleSelect" }
        try {
            // The lambda builds one ContactsItemViewCarrier per row, and the returned controller
            // is what the later setState and close calls act on.
            contactsListController = contactsItemsListView.open {
                object : ContactsItemViewCarrier() {

                    override fun isSingleSelect(): Boolean = this@ContactsListViewCarrier.isSingleSelect

                    override fun isNormalizedPhoneNumberSelected(normalizedPhoneNumber: String): Boolean {
                        return normalizedPhoneNumber in selectedNormalizedPhoneNumbers!!
                    }

                    /**
                     * Toggles the number in the set, then rebuilds every row so the display
                     * matches. With unselected rows a and b, selecting b copies a unchanged and
                     * copies b with isSelected true.
                     */
                    override fun setNormalizedPhoneNumberSelected(normalizedPhoneNumber: String, isSelected: Boolean) {
                        selectedNormalizedPhoneNumbers!!.setContains(normalizedPhoneNumber, isSelected)
                        val controller = contactsListController!!
                        val state = contactsListController!!.state
                        val list: EditableList<UserFilteredContacts> = DefaultEditableList()
                        for (index in 0L until state.length) {
                            val userContact = state[index]
                            // Each row's number is normalized with "+380" for the comparison. A
                            // Skip thrown while building a row is recorded, and that row is left
                            // out of the new list.
                            try {
                                list.add(
                                    UserFilteredContacts(
                                        name = userContact.name,
                                        phoneNumber = userContact.phoneNumber,
                                        phoneType = userContact.phoneType,
                                        isContactRegistered = userContact.isContactRegistered,
                                        isSelected = if (normalizePhoneNumber(userContact.phoneNumber, "+380") == normalizedPhoneNumber) isSelected else userContact.isSelected,
                                    )
                                )
                            } catch (skip: Skip) {
                                Firebase.crashlytics.recordException(skip)
                            }
                        }
                        controller.setState(list, Unit)
                        logInfo { "setNormalizedPhoneNumberSelected ${contactsListController!!.state}" }
                    }

                    /**
                     * Returns the chosen number through ContactsActivity's result intent and
                     * finishes the host, so the context must be an Activity.
                     */
                    override fun onSingleContactSelect(normalizedPhoneNumber: String) {
                        (environment.context as Activity).setResult(
                            Activity.RESULT_OK,
                            ContactsActivity.createSelectPhoneResultIntent(normalizedPhoneNumber)
                        )
                        (environment.context as Activity).finish()
                    }

                }
            }
            // In single-select mode a tap returns at once, so the send button is shown only when
            // several numbers can be chosen.
            sendButton.isVisible = !isSingleSelect
            sendButton.setOnClickListener {
                // The set is copied to a list at click time, so the SMS goes to whatever is
                // selected then.
                activity.goToSendSms(
                    selectedNormalizedPhoneNumbers!!.copyToList(),
                    messageToSend,
                )
            }
        } catch (e: Exception) {
            // Any exception during setup is recorded to Crashlytics and not rethrown.
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Replaces the displayed rows wholesale, and their isSelected flags come from the given items,
     * not from selectedNormalizedPhoneNumbers.
     */
    fun setFilteredContacts(filteredContacts: List<UserFilteredContacts>) {
        this.filteredContacts = filteredContacts
        contactsListController!!.setState(filteredContacts, Unit)
        logInfo { "setFilteredContacts" }
    }

    protected override fun onClose() {
        try {
            contactsListController!!.close()
            contactsListController = null
            logInfo { "onClose()" }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onUpdateState(subject: View, state: ContactsListState, transition: Unit?) {
        // Works on its own editable copy, so toggles do not alter the incoming state object.
        selectedNormalizedPhoneNumbers = state.selectedNormalizedPhoneNumbers.copyToEditableSet()
        logInfo { "UPDATE" }
    }

    /**
     * Returns a copy, so later toggles do not change a snapshot already taken.
     */
    override fun snapshotState() = ContactsListState(
        selectedNormalizedPhoneNumbers = selectedNormalizedPhoneNumbers!!.copy(),
    )

}
