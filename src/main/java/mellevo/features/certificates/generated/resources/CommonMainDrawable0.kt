/*
 * Holds three drawable handles, each created lazily on first access. The img_certificates here is
 * a separate property, with its own initializer, from the same-named ones in other feature
 * packages.
 */
package mellevo.features.certificates.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
  public val ic_repeat: DrawableResource by 
      lazy { init_ic_repeat() }

  public val ic_send: DrawableResource by 
      lazy { init_ic_send() }

  public val img_certificates: DrawableResource by 
      lazy { init_img_certificates() }
}
