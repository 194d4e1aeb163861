/*
 * Default value of TierResolver.instance; always resolves to Tier.Production.
 */
package ic.app.tier

internal object DefaultTierResolver : TierResolver() {
    override fun resolveTier() = Tier.Production
}
