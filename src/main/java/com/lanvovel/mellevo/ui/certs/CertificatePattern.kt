/*
 * Checks typed text against a 16-character certificate code and returns one of the TextPattern
 * match statuses. The code is accepted in two forms: 16 plain letters or digits, or a grouped form
 * with spaces at indexes 4, 9 and 14. The text is split into cases by length: under 16, exactly
 * 16, 17–18, 19 and longer. Each case first tries the plain form and falls back to the grouped
 * mask when any character fails.
 */
package com.lanvovel.mellevo.ui.certs

import ic.text.pattern.TextPattern

object CertificatePattern : TextPattern {
    override fun checkString(string: String): TextPattern.MatchStatus {
        // Letters must be ASCII, but digits are tested with Char.isDigit, so non-ASCII digits also
        // pass.
        fun isOk(char: Char): Boolean = when (char) {
            in 'A'..'Z', in 'a'..'z' -> true
            else -> char.isDigit()
        }
        // A code is accepted either as 16 plain characters or grouped as "XXXX XXXX XXXX XXXX"
        return when {
            // Text under 16 characters that is all letters or digits is a valid prefix. Otherwise
            // the grouped mask decides: "ABCD EF" gives MatchesBeginning, while "AB CD" gives
            // DoesNotMatch because index 2 holds a space.
            string.length < 16 -> when {
                string.any { !isOk(it) } -> {
                    when {
                        string.mapIndexed { index, c -> when (index) {
                            4, 9, 14 -> c == ' '
                            else -> isOk(c)
                        }}.any { !it } -> TextPattern.MatchStatus.DoesNotMatch
                        else -> TextPattern.MatchStatus.MatchesBeginning
                    }
                }
                else -> TextPattern.MatchStatus.MatchesBeginning
            }
            // Sixteen plain characters make a complete code. Sixteen characters that hold the
            // grouping spaces, such as "ABCD EFGH IJKL M", are only a prefix of the grouped form.
            string.length == 16 -> when {
                string.any { !isOk(it) } -> {
                    when {
                        string.mapIndexed { index, c -> when (index) {
                            4, 9, 14 -> c == ' '
                            else -> isOk(c)
                        }}.any { !it } -> TextPattern.MatchStatus.DoesNotMatch
                        else -> TextPattern.MatchStatus.MatchesBeginning
                    }
                }
                else -> TextPattern.MatchStatus.MatchesFully
            }
            // At 17 or 18 characters, a plain first 16 gives BeginningMatches: a full code
            // followed by extra text. Otherwise the whole text is checked as a partial grouped
            // code.
            string.length in (16 + 1)..(16 + 1 + 1) -> when {
                string.substring(0, 16).any { !isOk(it) } -> {
                    when {
                        string.mapIndexed { index, c -> when (index) {
                            4, 9, 14 -> c == ' '
                            else -> isOk(c)
                        }}.any { !it } -> TextPattern.MatchStatus.DoesNotMatch
                        else -> TextPattern.MatchStatus.MatchesBeginning
                    }
                }
                else -> TextPattern.MatchStatus.BeginningMatches
            }
            // Nineteen is the full grouped length, so "ABCD EFGH IJKL MNOP" passes the mask and
            // gives MatchesFully.
            string.length == 16 + 1 + 1 + 1 -> when {
                string.substring(0, 16).any { !isOk(it) } -> {
                    when {
                        string.mapIndexed { index, c -> when (index) {
                            4, 9, 14 -> c == ' '
                            else -> isOk(c)
                        }}.any { !it } -> TextPattern.MatchStatus.DoesNotMatch
                        else -> TextPattern.MatchStatus.MatchesFully
                    }
                }
                else -> TextPattern.MatchStatus.BeginningMatches
            }
            else -> when {
                // Only the first 19 characters go through the mask, and anything after them is
                // never examined.
                string.substring(0, 16).any { !isOk(it) } -> {
                    when {
                        string.substring(0, 16 + 1 + 1 + 1).mapIndexed { index, c -> when (index) {
                            4, 9, 14 -> c == ' '
                            else -> isOk(c)
                        }}.any { !it } -> TextPattern.MatchStatus.DoesNotMatch
                        else -> TextPattern.MatchStatus.MatchesBeginning
                    }
                }
                else -> TextPattern.MatchStatus.BeginningMatches
            }
        }
    }
}
