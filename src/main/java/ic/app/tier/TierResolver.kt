package ic.app.tier

/**
 * Resolves the current [Tier]; the active resolver is [Companion.instance]
 */
internal abstract class TierResolver {

    abstract fun resolveTier(): Tier

    internal companion object {
        /**
         * A plain mutable field that holds DefaultTierResolver until something reassigns it.
         */
        var instance: TierResolver = DefaultTierResolver
    }
}
