/*
 * Holds fourteen drawable resources as properties of one internal object. Each property calls its
 * own init function only when it is first read, and every later read returns that same cached
 * value.
 */
package mellevo.common.ui.icons.fuel.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Any code that reads this object has to opt in to InternalResourceApi.
 */
@InternalResourceApi
internal object CommonMainDrawable0 {
  /**
   * Kotlin's default lazy is synchronized, so two threads that read a property at the same time
   * for the first time still run its init function only once.
   */
  val fuel_92: DrawableResource
    by lazy { init_fuel_92() }
  val fuel_95: DrawableResource
    by lazy { init_fuel_95() }
  val fuel_95_nano: DrawableResource
    by lazy { init_fuel_95_nano() }
  val fuel_95_premium: DrawableResource
    by lazy { init_fuel_95_premium() }
  val fuel_95_wog: DrawableResource
    by lazy { init_fuel_95_wog() }
  val fuel_98: DrawableResource
    by lazy { init_fuel_98() }
  val fuel_98_nano: DrawableResource
    by lazy { init_fuel_98_nano() }
  val fuel_adblue: DrawableResource
    by lazy { init_fuel_adblue() }
  val fuel_diesel_nano_extro: DrawableResource
    by lazy { init_fuel_diesel_nano_extro() }
  val fuel_dp: DrawableResource
    by lazy { init_fuel_dp() }
  val fuel_dp_euro: DrawableResource
    by lazy { init_fuel_dp_euro() }
  val fuel_dp_nano: DrawableResource
    by lazy { init_fuel_dp_nano() }
  val fuel_lpg: DrawableResource
    by lazy { init_fuel_lpg() }
  val fuel_nano_95: DrawableResource
    by lazy { init_fuel_nano_95() }
}
