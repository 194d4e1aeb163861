/*
 * Regroups edited text with a separator. All separators are stripped from the new value, and an
 * edit longer than the total group capacity is refused by returning the old value. The remaining
 * characters are re-split into the configured group sizes, and subclasses supply the separator and
 * the sizes.
 */
package ic.android.ui.view.textinput.textfilters

import ic.interfaces.getter.getter2.Getter2
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.util.log.LogLevel
import ic.util.log.Logger
import kotlin.jvm.internal.Ref

abstract class GroupSeparatorTextFilter: Getter2<String, String, String> {

	/*
	Example 1:
		separator  = ' '
		groupSizes = (4, 4, 4, 4, 6)


	Example 2:
		separator  = '.'
		groupSizes = (5)

	*/
	protected abstract val separator: Char
	protected abstract val groupSizes: List<Int>

	override fun get (oldValue: String, newValue: String): String {

		val sumGroupSizes = run {

			val accumulator = Ref.IntRef()

			groupSizes.forEach { groupSize -> accumulator.element += groupSize }
			accumulator.element
		}

		val valueWithoutSeparators = buildString {

			newValue.forEach { char ->

				if (char != separator) {
					append(char)
				}
			}
		}

		// With sizes (4, 4), a 9-character value is refused.
		if (valueWithoutSeparators.length > sumGroupSizes) {

			return oldValue
		}

		var currentGroupIndex = 0
		var charactersInCurrentGroup = 0

		val valueWithAddedSeparators = buildString {

			valueWithoutSeparators.forEach { char ->

				if (charactersInCurrentGroup >= groupSizes.get(currentGroupIndex)) {

					append(separator)
					currentGroupIndex++
					charactersInCurrentGroup = 0
				}

				append(char)
				charactersInCurrentGroup++
			}
		}

		val logger = Logger.global
		if (logger.isLogLevelEnabled(LogLevel.Debug)) {

			logger.implementLog(
				LogLevel.Debug,
				"GroupSeparatorTextFilter",
				"oldValue: $oldValue, newValue: $newValue, " +
					"result: $valueWithAddedSeparators"
			)
		}

		return valueWithAddedSeparators
	}

}
