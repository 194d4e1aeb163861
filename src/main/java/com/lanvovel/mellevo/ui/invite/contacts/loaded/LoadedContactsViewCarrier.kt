package com.lanvovel.mellevo.ui.invite.contacts.loaded

import android.util.Log
import android.view.View
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserContact
import com.lanvovel.mellevo.io.contacts.UserFilteredContacts
import com.lanvovel.mellevo.ui.invite.contacts.loaded.empty.EmptyContactsViewCarrier
import com.lanvovel.mellevo.ui.invite.contacts.loaded.list.ContactsListState
import com.lanvovel.mellevo.ui.invite.contacts.loaded.list.ContactsListViewCarrier

import ic.android.ui.view.edittext.EditText
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.primitives.bool.or
import ic.interfaces.iterable.ext.copyConvert
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.list.fromjlist.ListFromJavaList
import ic.struct.set.countable.CountableSet
import ic.util.text.phonenumber.normalizePhoneNumber

/**
 * Shows the user's contacts filtered by the search field, switching a content container between an
 * empty carrier and a list carrier. Each filter pass rebuilds the list from getUserContacts, sorts
 * it, converts it to UserFilteredContacts marked as registered or not, and gives it to the list
 * carrier with the current selection. The selection lives in selectedNormalizedPhoneNumbers. It
 * comes from an incoming state or is read back from the open list carrier before each pass, so it
 * survives the list carrier being set again. Typing refilters only after onUpdateState has
 * installed the value listener.
 */
abstract class LoadedContactsViewCarrier : GenerativeViewCarrier.UnitTransition<LoadedContactsState>() {

    protected abstract fun getUserContacts(): List<UserContact>
    /**
     * Each contact's first number is normalized with the "+380" argument and then looked up here,
     * so entries must be in that same form.
     */
    protected abstract fun getRegisteredUsersNormalizedPhoneNumbers(): Set<String>

    protected abstract fun getMessageToSend(): String

    /**
     * The clear button calls updateFilteredItems itself instead of relying on the value listener,
     * which reacts only to user input.
     */
    override fun initSubject(): View {
        val view = inflateView(R.layout.contacts_loaded)
        view.findViewById<TextView>(R.id.clearButton).setOnClickListener {
            view.findViewById<EditText>(R.id.searchTextField).value = ""
            updateFilteredItems()
        }
        return view
    }

    /**
     * Shown when no contact matches the filter.
     */
    private val emptyViewCarrier = EmptyContactsViewCarrier()

    /**
     * The same list carrier is reused on every pass, and it gets its message from this carrier's
     * getMessageToSend.
     */
    private val listViewCarrier = object : ContactsListViewCarrier() {
        override fun getMessageToSend() = this@LoadedContactsViewCarrier.getMessageToSend()
    }

    /**
     * Holds the selection between passes, because the list carrier is set into the container again
     * on each one.
     */
    private var selectedNormalizedPhoneNumbers: CountableSet<String> = CountableSet.Empty()

