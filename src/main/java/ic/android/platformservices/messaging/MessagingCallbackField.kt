/*
 * Holds the one callback that both notify functions forward to; reading it before it is assigned
 * throws.
 */
package ic.android.platformservices.messaging

internal lateinit var messagingCallback: MessagingCallback
