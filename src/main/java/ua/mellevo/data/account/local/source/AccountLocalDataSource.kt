/*
 * Contract for locally kept phone number and auth token: each value can be observed as a nullable
 * Flow, stored or cleaned.
 */
package ua.mellevo.data.account.local.source

import kotlinx.coroutines.flow.Flow

interface AccountLocalDataSource {
    fun observePhoneNumber(): Flow<String?>
    suspend fun storePhoneNumber(phone: String)
    suspend fun cleanPhoneNumber()
    fun observeAuthToken(): Flow<String?>
    suspend fun storeAuthToken(token: String)
    suspend fun cleanAuthToken()
}
