/*
 * Closed set of four tier singletons, picked by the tier getter from a string.
 */
package ic.app.tier

sealed class Tier {

    object Development : Tier()
    object Stage : Tier()
    object Production : Tier()
    object Debug : Tier()
}
