/*
 * Hosts the Compose FAQScreen, parameterised with FAQViewModel, inside a Fragment so
 * fragment-based navigation can show it, with newInstance as the factory.
 */
package ua.mellevo.feature.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class FAQComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle, so the composition is released when the fragment's
        // view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { FAQScreen<FAQViewModel>() }
    }

    companion object {
        fun newInstance(): Fragment = FAQComposeFragment()
    }
}
