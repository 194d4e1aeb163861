/*
 * Callback contract for a login and registration screen: it supplies its Activity and receives
 * token results, registration data of type T, and a failure message for each stage.
 */
package com.lanvovel.mellevo.api.core

import android.app.Activity
import com.lanvovel.mellevo.api.models.Token

interface LoginView<T> : BaseView<T> {

    fun getActivity(): Activity

    fun getToken(token: Token?)

    fun getTokenRegister()

    fun onFailureLogin(appErrorMessage: String?)

    fun onFailureRegistration(appErrorMessage: String?)

    fun onFailureToken(appErrorMessage: String?)

    fun register()

    fun getSuccessRegister(t: T?)
}
