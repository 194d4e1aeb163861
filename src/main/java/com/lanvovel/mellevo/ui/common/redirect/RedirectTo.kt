/*
 * Routes an incoming deep link into the app by storing it through deepLinkApi, then clearing the
 * task and restarting the main activity. The Skippable variants accept only parsable strings with
 * the "mellevo" scheme and throw Skip for anything else.
 */
package com.lanvovel.mellevo.ui.common.redirect

import android.app.Activity
import com.lanvovel.mellevo.io.deeplink.deepLinkApi
import com.lanvovel.mellevo.ui.main.startMainActivity
import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.base.throwables.UnableToParseException
import ic.util.url.Url
import ua.mellevo.common.log.logInfo

fun Activity.redirect(mellevoDeepLink: Url) {

	logInfo(funcName = "Activity.redirect") { "mellevoDeepLink: $mellevoDeepLink" }

	// Stored before finishAffinity and the restart, so the link is already in place when the main
	// activity starts.
	deepLinkApi.putDeepLink(mellevoDeepLink)

	finishAffinity()
	startMainActivity()
}

@Skippable
fun Activity.redirectOrSkip(mellevoDeepLink: Url) {

	logInfo(funcName = "redirectOrSkip") { mellevoDeepLink.toString() }

	// Only links with the "mellevo" scheme are handled, anything else is skipped
	if (mellevoDeepLink.scheme == "mellevo") {
		redirect(mellevoDeepLink)
	} else {
		throw Skip
	}
}

@Skippable
fun Activity.redirectOrSkip(mellevoDeepLink: String) {

	// An unparsable string becomes null and ends in Skip, the same as a wrong scheme.
	val mellevoDeepLinkParsed = try {
		Url.parseOrThrowUnableToParse(mellevoDeepLink)
	} catch (_: UnableToParseException) {
		null
	}

	if (mellevoDeepLinkParsed != null) {
		redirectOrSkip(mellevoDeepLinkParsed)
	} else {
		throw Skip
	}
}
