/*
 * Picks the localized word for "days" to follow a count. It chooses among one, few and many string
 * resources by the count's last digit, and among the nominative and genitive cases.
 */
package ic.android.util.text

import ic.android.R
import ic.android.storage.res.strings.getResString
import ic.base.throwables.NotImplementedYet
import ic.util.text.natural.GrammaticalCase

/**
 * For example, 21 has last digit 1 and gets the One form, 23 has 3 and gets the Few form, and 25
 * or 40 fall to the Many form.
 */
fun formatDaysPlural(
    daysCount: Int,
    case: GrammaticalCase = GrammaticalCase.Nominative
) = (daysCount % 10).let { lastDigit ->
    when {
        lastDigit == 1 -> {
            when (case) {
                GrammaticalCase.Nominative -> getResString(R.string.daysNominativeOne)
                GrammaticalCase.Genitive -> getResString(R.string.daysGenitiveOne)
                else -> throw NotImplementedYet()
            }
        }
        lastDigit in 2..4 -> {
            when (case) {
                GrammaticalCase.Nominative -> getResString(R.string.daysNominativeFew)
                GrammaticalCase.Genitive -> getResString(R.string.daysGenitiveFew)
                else -> throw NotImplementedYet()
            }
        }
        else -> {
            when (case) {
                GrammaticalCase.Nominative -> getResString(R.string.daysNominativeMany)
                GrammaticalCase.Genitive -> getResString(R.string.daysGenitiveMany)
                else -> throw NotImplementedYet()
            }
        }
    }
}
