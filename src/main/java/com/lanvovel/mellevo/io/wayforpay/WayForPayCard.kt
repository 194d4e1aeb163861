/*
 * Holds the values for a WayForPay card-verification request; AddWayForPayCardWebViewCarrier posts
 * every field except id.
 */
package com.lanvovel.mellevo.io.wayforpay

class WayForPayCard(
    val id: Int,
    val apiVersion: Int,
    val merchantAccount: String,
    val merchantDomainName: String,
    val merchantSignature: String,
    val verifyType: String,
    val paymentSystem: String,
    val serviceUrl: String,
    val amount: Int,
    val currency: String,
    val orderReference: String
)
