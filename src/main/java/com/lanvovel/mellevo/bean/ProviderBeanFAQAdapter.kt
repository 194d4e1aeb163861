package com.lanvovel.mellevo.bean

import android.content.Context

/**
 * The FAQ list bean of the legacy FAQ screen; the screen calls none of its members.
 */
class ProviderBeanFAQAdapter private constructor(private val context: Context) {

    companion object {

        @JvmStatic
        fun getInstance(context: Context) = ProviderBeanFAQAdapter(context)
    }
}