    /**
     * Pass false when a new state has just set the selection, so the stale selection of the open
     * list does not overwrite it.
     */
    private fun updateFilteredItems(toReadListSelection: Boolean = true) {
        try {
            // A contact matches when its name starts with the filter (ignoring case) or any of its
            // numbers starts with it, raw or normalized. For example, "an" matches "Anna". An
            // empty filter matches every contact with a name or at least one number.
            val filter = subject.findViewById<EditText>(R.id.searchTextField).value

            val filteredContacts = ListFromJavaList(
                getUserContacts()
                    .filterTo(ArrayList<UserContact>()) { contact ->
                        or(
                            contact.name?.startsWith(
                                prefix = filter,
                                ignoreCase = true
                            ) == true,
                            contact.phoneNumbers.any { phone ->
                                phone.phoneNumber.startsWith(filter) ||
                                        phone.phoneNumber.normalizePhoneNumber().startsWith(filter)
                            }
                        )
                    }.apply {
                        // Sorts in place by the name, or by the first raw number when the name is
                        // null. Keys compare as plain strings, so unnamed contacts sort among the
                        // names.
                        sortBy { contact ->
                            contact.name ?: contact
                                .phoneNumbers.first()
                                .phoneNumber
                        }
                    }
            ).copyConvert { contact ->
                val phoneNumbers = ArrayEditableList<UserContact.Phone>()
                // Copies the phones into an editable list so that copyConvert can map them to
                // FilteredPhone entries.
                for (phone in contact.phoneNumbers) {
                    phoneNumbers.add(phone)
                }
                UserFilteredContacts(
                    id = contact.id,
                    name = contact.name,
                    phoneNumbers = phoneNumbers.copyConvert { phone ->
                        UserFilteredContacts.FilteredPhone(
                            phoneNumber = phone.phoneNumber,
                            displayPhoneNumberType = phone.phoneType
                        )
                    },
                    // Only the first phone number decides whether the contact is registered
                    isRegistered = contact.phoneNumbers.firstOrNull()?.let { phone ->
                        getRegisteredUsersNormalizedPhoneNumbers().contains(
                            phone.phoneNumber.normalizePhoneNumber("+380")
                        )
                    } == true,
                )
            }

            // Read the list's current selection before its carrier is replaced, unless a new
            // state has just set it.
            if (toReadListSelection && listViewCarrier.isOpen) {
                // The list's state is read only while it is open. On the first pass it has not
                // been set yet.
                listViewCarrier.state.selectedNormalizedPhoneNumbers.let { selectedNormalizedPhoneNumbers ->
                    this.selectedNormalizedPhoneNumbers = selectedNormalizedPhoneNumbers
                }
            }

            // The container shows either the empty carrier or the list carrier, never both.
            if (filteredContacts.isEmpty()) {
                subject.findViewById<CarrierView>(R.id.contactsContentLayoutContainer)
                    .setViewCarrier(emptyViewCarrier)
            } else {
                // The list carrier gets the selection through this state and its rows through
                // setFilteredContacts right after.
                subject.findViewById<CarrierView>(R.id.contactsContentLayoutContainer)
                    .setViewCarrier(
                        viewCarrier = listViewCarrier,
                        state = ContactsListState(
                            selectedNormalizedPhoneNumbers = selectedNormalizedPhoneNumbers,
                        )
                    )
                listViewCarrier.setFilteredContacts(
                    filteredContacts = filteredContacts
                )
            }

        } catch (e: Exception) {
            // On any failure, including a contact with neither a name nor phones, the error is
            // logged and the content stays as it was.
            Log.i("Meow", e.toString())
        }
    }

    /**
     * The text is set before the listener is attached. Filtering then runs once with the restored
     * selection instead of whatever the open list still holds.
     */
    override fun onUpdateState(
        subject: View,
        state: LoadedContactsState,
        transition: Unit?
    ) {
        subject.findViewById<EditText>(R.id.searchTextField)
            .value = state.searchText

        selectedNormalizedPhoneNumbers = state.selectedNormalizedPhoneNumbers

        subject.findViewById<EditText>(R.id.searchTextField)
            .setOnValueChangedAction { _, new, isUserInput ->
                if (isUserInput) {
                    updateFilteredItems()
                }
            }

        updateFilteredItems(toReadListSelection = false)
    }

    /**
     * The selection comes from the open list carrier, where the user changes it. When the list
     * carrier is not open, the selection is an empty set.
     */
    override fun snapshotState() = LoadedContactsState(
        searchText = subject.findViewById<EditText>(R.id.searchTextField).value,
        selectedNormalizedPhoneNumbers =
            if (listViewCarrier.isOpen)
                listViewCarrier.state.selectedNormalizedPhoneNumbers
            else
                CountableSet.Empty(),
    )

    /**
     * Closes whichever carrier the container currently holds, either the empty one or the list.
     */
    override fun onClose() {
        subject.findViewById<CarrierView>(R.id.contactsContentLayoutContainer)
            .close()
    }

}
