/*
 * Read-only contract for the information text fields, each of which may be null.
 */
package ua.mellevo.data.information.remote.model

interface InformationNetModel {
    val customCards: String?
    val coupons: String?
    val buta: String?
    val blago: String?
    val certificate: String?
    val referralSystem: String?
}
