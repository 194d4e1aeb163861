package com.lanvovel.mellevo.ui.wallet.litrewalletempty

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.refill.PurseRefillComposeActivity
import ua.mellevo.feature.wallet.composables.PurseEmptyModalContent

/**
 * The bottom sheet shown instead of the transfer screen when the litre wallet is empty: it offers
 * to top the wallet up. The sheet draws its own scrim, so the dialog window itself stays clear.
 */
class LitreWalletEmptyModal : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PurseEmptyModalContent(
                        onTopUpClick = {
                            PurseRefillComposeActivity.start(requireContext())
                            dismiss()
                        },
                        onDismissRequest = { dismiss() },
                    )
                }
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
    }

}
