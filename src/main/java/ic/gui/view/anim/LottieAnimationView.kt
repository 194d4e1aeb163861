/*
 * Adds a Lottie animation and an optional tint color to a simple view, set one at a time or
 * together.
 */
package ic.gui.view.anim

interface LottieAnimationView: ic.gui.view.simple.SimpleView {




    var animation: ic.gui.anim.lottie.LottieAnimation?




    var tint: ic.graphics.color.Color?




    fun setAnimationAndTint(
        animation: ic.gui.anim.lottie.LottieAnimation?,
        tint: ic.graphics.color.Color?
    )




}
