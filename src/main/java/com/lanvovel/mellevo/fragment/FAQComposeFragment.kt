/*
 * Hosts the FAQ screen as a Jetpack Compose view inside a fragment, sending up-navigation to the
 * host activity and each contact action to the company bean. The bean is fetched in onAttach,
 * before the view is built, so every click lambda reads a lateinit field that is already set. The
 * navigation bean is assigned in onCreate and is read here by backPressed.
 */
package com.lanvovel.mellevo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.lanvovel.mellevo.bean.ProvideBeanCompany
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.fragment.core.BaseFragment
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.faq.FAQScreen

class FAQComposeFragment : BaseFragment() {

    private lateinit var company: ProvideBeanCompany

    override fun backPressed() {
        navigation?.backToMenu()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        company = ProvideBeanCompany.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(
        requireContext()
    ).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view lifecycle rather than window attachment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme {
                // onEmailClick forwards the value the screen passes in, while onInfoEmailClick
                // calls sendEmail with no argument.
                FAQScreen(
                    onNavigationUp = { baseActivity.onBackButton() },
                    onHotlinePhoneClick = { company.clickPhone() },
                    onEmailClick = { company.sendEmail(it) },
                    onInfoEmailClick = { company.sendEmail() },
                    onFacebookClick = { company.clickFacebook() },
                    onInstagramClick = { company.clickInstagram() },
                )
            }
        }
    }

    companion object {

        fun newInstance(): Fragment = FAQComposeFragment()

    }

}
