package com.lanvovel.mellevo.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import ic.android.ui.activity.ext.nav.external.openEmailSender
import ic.android.ui.activity.ext.nav.external.openPhoneDialer

/**
 * The company's contacts on the About and FAQ screens: its pages, its hotline and e-mail.
 */
class ProvideBeanCompany private constructor(private val context: Context) {

    fun clickFacebook() = openPage(FACEBOOK_URL)

    fun clickInstagram() = openPage(INSTAGRAM_URL)

    fun clickPhone() {
        (context as Activity).openPhoneDialer(HOTLINE_NUMBER)
    }

    /**
     * Without an address the message goes to the developers' address.
     */
    fun sendEmail(emailAddress: String = DEVELOPER_EMAIL) {
        context.openEmailSender(emailAddress)
    }

    private fun openPage(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {

        private const val FACEBOOK_URL = "https://www.facebook.com/"
        private const val INSTAGRAM_URL = "https://www.instagram.com/"
        private const val HOTLINE_NUMBER = "0 800 00 00 00"
        private const val DEVELOPER_EMAIL = "support@mail.example"

        /**
         * The context must be the activity the screens open from, since the dialer needs one.
         */
        @JvmStatic
        fun getInstance(context: Context?) = ProvideBeanCompany(context!!)
    }
}
