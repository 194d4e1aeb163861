/*
 * Gives the wallet module's generated resources their Res root, with empty kind namespaces and two
 * path-based helpers that prefix this module's folder.
 */
package mellevo.features.wallet.generated.resources

@kotlin.OptIn(
    org.jetbrains.compose.resources.ExperimentalResourceApi::class,
    org.jetbrains.compose.resources.InternalResourceApi::class,
)
internal object Res {
  object drawable {
  }

  object string {
  }

  object array {
  }

  object plurals {
  }

  object font {
  }

  suspend fun readBytes(path: kotlin.String): kotlin.ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/mellevo.features.wallet.generated.resources/$path")

  /**
   * Returns a URI string rather than contents; nothing is read here.
   */
  fun getUri(path: kotlin.String): kotlin.String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/mellevo.features.wallet.generated.resources/$path")
}
