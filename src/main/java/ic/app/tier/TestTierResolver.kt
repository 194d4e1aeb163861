/*
 * Resolver that always reports Tier.Debug, for assigning to TierResolver.instance.
 */
package ic.app.tier

internal object TestTierResolver : TierResolver() {
    override fun resolveTier() = Tier.Debug
}
