/*
 * Maps an integer count to One, Few or Many by its last two digits.
 */
package ic.util.text.natural

sealed class Plurality {

	companion object {

		fun of (count: Int): Plurality {
			var count = count
			if (count < 0) count = -count

			count %= 100

			// For example, 112 leaves 12 here, so it is Many.
			if (count in 11..14) return Many

			count %= 10

			return when (count) {
				1 -> One
				in 2..4 -> Few
				else -> Many
			}
		}

	}

	object One: Plurality()
	object Few: Plurality()
	object Many: Plurality()

}
