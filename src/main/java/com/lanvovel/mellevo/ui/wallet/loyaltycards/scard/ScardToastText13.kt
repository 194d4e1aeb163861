/*
 * Lazily builds a label that wraps the given text in quotes after "text: ".
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

internal class ScardToastText13(val text: String) : Function0<String> {
    override fun invoke(): String = "text: \"${text}\""
}
