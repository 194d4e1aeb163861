/*
 * Anchors this module's Compose resources: Res holds empty per-kind namespaces that generated
 * extension properties attach to.
 */
package mellevo.features.transactions_history.generated.resources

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

  /**
   * The path is appended unchanged, so "drawable/a.xml" reads a file in the drawable subfolder of
   * this module's own resource folder.
   */
  suspend fun readBytes(path: kotlin.String): kotlin.ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/mellevo.features.transactions_history.generated.resources/$path")

  fun getUri(path: kotlin.String): kotlin.String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/mellevo.features.transactions_history.generated.resources/$path")
}
