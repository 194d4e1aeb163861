/*
 * Hosts the certificates screen in Compose under AppTheme, drawn edge to edge. Navigating up
 * finishes the activity, while the buy and history-item callbacks only log the key they receive.
 */
package ua.mellevo.feature.certificates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.theme.AppTheme

class CertificatesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                CertificatesScreen(
                    onNavigationUp = ::finish,
                    onBuyCertificateClick = { key -> logDebug { "certificate click. $key" } },
                    onHistoryItemSelect = { key -> logDebug { "history item select $key" } }
                )
            }
        }
    }

    companion object {

        /**
         * Only builds an explicit intent; the caller still has to start it.
         */
        fun startIntent(context: Context): Intent = Intent(context, CertificatesActivity::class.java)
    }
}
