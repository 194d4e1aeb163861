/*
 * Drives a phone-number sign-in flow for a login screen. Login, registration, logout and profile
 * requests go through the NetworkLogin service, while SMS-code verification goes through authApi
 * and, on success, loads initial data before moving on. Every shown callback clears the wait
 * indicator that its method turned on before the request. Rx subscriptions collect in the
 * inherited subscriptions field, the verification job sits in currentJob, and onStop releases
 * both.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.core.LoginView
import com.lanvovel.mellevo.api.models.User
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkLogin
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.io.account.authApi
import com.lanvovel.mellevo.io.loadInitialData
import com.lanvovel.mellevo.ui.main.startMainActivity
import com.lanvovel.mellevo.utils.Events

import ic.android.storage.res.getResString
import ic.ifaces.cancelable.Cancelable
import ic.util.analytics.trackEvent

import rx.Subscription

class LoginPresenter(service: NetworkLogin, view: LoginView<User>) : Presenter<NetworkLogin, User>(service, view) {

    /**
     * Cancelable handle for the SMS-code verification in flight. It is set by activate or
     * activateRegister, reset to null by their onFinish callback, and cancelled by onStop.
     */
    private var currentJob: Cancelable? = null

    /**
     * Sends the phone number for login. Success hands the user to view.getSuccess, and failure
     * passes the error text to onFailureLogin. The subscription is stored so that onStop can
     * unsubscribe it.
     */
    fun login(phone: String) {
        view.showWait()
        val subscription = service!!.login(object : Service.Callback<User> {

            override fun onSuccess(user: User) {
                view.removeWait()
                view.getSuccess(user)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                (view as LoginView<*>).onFailureLogin(networkError.appErrorMessage)
            }

        }, phone)
        subscriptions.add(subscription)
    }

    /**
     * Unlike login, both callbacks call onStop. That unsubscribes every subscription this
     * presenter holds, not only this one, and also cancels any pending verification job.
     */
    fun register(phone: String) {
        view.showWait()

        val subscription = service!!.register(object : Service.Callback<User> {

            override fun onSuccess(user: User) {
                view.removeWait()
                (view as LoginView<User?>).getSuccessRegister(user)
                onStop()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                (view as LoginView<*>).onFailureRegistration(networkError.appErrorMessage)
                onStop()
            }

        }, phone)
        subscriptions.add(subscription)
    }

    /**
     * Verifies the SMS code for an existing account. Phone and code must be non-null, because the
     * !! operators throw otherwise. On success it saves the logged-in flag and tracks LOG_IN, then
     * calls loadInitialData. Only when loading succeeds does it finish every activity in the task
     * and open the main screen, so going back cannot return to the login screens. Each loading
     * failure clears the wait indicator and reports through onFailureToken, and onNotAuthorized
     * shows the generic server error.
     */
    suspend fun activate(phone: String?, code: String?) {
        view.showWait()
        currentJob = authApi.login(
            phoneNumber = phone!!,
            smsCode = code!!,
            onFinish = { currentJob = null },
            onNetworkFailure = {
                view.removeWait()
                (view as LoginView<*>).onFailureToken(getResString(R.string.connectionFailure))
            },
            onServerError = {
                view.removeWait()
                (view as LoginView<*>).onFailureToken(it)
            },
            onSuccess = {
                PreferencesBean_.getInstance_((view as LoginView<*>).getActivity()).saveLogin(true)
                trackEvent(Events.LOG_IN.eventName)
                loadInitialData(
                    onNetworkFailure = {
                        view.removeWait()
                        (view as LoginView<*>).onFailureToken(getResString(R.string.connectionFailure))
                    },
                    onNotAuthorized = {
                        view.removeWait()
                        (view as LoginView<*>).onFailureToken(getResString(R.string.serverError))
                    },
                    onServerError = { message ->
                        view.removeWait()
                        (view as LoginView<*>).onFailureToken(message)
                    }, onSuccess = {
                        view.removeWait()
                        (view as LoginView<*>).getActivity().finishAffinity()
                        startMainActivity((view as LoginView<*>).getActivity())
                    }
                )
            }
        )
    }

    /**
     * Uses the same verification and loading sequence as activate, with two differences. It tracks
     * SIGN_IN before saving the logged-in flag. It ends by calling view.getTokenRegister instead
     * of starting the main screen.
     */
    suspend fun activateRegister(phone: String?, code: String?) {
        view.showWait()
        currentJob = authApi.login(
            phoneNumber = phone!!,
            smsCode = code!!,
            onFinish = { currentJob = null },
            onNetworkFailure = {
                view.removeWait()
                (view as LoginView<*>).onFailureToken(getResString(R.string.connectionFailure))
            },
            onServerError = {
                view.removeWait()
                (view as LoginView<*>).onFailureToken(it)
            },
            onSuccess = {
                trackEvent(Events.SIGN_IN.eventName)
                PreferencesBean_.getInstance_((view as LoginView<*>).getActivity()).saveLogin(true)
                loadInitialData(
                    onNetworkFailure = {
                        view.removeWait()
                        (view as LoginView<*>).onFailureToken(getResString(R.string.connectionFailure))
                    },
                    onNotAuthorized = {
                        view.removeWait()
                        (view as LoginView<*>).onFailureToken(getResString(R.string.serverError))
                    },
                    onServerError = { message ->
                        view.removeWait()
                        (view as LoginView<*>).onFailureToken(message)
                    },
                    onSuccess = {
                        view.removeWait()
                        (view as LoginView<*>).getTokenRegister()
                    }
                )
            })
    }

    /**
     * The LOG_OUT event is tracked before the request is sent, so it is counted even when logout
     * fails. On success the user passed to the view may be null.
     */
    fun logout(token: String) {
        trackEvent(Events.LOG_OUT.eventName)

        view.showWait()
        val subscription = service!!.logout(object : Service.Callback<User> {

            override fun onSuccess(user: User?) {
                view.removeWait()
                view.getSuccess(user)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }

        }, token)
        subscriptions.add(subscription)
    }

    /**
     * Fetches the user for the token. If the error has no message, an empty string is shown
     * instead of null.
     */
    fun getUser(token: String?) {
        view.showWait()
        val subscription = service!!.getUser(object : Service.Callback<User> {

            override fun onSuccess(user: User) {
                view.removeWait()
                view.getSuccess(user)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage ?: "")
            }

        }, token)
        subscriptions.add(subscription)
    }

    /**
     * Saves the user through the service and hands the returned user to view.getSuccess.
     */
    fun saveUser(token: String?, user: User?) {
        view.showWait()
        val subscription = service!!.saveUser(object : Service.Callback<User> {

            override fun onSuccess(user: User) {
                view.removeWait()
                view.getSuccess(user)
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage ?: "")
            }

        }, token, user)
        subscriptions.add(subscription)
    }

    /**
     * Calls the same saveUser endpoint as saveUser, but on success it only clears the wait
     * indicator. The returned user is not passed to the view.
     */
    fun saveUserSetting(token: String?, user: User?) {
        view.showWait()
        val subscription = service!!.saveUser(object : Service.Callback<User> {

            override fun onSuccess(user: User) {
                view.removeWait()
            }

            override fun onError(networkError: NetworkError) {
                view.removeWait()
                view.onFailure(networkError.appErrorMessage)
            }

        }, token, user)
        subscriptions.add(subscription)
    }

    /**
     * Call this when the view stops, so that no callbacks arrive after that point. Setting
     * currentJob to null keeps a later call from cancelling the same job again.
     */
    fun onStop() {
        subscriptions.unsubscribe()
        currentJob?.cancel()
        currentJob = null
    }

}
