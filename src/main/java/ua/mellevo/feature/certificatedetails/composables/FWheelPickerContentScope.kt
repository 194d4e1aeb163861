package ua.mellevo.feature.certificatedetails.composables

/**
 * Receiver of a wheel item's content.
 */
interface FWheelPickerContentScope {
    val state: FWheelPickerState
}
