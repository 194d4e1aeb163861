/*
 * Shared integer settings: blur radii with a maximum, compress quality, status bar colour, request
 * code and timeouts.
 */
package utils

const val HUAWEI_BLUR_RADIUS = 4

const val XIAOMI_BLUR_RADIUS = 4

const val MAX_SUPPORTED_BLUR_RADIUS = 8

const val COMPRESS_QUALITY = 100

const val STATUS_BAR_COLOR = 0

const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

const val CONNECTION_TIMEOUT = 16000
const val READ_TIMEOUT = 16000
