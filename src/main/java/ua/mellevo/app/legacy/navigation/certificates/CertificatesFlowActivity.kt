/*
 * Runs the certificate purchase and history flow inside one activity, using Compose Navigation
 * with typed routes. A single nav controller, remembered across recompositions, is shared by every
 * destination. The flow starts at the certificates list. From there it goes to certificate details
 * and then to confirmation, or it opens a history entry as a dialog. Each screen gets only
 * callbacks, and each callback either pushes a route built from its arguments or pops back.
 */
package ua.mellevo.app.legacy.navigation.certificates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.coroutines.launch
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.certificate.confirm.CertificateConfirmScreen
import ua.mellevo.feature.certificate.confirm.navigation.CertificateConfirmRoute
import ua.mellevo.feature.certificatedetails.CertificateDetailsScreen
import ua.mellevo.feature.certificatedetails.navigation.CertificateDetailsRoute
import ua.mellevo.feature.certificates.CertificatesScreen
import ua.mellevo.feature.certificates.details.HistoryDetailsScreen
import ua.mellevo.feature.certificates.navigation.CertificateHistoryDetailsRoute
import ua.mellevo.feature.certificates.navigation.CertificatesRoute

class CertificatesFlowActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                val navController = rememberNavController()
                // Logs every back stack change of the flow
                LaunchedEffect(navController) {
                    // The collect call never completes on its own. It stops only when the effect
                    // leaves composition or the controller instance changes, because that cancels
                    // the effect's scope.
                    launch {
                        navController.currentBackStackEntryFlow.collect {
                            logDebug { "current back stack entry: $it" }
                        }
                    }
                }

                // Gives every destination below a shared-transition scope, so screens can animate
                // shared elements between routes.
                SharedTransitionLayout {
                    NavHost(
                        navController = navController,
                        startDestination = CertificatesRoute,
                    ) {
                        composable<CertificatesRoute> {
                            CertificatesScreen(
                                onNavigationUp = { finish() },
                                onBuyCertificateClick = {
                                    navController.navigate(CertificateDetailsRoute(it))
                                },
                                onHistoryItemSelect = {
                                    navController.navigate(CertificateHistoryDetailsRoute(it))
                                },
                            )
                        }

                        composable<CertificateDetailsRoute> {
                            // Decodes the typed arguments from the back stack entry. The
                            // certificate id is then captured here, so the confirm route can
                            // combine it with the value that the details screen passes to
                            // onConfirm. For example, id 7 with value v becomes
                            // CertificateConfirmRoute(7, v).
                            val detailsRoute: CertificateDetailsRoute = it.toRoute()
                            CertificateDetailsScreen(
                                onNavigateUp = {
                                    navController.navigateUp()
                                },
                                onConfirm = {
                                    navController.navigate(CertificateConfirmRoute(detailsRoute.certificateId, it))
                                },
                            )
                        }

                        composable<CertificateConfirmRoute> {
                            CertificateConfirmScreen(
                                onNavigateUp = {
                                    navController.navigateUp()
                                },
                                onConfirm = {

                                },
                            )
                        }

                        // A dialog destination is drawn over the screen below it, which stays on
                        // the back stack. Setting usePlatformDefaultWidth to false lets the
                        // content choose its own width. Navigating up removes only the dialog.
                        dialog<CertificateHistoryDetailsRoute>(
                            dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
                        ) {
                            HistoryDetailsScreen(
                                onRequestDismiss = {
                                    navController.navigateUp()
                                },
                                onRepeatPurchase = {

                                },
                                onResend = {

                                },
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so every launch begins at the certificates
         * list.
         */
        fun startIntent(
            context: Context,
        ): Intent = Intent(context, CertificatesFlowActivity::class.java)
    }
}
