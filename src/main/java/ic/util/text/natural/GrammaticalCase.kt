package ic.util.text.natural

/**
 * The case a word is put in, for the languages whose words change by case.
 */
sealed class GrammaticalCase {

	object Nominative: GrammaticalCase()

	object Genitive: GrammaticalCase()

}
