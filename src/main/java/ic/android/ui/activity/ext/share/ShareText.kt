package ic.android.ui.activity.ext.share

import android.app.Activity

import ic.android.util.intent.share.shareText as shareTextImpl

/**
 * As ic.android.util.intent.share.shareText.
 */
fun Activity.shareText(text: String) = shareTextImpl(text)
