/*
 * Holds Lottie animation JSON text as a value compared by content.
 */
package ic.gui.anim.lottie

data class LottieAnimation(val jsonString: String)
