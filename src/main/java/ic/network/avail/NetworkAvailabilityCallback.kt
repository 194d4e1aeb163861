/*
 * Receives notice when a connection is established, along with its type, or when it is lost.
 */
package ic.network.avail

interface NetworkAvailabilityCallback {

  fun onConnectionEstablished (networkType: NetworkType)
  fun onConnectionLost ()

}
