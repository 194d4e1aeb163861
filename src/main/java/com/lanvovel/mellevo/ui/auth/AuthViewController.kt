/*
 * Holds the sign-in flow's current AuthState along with the texts, error flags and network steps
 * its view reads. setState swaps the state and calls updateView, so the AuthView from initView
 * redraws from the new state. Subclasses supply the four navigation callbacks. The texts,
 * requestSmsCode and confirmPhoneNumber are open so variants can change them. The wait and error
 * flags are plain mutable fields that other code in the module sets and clears.
 */
package com.lanvovel.mellevo.ui.auth

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.common.clearAllCache
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.auth.view.AuthView
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.WrongValueException
import ic.gui.control.ViewController
import ic.gui.view.group.stack.StackView
import ic.network.http.HttpException
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.mellevo.data.account.remote.model.error.WrongOtpCodeNetError
import ua.mellevo.domain.account.usecase.AuthUseCase
import com.lanvovel.mellevo.io.account.ConfirmPhoneNumber
import com.lanvovel.mellevo.io.account.RequestSmsCodeOutput

abstract class AuthViewController(): ViewController(), KoinComponent {

    private val authUseCase: AuthUseCase by inject()
    private val confirmPhoneNumberStep: ConfirmPhoneNumber by inject()

    /**
     * The flow starts at phone entry, with the number field prefilled by this prefix.
     */
    internal var state: AuthState = AuthState.EnterPhoneNumber("+380")

    fun getState() = state

    // Replaces the state and redraws the view
    fun setState(state: AuthState) {
        this.state = state
        updateView()
    }

    override fun initView(): StackView = AuthView()

    abstract fun goBack()
    abstract fun onFlowSuccess()
    abstract fun goToPrivacyPolicy()
    abstract fun goToTerms()

    open val toShowInfo get() = true
    open val enterPhoneNumberText get() = R.string.yourPhoneNumber.getResString()
    /**
     * Only CompleteProfile switches to the registration text and an uppercase "done" label; every
     * other state shows the login text and the sign-in label.
     */
    open val bottomText get() = if (state is AuthState.CompleteProfile) R.string.registration_text.getResString() else R.string.login_text.getResString()
    open val buttonText
        get() = if (state is AuthState.CompleteProfile) R.string.done.getResString().uppercase()
        else R.string.signIn.getResString()

    /**
     * These flags live outside AuthState, so the state bundle does not save them and they reset
     * when the controller is recreated.
     */
    internal var isWaiting = false
    internal var isCodeError = false
    internal var isPhoneError = false
    internal var isNameError = false
    internal var isDateError = false


    @Throws(Exception::class)
    open fun requestSmsCode(phoneNumber: String): RequestSmsCodeOutput = com.lanvovel.mellevo.io.account.requestSmsCode(phoneNumber)

    // A wrong OTP code is reported as WrongValueException
    @Throws(IoException::class, MessageException::class, HttpException::class, InterruptedException::class)
    open fun confirmPhoneNumber(phoneNumber: String, smsCode: String) {
        // runBlocking blocks the calling thread until both steps finish, so callers wait
        // synchronously for the network step.
        runBlocking {
            try {
                // The cache is cleared only after this step returns, because a failure thrown here
                // skips the clearing below.
                confirmPhoneNumberStep(phoneNumber, smsCode)
            } catch (wrongOtpCodeNetError: WrongOtpCodeNetError) {
                throw WrongValueException
            }
            try {
                clearAllCache()
            } catch (wrongOtpCodeNetError: WrongOtpCodeNetError) {
                throw WrongValueException
            }
        }
    }
}
