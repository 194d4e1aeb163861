/*
 * Makes WebCouponsApi the CouponsApi that code in this module uses.
 */
package com.lanvovel.mellevo.io.coupons

internal val couponsApi: CouponsApi get() = WebCouponsApi
