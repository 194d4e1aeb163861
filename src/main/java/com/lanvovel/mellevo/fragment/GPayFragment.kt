package com.lanvovel.mellevo.fragment

import android.content.Intent

import com.lanvovel.mellevo.fragment.core.BaseFragment

import ua.mellevo.common.log.logDebug

/**
 * Base of the card pickers, whose generated subclasses hand the result of the Google Pay sheet
 * (request code 991) to onResult. These pickers do not open that sheet themselves (Google Pay runs
 * through PaymentActivity), so a result is only logged.
 */
abstract class GPayFragment : BaseFragment() {

    fun onResult(resultCode: Int, data: Intent?) {
        logDebug { "Google Pay result: $resultCode" }
    }

}
