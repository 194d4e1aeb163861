/*
 * Holds two drawable handles, each built by its init function on the first read of that property
 * and cached for later reads.
 */
package mellevo.features.certificate_details.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
  public val ic_coins: DrawableResource by 
      lazy { init_ic_coins() }

  public val img_certificates: DrawableResource by 
      lazy { init_img_certificates() }
}
