/*
 * Holds the content of an invitation dialog and an optional home redirect. It converts to and from
 * an Android Bundle under fixed string keys so it can be passed between components.
 */
package com.lanvovel.mellevo.model.invite

import android.os.Bundle
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import ic.android.util.bundle.Bundle

class Invitation(
	val title: String?,
	val messageHtml: String?,
	val imageUrl: String?,
	val okayButtonText: String?,
	val homeRedirect: HomeRedirect?
) {

	companion object {

		/**
		 * Any absent key yields null, and messageHtml is read from the key "message".
		 */
		fun fromBundle(bundle: Bundle): Invitation {
			return Invitation(
				title = bundle.getString("title"),
				messageHtml = bundle.getString("message"),
				imageUrl = bundle.getString("imageUrl"),
				okayButtonText = bundle.getString("okayButtonText"),
				homeRedirect = HomeRedirect.fromBundle(bundle.getBundle("homeRedirect")),
			)
		}
	}

	/**
	 * Writes the same keys that fromBundle reads, storing the redirect as a nested bundle or null.
	 */
	fun toBundle(): Bundle {
		return Bundle(
			"title" to title,
			"message" to messageHtml,
			"imageUrl" to imageUrl,
			"okayButtonText" to okayButtonText,
			"homeRedirect" to homeRedirect?.toBundle()
		)
	}
}
