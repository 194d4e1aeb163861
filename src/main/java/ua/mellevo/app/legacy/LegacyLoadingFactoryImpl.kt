/*
 * Adapts a provider-backed loading dialog to the LegacyLoading interface. Each create call returns
 * a new object whose init must run before show or hide take effect. Both calls check isShowing
 * first, so a repeated show or hide is ignored.
 */
package ua.mellevo.app.legacy

import android.content.Context
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_
import ua.mellevo.common.log.logDebug
import ua.mellevo.legacybridge.LegacyLoading
import ua.mellevo.legacybridge.LegacyLoadingFactory

class LegacyLoadingFactoryImpl : LegacyLoadingFactory {
    override fun create(): LegacyLoading = object : LegacyLoading {
        // Stays null until init runs; until then show and hide do nothing and isShowing reports
        // false.
        private var providerLoading: ProviderBeanDialogLoading? = null

        override fun init(context: Context) {
            providerLoading = ProviderBeanDialogLoading_.getInstance_(context) as ProviderBeanDialogLoading
        }

        override fun show() {
            logDebug()
            providerLoading?.let {
                if (!it.isShowing) {
                    // The outer factory instance is passed here, not the LegacyLoading object, so
                    // every object this factory creates passes the same argument.
                    it.showDialog(this@LegacyLoadingFactoryImpl)
                }
            }
        }

        override fun hide() {
            logDebug()
            providerLoading?.let {
                if (it.isShowing) {
                    it.dismissDialog(this@LegacyLoadingFactoryImpl)
                }
            }
        }

        override fun isShowing(): Boolean = providerLoading?.isShowing == true
    }
}
