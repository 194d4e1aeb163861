/*
 * Network source contract with a single suspending call that returns the bonus balance model.
 */
package ua.mellevo.data.bonus.remote.source

import ua.mellevo.data.bonus.remote.model.BonusBalanceNetModel

interface BonusNetSource {

    suspend fun balance(): BonusBalanceNetModel
}
