package ic.app.tier

/**
 * Makes this the tier of the app, in place of the one resolved from its settings.
 */
fun Tier.setTier () {
	tier = this
}
