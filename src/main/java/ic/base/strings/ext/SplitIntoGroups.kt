/*
 * Cuts a string into consecutive groups whose lengths come from groupsLengths. Each loop pass
 * takes one character into a buffer that is created lazily, and the buffer is emitted once it
 * reaches the current group length. The loop stops when either the characters or the lengths run
 * out.
 */
package ic.base.strings.ext

import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.text.TextBuffer

fun String.splitIntoGroups (
	groupsLengths: List<Int>,
	toEndWithEmptyGroup: Boolean
) : List<String> {

	val list: EditableList<String> = DefaultEditableList<String>()

	var buffer: TextBuffer? = null

	var characterIndex = 0
	var lengthIndex = 0
	var allCharactersHandled = characterIndex >= length
	var allLengthsHandled = lengthIndex >= groupsLengths.length

	while (
		allCharactersHandled.not()
		&& allLengthsHandled.not()
	) {

		val groupLength = groupsLengths[lengthIndex]

		// Each pass adds at most one character, so a group fills over several passes. A zero
		// length skips this step and yields an empty group.
		if (groupBufferLength(buffer) < groupLength) {
			if (buffer == null) buffer = TextBuffer()
			buffer.putCharacter(this[characterIndex])
			characterIndex++
			allCharactersHandled = characterIndex >= length
		}

		if (groupBufferLength(buffer) == groupLength) {

			// orEmpty is needed because a zero-length group leaves the buffer null.
			list.add(buffer?.toString().orEmpty())
			buffer = null
			lengthIndex++
			allLengthsHandled = lengthIndex >= groupsLengths.length
		}
	}

	// Characters ran out before all group lengths were used: the unfinished group becomes the last one
	if (allLengthsHandled.not()) {
		if (buffer == null) {
			// For example, "ab" with lengths [2, 3] gives "ab", then "" if toEndWithEmptyGroup is
			// set. Characters left after the last length are dropped, such as "fg" in "abcdefg"
			// with [2, 3].
			if (toEndWithEmptyGroup) {
				list.add("")
			}
		}
		else {
			list.add(buffer.toString())
		}
	}

	return list
}

private fun groupBufferLength (buffer: TextBuffer?): Int {
	return buffer?.length ?: 0
}
