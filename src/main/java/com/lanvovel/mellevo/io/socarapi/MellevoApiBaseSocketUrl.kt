/*
 * Fixed WebSocket base URL; the mellevo.server property does not change it.
 */
package com.lanvovel.mellevo.io.socarapi

val mellevoApiBaseSocketUrl get() = "wss://api.fuelstation.example:9043/ws/"
