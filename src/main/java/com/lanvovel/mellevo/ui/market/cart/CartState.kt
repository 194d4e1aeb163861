/*
 * Immutable holder for a single station id, set at construction.
 */
package com.lanvovel.mellevo.ui.market.cart

internal class CartState(val stationId: Long)
