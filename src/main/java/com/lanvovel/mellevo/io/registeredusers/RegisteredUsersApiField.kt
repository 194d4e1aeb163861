/*
 * Every read returns WebRegisteredUsersApi as the RegisteredUsersApi implementation.
 */
package com.lanvovel.mellevo.io.registeredusers

val registeredUsersApi: RegisteredUsersApi get() = WebRegisteredUsersApi
