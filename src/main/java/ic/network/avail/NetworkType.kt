/*
 * Closed set of connection kinds, Wi-Fi, mobile or wired, each of them a singleton.
 */
package ic.network.avail

sealed class NetworkType {

  object WiFi : NetworkType()
  object Mobile : NetworkType()
  object Wired : NetworkType()

}
