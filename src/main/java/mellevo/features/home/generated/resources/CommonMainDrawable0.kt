/*
 * Exposes two drawable handles whose init functions run once, lazily, the first time each property
 * is read. Reading one never triggers the other's initializer.
 */
package mellevo.features.home.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
  public val animated_circle_liters: DrawableResource by 
      lazy { init_animated_circle_liters() }

  public val animated_circle_liters_full: DrawableResource by 
      lazy { init_animated_circle_liters_full() }
}
