/*
 * Runs the invite-by-contacts screen. It inflates the layout and wires the back button, then shows
 * a waiting view and asks the subclass to request contact permissions. When the subclass reports
 * the permissions granted, a coroutine on the IO dispatcher loads the contacts and checks their
 * normalized phone numbers with the registered-users API. It then puts the loaded contacts view
 * into the container on the main thread. Failures go to abstract hooks or a toast. All loads share
 * one coroutine scope, so its children are cancelled before each new load, and the whole scope is
 * cancelled on close.
 */
package com.lanvovel.mellevo.ui.invite.contacts

import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.contacts.UserContact
import com.lanvovel.mellevo.io.registeredusers.registeredUsersApi
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import com.lanvovel.mellevo.ui.invite.contacts.loaded.LoadedContactsState
import com.lanvovel.mellevo.ui.invite.contacts.loaded.LoadedContactsViewCarrier
import com.lanvovel.mellevo.ui.invite.contacts.util.getDividedContacts

import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.BaseActivity
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.interfaces.cancelable.Cancelable
import ic.network.http.HttpException
import ic.struct.set.countable.CountableSet
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.phonenumber.normalizePhoneNumber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ContactsViewCarrier : GenerativeViewCarrier.UnitState() {

    /**
     * Launches run on the IO dispatcher. Only onClose cancels the scope itself; after that, later
     * launches on it do not run.
     */
    private var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var getContactsJob: Cancelable? = null
    private var getRegisteredUsersJob: Cancelable? = null

    override val activity: BaseActivity get() = super.activity as BaseActivity

    override fun initSubject(): View {
        val subject = inflateView(R.layout.contacts)
        val activity = activity
        subject.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            activity.onBackPressed()
        }
        return subject
    }

    /**
     * Each state update restarts the flow from the start: pending loads are dropped, the waiting
     * view returns, and permissions are requested again.
     */
    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        cancelAllJobs()
        subject.findViewById<CarrierView>(R.id.contactsLayoutContainer).setViewCarrier(WaitingViewCarrier())
        requestContactsPermissions()
    }

    private fun cancelAllJobs() {
        getContactsJob?.cancel()
        getContactsJob = null
        getRegisteredUsersJob?.cancel()
        getRegisteredUsersJob = null
        // cancelChildren stops a load still running from onPermissionsGranted but keeps the scope
        // usable for the next launch.
        coroutineScope.coroutineContext.cancelChildren()
    }

    protected abstract val messageToSend: String

    protected abstract fun requestContactsPermissions()

    /**
     * Flattens the phone numbers of every contact into one list, normalized with the "+380"
     * argument. A contact with two numbers adds two entries. Null input gives null, which the
     * caller turns into an empty list.
     */
    private fun normalizePhoneNumbersToCheck(contacts: Collection<UserContact>?): List<String>? {
        if (contacts == null) return null
        return mutableListOf<String>().apply {
            for (contact in contacts) {
                contact.phoneNumbers.forEach {
                    add(it.phoneNumber.normalizePhoneNumber("+380"))
                }
            }
        }
    }

    /**
     * The subclass calls this once permissions are granted. Any earlier load is cancelled first,
     * so only the newest result reaches the container.
     */
    fun onPermissionsGranted() {
        cancelAllJobs()
        coroutineScope.launch {
            try {
                val dividedContacts = getDividedContacts()
                val phoneNumbersToCheck = normalizePhoneNumbersToCheck(dividedContacts)
                val registeredUsers = registeredUsersApi.getRegisteredUsers(phoneNumbersToCheck ?: emptyList())
                // The load runs on the IO dispatcher, so the view swap has to move to the main
                // thread.
                withContext(Dispatchers.Main) {
                    subject
                        .findViewById<CarrierView>(R.id.contactsLayoutContainer)
                        .setViewCarrier(
                            LoadedContactsViewCarrier(
                                messageToSend,
                                dividedContacts!!,
                                registeredUsers
                            ),
                            LoadedContactsState("", CountableSet.Empty())
                        )
                }
            } catch (ignored: IoException) {
                // The specific failure types are caught before the general Exception branch, so
                // each one reaches its own hook.
                withContext(Dispatchers.Main) { onNetworkFailure() }
            } catch (ignored: HttpException) {
                withContext(Dispatchers.Main) { onServerError(getResString(R.string.serverError)) }
            } catch (ignored: NotAuthorizedException) {
                withContext(Dispatchers.Main) { onNotAuthorized() }
            } catch (ignored: Exception) {
                // Any other failure shows the server-error text as a long toast through the
                // application context, and logs it first when debug logging is on.
                withContext(Dispatchers.Main) {
                    val text = getResString(R.string.serverError)
                    val logger = Logger.global
                    if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                        logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
                    }
                    Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    protected abstract fun onNetworkFailure()
    protected abstract fun onNotAuthorized()
    protected abstract fun onServerError(message: String)

    /**
     * Stops the loads and the scope, then closes whichever carrier is currently shown in the
     * container.
     */
    override fun onClose() {
        cancelAllJobs()
        coroutineScope.cancel()
        subject.findViewById<CarrierView>(R.id.contactsLayoutContainer).close()
    }
}
