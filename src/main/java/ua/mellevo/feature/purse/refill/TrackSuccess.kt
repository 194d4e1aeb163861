package ua.mellevo.feature.purse.refill

import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

/**
 * Reports that the refill order was created and its payment starts, with the litres and the fuel.
 */
suspend fun EventTracker.trackSuccess(args: PurseRefillCompleteArgs) {
    trackEvent(
        eventName = "purchase_started",
        eventParameters = hashMapOf(
            "fuel_amount" to args.amount,
            "fuel_type" to args.purseName,
        ),
    )
}
