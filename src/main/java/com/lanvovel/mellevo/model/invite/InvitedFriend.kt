/*
 * An invited friend's name with an ordered list of progress steps, each either completed or not.
 */
package com.lanvovel.mellevo.model.invite

import ic.struct.list.List

class InvitedFriend(
	val name: String,
	val progress: List<ProgressItem>
) {

	class ProgressItem(
		val isCompleted: Boolean
	)
}
