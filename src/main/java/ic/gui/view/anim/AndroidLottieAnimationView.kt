/*
 * Shows a Lottie animation, optionally tinted, as the background drawable of a plain Android view.
 * Setting the animation or tint, alone or together, rebuilds a drawable that loops forever.
 * Detaching from the window cancels playback and reattaching resumes it. Size comes only from
 * exact measure specs, never from the animation's content.
 */
package ic.gui.view.anim

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.ifaces.action.donothing.DoNothingAction

internal class AndroidLottieAnimationView(
    context: Context
) :
    View(context),
    ic.gui.view.AndroidView,
    ic.gui.view.anim.LottieAnimationView
{




    // Defaults to a no-op, so callUpdateAction does nothing harmful before setUpdateAction is
    // called.
    private var updateAction: ic.ifaces.action.Action = DoNothingAction




    override var widthDp: Float = 0F




    override var heightDp: Float = 0F




    override var weight: Float = 1F




    override var horizontalAlign = ic.gui.align.center




    override var verticalAlign = ic.gui.align.center




    override fun setUpdateAction(action: ic.ifaces.action.Action) {
        this.updateAction = action
    }




    override fun callUpdateAction() {
        updateAction.run()
    }




    // Only EXACTLY specs yield a size, while AT_MOST and UNSPECIFIED give 0. For example, a width
    // spec of AT_MOST 300 px measures as 0 wide, so the view appears only when the parent fixes
    // its size.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var desiredWidth = 0
        var desiredHeight = 0

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            View.MeasureSpec.EXACTLY -> { //Must be this size
                desiredWidth = widthSize
            }
        }

        when (heightMode) {
            View.MeasureSpec.EXACTLY -> { //Must be this size
                desiredHeight = heightSize
            }
        }

        setMeasuredDimension(desiredWidth, desiredHeight)

    }




    private var animationField: ic.gui.anim.lottie.LottieAnimation? = null




    private var tintField: ic.graphics.color.Color? = null




    override var animation: ic.gui.anim.lottie.LottieAnimation?
        get() = animationField
        set(value) {
            animationField = value
            updateAnimationAndTint()
        }




    override var tint: ic.graphics.color.Color?
        get() = tintField
        set(value) {
            tintField = value
            updateAnimationAndTint()
        }




    // Returns early when both values are unchanged, which avoids a rebuild; the single-property
    // setters rebuild even when given an equal value.
    override fun setAnimationAndTint(
        animation: ic.gui.anim.lottie.LottieAnimation?,
        tint: ic.graphics.color.Color?
    ) {
        if (animation == this.animationField && tint == this.tintField) return
        this.animationField = animation
        this.tintField = tint
        updateAnimationAndTint()
    }




    // Reports no intrinsic size in either direction, so the animation's content never sizes the
    // view.
    override fun getIntrinsicMinHeightInPx(containerWidth: Int): Int = 0




    override fun getIntrinsicMinWidthInPx(containerHeight: Int): Int = 0




    // Resumes the playback that onDetachedFromWindow cancelled, provided a Lottie background is
    // installed.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (background as? LottieDrawable)?.let { if (!it.isAnimating) it.resumeAnimation() }
    }




    override fun onDetachedFromWindow() {
        (background as? LottieDrawable)?.cancelAnimation()
        super.onDetachedFromWindow()
    }




    // Stops the previous drawable first. A null animation then clears the background; otherwise a
    // fresh looping drawable is built from the animation's JSON, tinted if needed, started and
    // installed as the background.
    private fun updateAnimationAndTint() {

        (background as? LottieDrawable)?.cancelAnimation()

        val animation = this.animation
        val tint = tint

        if (animation == null) {
            background = null
            return
        }

        val drawable = LottieDrawable()

        // The JSON string also serves as the cache key, and the cast relies on parsing having
        // produced a composition.
        drawable.setComposition(
            LottieCompositionFactory.fromJsonStringSync(
                animation.jsonString,
                animation.jsonString
            ).value as LottieComposition
        )

        drawable.repeatCount = LottieDrawable.INFINITE

        if (tint != null) {
            // KeyPath "**" matches every content layer, and SRC_ATOP paints the tint only over
            // pixels each layer already draws, keeping their shapes. Tint is captured at build
            // time, so a later change needs a rebuild, which the setters trigger.
            drawable.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) { _ ->
                PorterDuffColorFilter(
                    Color.toArgb(
                        tint.red,
                        tint.green,
                        tint.blue,
                        tint.alpha
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        drawable.playAnimation()

        background = drawable

    }




}
