/*
 * Adds view binding, click wiring and bean lookup to EnterCardNumberFragment for the
 * fragment_enter_card_num layout. onCreate swaps in this fragment's notifier so init_ can register
 * the fragment as its listener and fetch the navigation and card-number beans. It then puts back
 * the previous notifier. onViewCreated fires onViewChanged, which binds the toolbar and card
 * field, wires the background click and calls initView last. onDestroyView drops the view
 * references. FragmentBuilder_ creates new instances without adding any arguments of its own.
 */
package com.lanvovel.mellevo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProviderBeanEnterCardNum_

import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class EnterCardNumberFragment_ : EnterCardNumberFragment(), HasViews, OnViewChangedListener {
    private val onViewChangedNotifier_ = OnViewChangedNotifier()
    private var contentView_: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The previous notifier is restored after super.onCreate, so the swap only covers this
        // fragment's setup.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        init_(savedInstanceState)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun <T: View> internalFindViewById(id: Int): T? {
        // Null outside the span from onCreateView to onDestroyView.
        return if (contentView_ == null) null else contentView_!!.findViewById(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Falls back to inflating the layout, unattached, when the base class returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_enter_card_num, container, false)
        }
        return contentView_
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view tree while the fragment object may be kept for a later view.
        contentView_ = null
        toolbar = null
        toolbarContainer = null
        cardEditText = null
    }

    private fun init_(savedInstanceState: Bundle?) {
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        beanEnterCardNum = ProviderBeanEnterCardNum_.getInstance_(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer)
        // The field cardEditText is bound to the view with id card, not to an id of the same name.
        cardEditText = hasViews.internalFindViewById(R.id.card)
        val view_root_click_noting: View? = hasViews.internalFindViewById(R.id.root_click_noting)
        if (view_root_click_noting != null) {
            view_root_click_noting.setOnClickListener {
                clickNoting()
            }
        }
        // initView needs the toolbar fields, so it runs only after every lookup above.
        initView()
    }

    class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_?, EnterCardNumberFragment?>() {
        override fun build(): EnterCardNumberFragment {
            val fragment_ = EnterCardNumberFragment_()
            // Passes on whatever arguments the builder's Bundle holds.
            fragment_.arguments = args
            return fragment_
        }
    }

    companion object {
        fun builder(): com.lanvovel.mellevo.fragment.EnterCardNumberFragment_.FragmentBuilder_ {
            return EnterCardNumberFragment_.FragmentBuilder_()
        }
    }
}
