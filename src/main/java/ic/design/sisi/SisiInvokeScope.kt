/*
 * Minimal surface for sending an intent, via the invoke operator.
 */
package ic.design.sisi

interface SisiInvokeScope<Intent> {
	operator fun invoke(intent: Intent)
}
