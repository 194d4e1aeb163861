package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded

import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserContact
import com.lanvovel.mellevo.io.contacts.UserFilteredContacts
import com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.empty.EmptyContactsViewCarrier
import com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list.ContactsListState
import com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list.ContactsListViewCarrier

import ic.android.ui.view.edittext.EditText
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.escape.skippable.Skip
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.finite.FiniteSet
import ic.util.text.phonenumber.normalizePhoneNumber

/**
 * The user's contacts that match the search text, marked as registered when their number is
 * among registeredUsers, or the empty placeholder when none match.
 */
class LoadedContactsViewCarrier(
    private val messageToSend: String,
    private val isSingleSelect: Boolean,
    private val usersContacts: List<UserContact>,
    private val registeredUsers: Set<String>,
) : GenerativeViewCarrier.UnitTransition<LoadedContactsState>() {

    override fun initSubject(): View = inflateView(R.layout.contacts_loaded).apply {
        // A value set in code is not user input, so the list is refreshed here.
        findViewById<View>(R.id.clearButton).setOnClickListener {
            if (listViewCarrier.isOpen()) selectedContacts = listViewCarrier.state.selectedNormalizedPhoneNumbers
            searchTextField.value = ""
            updateFilteredItems()
        }
    }

    private val searchTextField get() = subject.findViewById<EditText>(R.id.searchTextField)
    private val contactsContentLayoutContainer get() = subject.findViewById<CarrierView>(R.id.contactsContentLayoutContainer)

    private val emptyViewCarrier = EmptyContactsViewCarrier()

    private val listViewCarrier = ContactsListViewCarrier(
        provideMessageToSend = { messageToSend },
        provideIsSingleSelect = { isSingleSelect },
    )

    /** Kept while the placeholder replaces the list, so the selection comes back with matches. */
    private var selectedContacts: FiniteSet<String> = FiniteSet()

    private fun String.normalizedOrSelf() = try { normalizePhoneNumber(this, "+380") } catch (_: Skip) { this }

    /**
     * A contact matches when its name starts with the search text (ignoring case) or its number
     * does, as written or normalized; an empty search text matches all.
     */
    private fun updateFilteredItems() {
        val filter = searchTextField.value
        val filteredContacts: EditableList<UserFilteredContacts> = DefaultEditableList()
        usersContacts.forEach { contact ->
            val normalizedPhoneNumber = contact.phoneNumber.normalizedOrSelf()
            if (
                contact.name?.startsWith(filter, ignoreCase = true) == true ||
                contact.phoneNumber.startsWith(filter) ||
                normalizedPhoneNumber.startsWith(filter)
            ) {
                filteredContacts.add(
                    UserFilteredContacts(
                        name = contact.name,
                        phoneNumber = contact.phoneNumber,
                        phoneType = contact.phoneType,
                        isContactRegistered = normalizedPhoneNumber in registeredUsers,
                        isSelected = selectedContacts.contains(normalizedPhoneNumber),
                    )
                )
            }
        }
        if (filteredContacts.length == 0L) {
            contactsContentLayoutContainer.setViewCarrier(emptyViewCarrier)
        } else {
            contactsContentLayoutContainer.setViewCarrier(
                listViewCarrier,
                ContactsListState(selectedNormalizedPhoneNumbers = selectedContacts),
            )
            listViewCarrier.setFilteredContacts(filteredContacts)
        }
    }

    override fun onUpdateState(subject: View, state: LoadedContactsState, transition: Unit?) {
        selectedContacts = state.selectedContacts
        searchTextField.value = state.contactsFilter
        // Only the user's edits refresh the list; the value set above is refreshed once below.
        searchTextField.setOnValueChangedAction { _, _, isUserInput ->
            if (isUserInput) {
                if (listViewCarrier.isOpen()) selectedContacts = listViewCarrier.state.selectedNormalizedPhoneNumbers
                updateFilteredItems()
            }
        }
        updateFilteredItems()
    }

    override fun snapshotState() = LoadedContactsState(
        contactsFilter = searchTextField.value,
        selectedContacts = if (listViewCarrier.isOpen()) listViewCarrier.state.selectedNormalizedPhoneNumbers else selectedContacts,
    )

    override fun onClose() {
        contactsContentLayoutContainer.close()
    }

}
