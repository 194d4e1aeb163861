package ic.android.ms

/**
 *
 * Sealed set of possible mobile platform services vendors
 *
 */
sealed class AndroidPlatformServicesType { object Google : AndroidPlatformServicesType(); object Huawei : AndroidPlatformServicesType() }
