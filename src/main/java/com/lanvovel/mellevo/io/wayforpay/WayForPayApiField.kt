/*
 * Read-only accessor that returns the WebWayForPayApi object on each read.
 */
package com.lanvovel.mellevo.io.wayforpay

val wayForPayApi : WayForPayApi get() = WebWayForPayApi
