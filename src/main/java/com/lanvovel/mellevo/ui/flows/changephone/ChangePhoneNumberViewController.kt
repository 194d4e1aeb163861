/*
 * Adapts the shared auth screen to changing the account's phone number. It supplies the prompt,
 * button and bottom texts, turns the info flag on, and sends both network steps to the
 * change-number account calls. Navigation stays abstract and is filled in by the factory function
 * with the same name.
 */
package com.lanvovel.mellevo.ui.flows.changephone

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.account.confirmChangePhoneNumber
import com.lanvovel.mellevo.io.account.requestChangePhoneNumber
import com.lanvovel.mellevo.io.account.RequestSmsCodeOutput
import com.lanvovel.mellevo.ui.auth.AuthViewController

import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.network.http.HttpException

abstract class ChangePhoneNumberViewController : AuthViewController() {

    override val enterPhoneNumberText: String
        get() = R.string.enterNewPhoneNumber.getResString()

    /**
     * Fixed at true, so every use of this controller shows the info.
     */
    override val toShowInfo get() = true

    override val bottomText: String
        get() = R.string.change_number.getResString()

    override val buttonText: String
        get() = R.string.change.getResString()

    @Throws(IoException::class, MessageException::class)
    override fun requestSmsCode(phoneNumber: String): RequestSmsCodeOutput {
        requestChangePhoneNumber(phoneNumber)
        // The base flow always gets false here, whatever the request did; RequestSmsCodeOutput
        // defines what the flag means.
        return RequestSmsCodeOutput(false)
    }

    @Throws(IoException::class, MessageException::class, HttpException::class, InterruptedException::class)
    override fun confirmPhoneNumber(
        phoneNumber: String,
        smsCode: String
    ) {
        // Returns only if confirmation doesn't throw; the declared exceptions go to the calling
        // auth controller.
        confirmChangePhoneNumber(phoneNumber, smsCode)
    }
}
