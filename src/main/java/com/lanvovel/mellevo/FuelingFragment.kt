/*
 * Shows the fueling screen for one Fuel: the service name and logo, a pulsing warning icon, and a
 * level card with a PDF417 barcode and a balance. The Fuel comes from the constructor or, after
 * the system recreates the fragment, from the "fuel" argument read back in onViewCreated. The view
 * properties look their views up through requireView on each access, so they work only while the
 * view exists. initLevelCardBlock first draws the barcode from the card number cached in
 * preferences. It then asks the register bean for the current card, saves its number and, if the
 * view still exists, redraws the barcode and the balance.
 */
package com.lanvovel.mellevo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.bean.PicassoSsl
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek_
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.squareup.picasso.Callback
import ic.android.storage.res.getResString

/**
 * fuel is passed in through the constructor, and its service supplies the name and logo shown. It
 * is kept in the arguments, so a fragment the system recreates without it gets it back.
 */
class FuelingFragment(
    var fuel: Fuel? = null
) : Fragment() {
    init {
        // The argument is set only when a Fuel is given, and onViewCreated reads it back as a
        // Parcelable.
        if (fuel != null) arguments = bundleOf("fuel" to fuel)
    }

    /**
     * Holds the inflated root; the getters below reach the same root through requireView once
     * onCreateView has returned it.
     */
    private lateinit var contentView_: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView_ = inflater.inflate(R.layout.dialog_fueling, container, false)
        return contentView_
    }

    /**
     * Every access calls findViewById again, and requireView throws if the view has not been
     * created yet or is already destroyed.
     */
    val name_fuel: TextView
        get() = requireView().findViewById(R.id.name_fuel)

    val image_fuel: ImageView
        get() = requireView().findViewById(R.id.image_fuel)

    val img_varning: ImageView
        get() = requireView().findViewById(R.id.img_varning)

    val levelCardBarcodeImageView: ImageView
        get() = requireView().findViewById(R.id.levelCardBarcodeImageView)
    val levelCardAmountTextView: TextView
        get() = requireView().findViewById(R.id.levelCardAmountTextView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A Fuel given to the constructor takes precedence over the argument. With neither, the
        // name and logo stay unset, but the animation and the card block still run.
        fuel = fuel ?: arguments?.let { BundleCompat.getParcelable(it, "fuel", Fuel::class.java) }
        fuel?.apply {
            this.service?.apply {
                name_fuel!!.text = name
                downloadImage(image_fuel)
            }
        }

        // Starts an endless grow-and-shrink pulse on the warning icon.
        animations(img_varning, requireContext())

        initLevelCardBlock()
    }

    fun initLevelCardBlock() {
        val bean = ProviderBeanRegisterPlastek_.getInstance_(activity)
        val preferencesBean = PreferencesBean_.getInstance_(activity)
        // The cached number is drawn at once, so a barcode shows before getCardLevel answers;
        // nothing is drawn when no number is saved.
        preferencesBean.cardLevel?.let {cardNumber ->
            bean.initPDF417(cardNumber, levelCardBarcodeImageView)
        }
        // The callback may run after the view is gone. The number is saved regardless, and drawing
        // is skipped when view is null; a null number is saved and drawn as an empty string.
        bean.getCardLevel { cardLevel ->
            preferencesBean.saveCardLevel(cardLevel.number ?: "")
            if (view == null) return@getCardLevel
            bean.initPDF417(cardLevel.number ?: "", levelCardBarcodeImageView)
            // For example, a balance of 120 is shown as "120 " followed by the uah string.
            levelCardAmountTextView.text = cardLevel.balance.toString() + " " + getResString(R.string.uah).toString()
        }
    }

    private fun downloadImage(icon: ImageView) {
        val loader = PicassoSsl.getInstance(requireActivity())
        // A load error leaves the image view as it is; the logo is not loaded again.
        loader.load(fuel!!.service.logo).into(icon, object : Callback {
            override fun onSuccess() {
            }

            override fun onError(e: Exception) {
            }
        })
    }

    /**
     * Plays scale_up, then scale_down when it ends, and the end of scale_down calls this method
     * again. Each cycle loads new Animation objects, and nothing here ever stops the loop.
     */
    fun animations(view: ImageView, context: Context) {

        val growAnim = AnimationUtils.loadAnimation(context, R.anim.scale_up)

        growAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val shrinkAnim = AnimationUtils.loadAnimation(context, R.anim.scale_down)
                shrinkAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // shrinkAnim animation is over, start over
                        animations(view, context)
                    }
                })
                view.startAnimation(shrinkAnim)
            }
        })
        view.startAnimation(growAnim)
    }

}
