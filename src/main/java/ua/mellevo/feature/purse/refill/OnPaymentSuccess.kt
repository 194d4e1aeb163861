package ua.mellevo.feature.purse.refill

import android.app.Activity
import org.koin.android.ext.android.get
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

/**
 * Reports the paid refill once the payment screen returns success, through the activity's
 * tracker; without args the amount is 0.0. The order itself completes when its payment message
 * arrives.
 */
suspend fun PurseRefillCompleteArgs?.onPaymentSuccess(activity: Activity) {
    activity.get<EventTracker>().trackEvent(
        eventName = "purchase",
        eventParameters = hashMapOf("fuel_amount" to (this?.amount ?: 0.0)),
    )
}
