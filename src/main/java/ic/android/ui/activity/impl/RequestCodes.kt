/*
 * Request codes reserved for the activity layer, derived from one base value.
 */
package ic.android.ui.activity.impl

/**
 * The two constants below follow it as 4097 and 4098, so all three stay distinct.
 */
internal const val REQUEST_PERMISSIONS_CODE = 1 shl 12 // 4096

@Deprecated("To remove")
internal const val REQUEST_CODE_SELECT_FILE = 1 + REQUEST_PERMISSIONS_CODE

@Deprecated("To remove")
internal const val REQUEST_CODE_SELECT_IMAGE = 1 + REQUEST_CODE_SELECT_FILE
