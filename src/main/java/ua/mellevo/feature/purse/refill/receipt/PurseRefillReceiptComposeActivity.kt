/*
 * Hosts the refill receipt screen in its own activity. Callers launch it through the companion
 * start method, which packs the receipt values into one parcelable ArgsImpl extra. onCreate does
 * not read that extra right away; the screen pulls it through argsProvider, and navigation to main
 * goes to the injected router.
 */
package ua.mellevo.feature.purse.refill.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.os.BundleCompat
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import ua.mellevo.common.ui.theme.AppTheme

class PurseRefillReceiptComposeActivity : ComponentActivity() {

    companion object {

        /**
         * start writes the extra under this key and onCreate reads it back under the same key.
         */
        private const val ARGS = "args"

        fun start(
            context: Context,
            orderNumber: Long,
            purseName: String,
            quantity: Double,
            amount: Double,
            discount: Double,
            finalAmount: Double,
        ) {
            val intent = Intent(context, PurseRefillReceiptComposeActivity::class.java)
            intent.putExtra(
                ARGS,
                ArgsImpl(
                    orderNumber = orderNumber,
                    purseName = purseName,
                    quantity = quantity,
                    amount = amount,
                    discount = discount,
                    finalAmount = finalAmount,
                ),
            )
            context.startActivity(intent)
        }
    }

    /**
     * The inject delegate is lazy, so Koin resolves the router on first use, when the screen
     * triggers navigation to main.
     */
    private val router: PurseRefillReceiptRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                PurseRefillReceiptScreen(
                    onNavigateToMain = { router.navigateToMain(this@PurseRefillReceiptComposeActivity) },
                    argsProvider = {
                        BundleCompat.getParcelable(
                            intent.extras ?: Bundle.EMPTY,
                            ARGS,
                            ArgsImpl::class.java,
                        )!!
                    },
                )
            }
        }
    }

    @Parcelize
    data class ArgsImpl(
        override val orderNumber: Long,
        override val purseName: String,
        override val quantity: Double,
        override val amount: Double,
        override val discount: Double,
        override val finalAmount: Double,
    ) : Parcelable, PurseRefillReceiptArgs
}
