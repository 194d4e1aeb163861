/*
 * Drives the invite-friend contacts screen: a state update shows a waiting view and asks for
 * contacts permission, and loading starts only when onPermissionsGranted is called from outside.
 * Loading runs on an IO coroutine scope, reads the device contacts, normalizes their phone numbers
 * and asks the registered-users API which of them are registered. The result is swapped into the
 * container on the main thread, and failures are sent by exception type to the constructor
 * callbacks or shown as a toast. State updates, new grants and close all cancel loading that is
 * still in flight, and close also ends the scope.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts

import android.view.View
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.trackOpenInviteFriendContactsScreen
import com.lanvovel.mellevo.io.contacts.UserContact
import com.lanvovel.mellevo.io.contacts.getUserContacts
import com.lanvovel.mellevo.io.registeredusers.registeredUsersApi
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.LoadedContactsState
import com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.LoadedContactsViewCarrier
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.activity.BaseActivity
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.ifaces.cancelable.Cancelable
import ic.network.http.HttpException
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.finite.FiniteSet
import ic.util.text.phonenumber.normalizePhoneNumber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * The error callbacks are invoked on the main thread from inside the loading coroutine.
 */
class ContactsViewCarrier(
  private val getMessageToSend: () -> String,
  val provideIsSingleSelect: () -> Boolean,
  private val requestContactsPermissions: () -> Unit,
  val onNotAuthorized: () -> Unit,
  val onNetworkFailure: () -> Unit,
  val onServerError: (text: String) -> Unit,
): GenerativeViewCarrier.UnitState() {

  /**
   * getMessageToSend runs once, on first read, and the cached string is reused for every loaded
   * view built later.
   */
  val messageToSend: String by lazy { getMessageToSend() }

  init {
    logDebug { "message to send: '$messageToSend'" }
    logDebug { "is single select: '${provideIsSingleSelect()}'" }
  }

  /**
   * Throws ClassCastException if the hosting activity is not a BaseActivity.
   */
  override val activity get() = super.activity as BaseActivity

  override fun initSubject(): View {
    return inflateView(R.layout.contacts)
  }

  private fun getBackButton(): View {
    return subject.findViewById(R.id.backButton)
  }

  fun getContactsLayoutContainer(): CarrierView {
    return subject.findViewById(R.id.contactsLayoutContainer)
        as CarrierView
  }

  private var getContactsJob: Cancelable? = null

  override fun onOpen(subject: View) {
    logDebug { "message to send: '$messageToSend'" }
    logDebug { "is single select: '${provideIsSingleSelect()}'" }

    val baseActivity = activity
    getBackButton().setOnClickListener { baseActivity.onBackPressed() }

    trackOpenInviteFriendContactsScreen()
  }

  private var getRegisteredUsersJob: Cancelable? = null

  /**
   * Cancels the scope's children but not the scope itself, so onPermissionsGranted can still
   * launch new work afterwards.
   */
  private fun cancelAllJobs() {
    getContactsJob?.cancel()
    getContactsJob = null
    getRegisteredUsersJob?.cancel()
    getRegisteredUsersJob = null
    coroutineScope.coroutineContext.cancelChildren()
  }

  override fun onUpdateState(
    subject: View,
    state: Unit,
    transition: Unit?,
  ) {
    cancelAllJobs()

    // The waiting view stays until a load succeeds, because error paths only call callbacks and
    // never replace it.
    getContactsLayoutContainer().setViewCarrier(WaitingViewCarrier())

    requestContactsPermissions()
  }

  /**
   * Numbers that throw Skip during normalization are reported and dropped, so the result can be
   * shorter than the input. For example, three contacts with one unparsable number give two
   * numbers, and positions no longer match the contacts list.
   */
  private fun normalizePhoneNumbersToCheck(contacts: List<UserContact>): List<String> {
    val list: EditableList<String> = DefaultEditableList()
    contacts.forEach { userContact: UserContact ->
      try {
        // "+380" is the default country code for numbers without one
        list.add(normalizePhoneNumber(userContact.phoneNumber, "+380"))
      } catch (skip: Skip) {
        Firebase.crashlytics.recordException(skip)
      }
    }
    return list
  }

  /**
   * Work runs off the main thread. After onClose cancels this scope, later launches do not run.
   */
  private var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

  fun onPermissionsGranted() {
    // Cancels any earlier load first, so repeated grants do not race to set the container.
    cancelAllJobs()
    coroutineScope.launch {
      try {
        val usersContacts = getUserContacts()
        val registeredUsers = registeredUsersApi.getRegisteredUsers(
          normalizePhoneNumbersToCheck(usersContacts)
        )
        // View changes must happen on the main thread, so the result is handed back from IO here.
        withContext(Dispatchers.Main) {
          getContactsLayoutContainer().setViewCarrier(
            LoadedContactsViewCarrier(
              messageToSend = messageToSend,
              isSingleSelect = provideIsSingleSelect(),
              usersContacts = usersContacts,
              registeredUsers = registeredUsers,
            ),
            LoadedContactsState(
              contactsFilter = "",
              selectedContacts = FiniteSet(),
            ),
          )
        }
      } catch (ioException: IoException) {
        // The specific catches come before the general Exception catch, so each error type reaches
        // its own callback.
        logError(ioException) { "Failure to initial contacts layout container" }
        withContext(Dispatchers.Main) {
          onNetworkFailure()
        }
      } catch (httpException: HttpException) {
        logError(httpException) { "Failure to initial contacts layout container" }
        withContext(Dispatchers.Main) {
          onServerError(getResString(R.string.serverError))
        }
      } catch (notAuthorizedError: NotAuthorizedError) {
        logError(notAuthorizedError) { "Failure to initial contacts layout container" }
        withContext(Dispatchers.Main) {
          onNotAuthorized()
        }
      } catch (exception: Exception) {
        // Any other failure shows the server-error text as a long toast through the application
        // context.
        logError(exception) { "Failure to initial contacts layout container" }
        withContext(Dispatchers.Main) {
          val text = getResString(R.string.serverError)
          logDebug { "text: \"$text\"" }
          Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
        }
      }
    }
  }

  override fun onClose() {
    cancelAllJobs()
    coroutineScope.cancel()

    // Also closes the nested carrier currently in the container.
    getContactsLayoutContainer().close()
  }
}
