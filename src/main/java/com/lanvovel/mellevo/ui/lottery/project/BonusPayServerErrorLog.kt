/*
 * Lazily builds the debug log line for a server error, quoting the given text.
 */
package com.lanvovel.mellevo.ui.lottery.project

class BonusPayServerErrorLog(
	private val text: String,
) : () -> String {
	override fun invoke() =
		"text: \"$text\""
}
