package com.lanvovel.mellevo.fragment

import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.bean.song.player.vizualizer.VizualizerUi
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.radio.RadioService
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager

import ic.android.service.binding.ServiceBinding
import ic.android.service.binding.bindService
import ic.ifaces.cancelable.Cancelable

/**
 * The radio screen: plays and mutes the stream of RadioService, which it binds while its view
 * exists. Beans and views are set by RadioFragment_, which then calls initView.
 */
open class RadioFragment : BaseFragment() {

    @JvmField var preferencesBean: PreferencesBean? = null
    @JvmField var vizualizerUi: VizualizerUi? = null

    @JvmField var name: TextView? = null
    @JvmField var ar: TextView? = null
    @JvmField var play: ImageView? = null
    @JvmField var mute: ImageView? = null
    @JvmField var imageViews: List<ImageView>? = null

    private var bindJob: Cancelable? = null
    private var binding: ServiceBinding<RadioService>? = null

    fun initView() {
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK)
        bindJob?.cancel()
        bindJob = requireContext().bindService(RadioService::class, {}) { binding ->
            this.binding = binding
            updateButtons()
        }
    }

    /** Starts the stream, or stops it when it plays. Does nothing until the service is bound. */
    fun clickPlay(view: ImageView) {
        val service = binding?.service ?: return
        if (service.isPlaying()) service.stop() else service.play()
        updateButtons()
    }

    fun clickMute(view: ImageView) {
        val service = binding?.service ?: return
        if (service.isMuted()) service.unmute() else service.mute()
        updateButtons()
    }

    /** Each button shows as selected while its state (playing, muted) is on. */
    private fun updateButtons() {
        val service = binding?.service ?: return
        play?.isSelected = service.isPlaying()
        mute?.isSelected = service.isMuted()
    }

    override fun onDestroyView() {
        bindJob?.cancel()
        bindJob = null
        binding?.close()
        binding = null
        super.onDestroyView()
    }

}
