/*
 * Adds view lookup and bean wiring to RadioFragment. onCreate swaps in this fragment's own
 * OnViewChangedNotifier while init_ registers the fragment as a listener and fetches the
 * navigation, preferences and visualizer beans, then restores the previous notifier. onCreateView
 * keeps the root view in contentView_, which internalFindViewById searches. onViewCreated then
 * fires the notifier, so onViewChanged binds the view fields, click handlers and imageViews before
 * calling initView. onDestroyView clears those references, and the nested builder creates
 * instances that carry its arguments.
 */
package com.lanvovel.mellevo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.bean.song.player.vizualizer.VizualizerUi_
import com.lanvovel.mellevo.utils.ScreenName

import ic.util.analytics.trackScreenStart

import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class RadioFragment_ : RadioFragment(), HasViews, OnViewChangedListener {
    private var contentView_: View? = null

    private val onViewChangedNotifier_ = OnViewChangedNotifier()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration in init_ goes to whichever notifier is current, so the swap must happen
        // before init_ and be undone after super.onCreate; otherwise the listener would be added
        // to another notifier.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        init_(savedInstanceState)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun <T : View?> internalFindViewById(id: Int): T? {
        // Returns null before onCreateView and after onDestroyView, so lookups made outside the
        // view's lifetime yield null views.
        return if (contentView_ == null) {
            null
        } else contentView_!!.findViewById(id) as T
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view returned by the superclass takes priority; radio_fragment is inflated only when
        // it returns null, and is not attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.radio_fragment, container, false)
        }
        return contentView_
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing every view reference lets the old hierarchy be released while the fragment
        // instance stays alive.
        contentView_ = null
        toolbar = null
        toolbarContainer = null
        name = null
        ar = null
        play = null
        mute = null
    }

    private fun init_(savedInstanceState: Bundle?) {
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        preferencesBean = PreferencesBean_.getInstance_(activity)
        vizualizerUi = VizualizerUi_.getInstance_(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The notifier calls onViewChanged on this fragment, which is why views are bound only
        // after the hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer)
        name = hasViews.internalFindViewById(R.id.name_song)
        ar = hasViews.internalFindViewById(R.id.ar_song)
        play = hasViews.internalFindViewById(R.id.play)
        mute = hasViews.internalFindViewById(R.id.mute)
        // o1 to o4 are added in order and any missing id is skipped, so imageViews holds between
        // zero and four views.
        val list = mutableListOf<ImageView>()
        val o1 = hasViews.internalFindViewById<ImageView>(R.id.o1)
        val o2 = hasViews.internalFindViewById<ImageView>(R.id.o2)
        val o3 = hasViews.internalFindViewById<ImageView>(R.id.o3)
        val o4 = hasViews.internalFindViewById<ImageView>(R.id.o4)
        val root_click_noting = hasViews.internalFindViewById<View>(R.id.root_click_noting)

        if (o1 != null) list.add(o1)
        if (o2 != null) list.add(o2)
        if (o3 != null) list.add(o3)
        if (o4 != null) list.add(o4)
        // Each listener is attached only when its view was found, so a layout without that id
        // simply gets no handler.
        root_click_noting?.setOnClickListener { clickNoting() }
        if (mute != null) {
            mute!!.setOnClickListener { v -> clickMute(v as ImageView) }
        }
        if (play != null) {
            play!!.setOnClickListener { v -> clickPlay(v as ImageView) }
        }
        // Set after the listeners and just before initView, so initView sees every field above
        // already bound.
        imageViews = list

        initView()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not only the first start.
        trackScreenStart(ScreenName.MELLEVO_FM.screenName)
    }

    companion object {
        fun builder(): FragmentBuilder_ {
            return FragmentBuilder_()
        }
    }

    class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, RadioFragment>() {
        override fun build(): RadioFragment {
            val fragment_ = RadioFragment_()
            // args is the bundle built up through the FragmentBuilder chain, and it becomes the
            // new fragment's arguments.
            fragment_.arguments = args
            return fragment_
        }
    }
}
