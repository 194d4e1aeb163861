/*
 * Looks up the profile's saved phone number by reading the account local data source, which Koin
 * supplies lazily, and hands it back as a Result.
 */
package ua.mellevo.app.legacy.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.mellevo.data.account.local.source.AccountLocalDataSource
import ua.mellevo.domain.profile.usecase.GetProfilePhoneNumberUseCase

class GetProfilePhoneNumberUseCaseImpl : GetProfilePhoneNumberUseCase, KoinComponent {

    private val accountLocalDataSource: AccountLocalDataSource by inject()

    /**
     * The phone number saved at sign-in; Err when none is saved.
     */
    override suspend fun invoke(): Result<String, Throwable> = runCatching {
        // firstOrNull takes one value and stops collecting; an empty flow and a null value both
        // fail requireNotNull inside runCatching.
        requireNotNull(accountLocalDataSource.observePhoneNumber().firstOrNull()) { "No saved phone number" }
    }
}
