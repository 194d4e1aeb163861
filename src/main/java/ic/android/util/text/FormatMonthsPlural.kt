/*
 * Picks the localized word for "months" to follow a number. It chooses among one, few and many
 * string resources by the number's last digit, and among the nominative and genitive cases.
 */
package ic.android.util.text

import ic.android.R
import ic.android.storage.res.strings.getResString
import ic.base.throwables.NotImplementedYet
import ic.util.text.natural.GrammaticalCase

/**
 * For example, 31 gives last digit 1 and the One form, 42 gives 2 and the Few form, and 7 or 10
 * give the Many form.
 */
fun formatMonthsPlural(
    number: Int,
    case: GrammaticalCase = GrammaticalCase.Nominative
) = (number % 10).let { lastDigit ->
    when {
        lastDigit == 1 -> {
            when (case) {
                GrammaticalCase.Nominative -> getResString(R.string.monthsNominativeOne)
                GrammaticalCase.Genitive -> getResString(R.string.monthsGenitiveOne)
                else -> throw NotImplementedYet()
            }
        }
        lastDigit in 2..4 -> {
            when (case) {
                GrammaticalCase.Nominative -> getResString(R.string.monthsNominativeFew)
                GrammaticalCase.Genitive -> getResString(R.string.monthsGenitiveFew)
                else -> throw NotImplementedYet()
            }
        }
        else -> {
            when (case) {
                GrammaticalCase.Nominative -> getResString(R.string.monthsNominativeMany)
                GrammaticalCase.Genitive -> getResString(R.string.monthsGenitiveMany)
                else -> throw NotImplementedYet()
            }
        }
    }
}
