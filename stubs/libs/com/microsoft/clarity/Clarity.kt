/*
 * Stand-in of Microsoft Clarity (session analytics; no registry here serves it): initialize only
 * keeps the configuration; nothing is recorded or sent.
 */
package com.microsoft.clarity

import android.content.Context

object Clarity {

    @Volatile
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}
