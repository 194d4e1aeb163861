/*
 * Declares the contract for asking which of the given normalized phone numbers belong to
 * registered users, returned as a set of strings.
 */
package com.lanvovel.mellevo.io.registeredusers

import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.struct.list.List

interface RegisteredUsersApi {

	@Throws(IoException::class, MessageException::class, UnableToParseException::class, HttpException::class, InterruptedException::class)
	fun getRegisteredUsers(normalizedPhoneNumbersToCheck: List<String>): Set<String>

}
