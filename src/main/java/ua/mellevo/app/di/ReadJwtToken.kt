package ua.mellevo.app.di

import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.scope.Scope
import ua.mellevo.data.account.local.source.AccountLocalDataSource

/**
 * The saved auth token, read from the auth DataStore at the moment of the call; null when the user
 * is not signed in.
 */
suspend fun Scope.readJwtToken(): String? = get<AccountLocalDataSource>().observeAuthToken().firstOrNull()
