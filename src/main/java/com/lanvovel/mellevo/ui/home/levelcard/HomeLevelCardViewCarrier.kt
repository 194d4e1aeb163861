/*
 * Shows the user's level card with its PDF417 code and balance. The view is inflated once, and a
 * click handler is set on it that records the code area's geometry and passes it to the main
 * navigator. On each state update, any card number already saved in preferences is drawn first. A
 * card-level request then runs, and its callback saves the new number, redraws the code and writes
 * the balance.
 */
package com.lanvovel.mellevo.ui.home.levelcard

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek_
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.domain.ParametrCardView
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.views.TextViewMuseoMiddle

import ic.android.storage.res.strings.getResString
import ic.android.ui.view.RoundCornersView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

class HomeLevelCardViewCarrier: GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View {
        val view = inflateView(R.layout.home_levelcard)

        view.findViewById<RoundCornersView>(R.id.level_card).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(clicked: View?) {
                    // Position and size are read from root_code when the click happens, not when
                    // the view is inflated, so they match the current layout.
                    val cardView = ParametrCardView(
                            view.findViewById<RelativeLayout>(R.id.root_code).x,
                            view.findViewById<RelativeLayout>(R.id.root_code).y,
                            view.findViewById<RelativeLayout>(R.id.root_code).width,
                            view.findViewById<RelativeLayout>(R.id.root_code).height
                    )
                    val n = NavigatorManager().getManagerMain(activity as BaseActivity)
                    // The captured geometry is passed with destination 203 to the navigator.
                    n.moveFragmentTo(203, cardView)

                }
            })
        }

        return view

    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        val plastek = ProviderBeanRegisterPlastek_.getInstance_(activity as Context)
        val preferences = PreferencesBean_.getInstance_(activity as Context)
        // The cached number lets the code appear before the request returns, and it is skipped
        // when nothing has been saved yet.
        if (preferences.cardLevel != null) {
            plastek.initPDF417(preferences.cardLevel, subject.findViewById(R.id.code_pdf417))
        }
        // On each result, the number is saved before drawing, so the next update can show it at
        // once.
        plastek.getCardLevel { cardLevel ->
            preferences.saveCardLevel(cardLevel.number)
            plastek.initPDF417(cardLevel.number, subject.findViewById(R.id.code_pdf417))
            val middle = subject.findViewById<TextViewMuseoMiddle>(R.id.count_money)
            // The balance is followed by the currency string, for example 150 and the uah text.
            middle.text = "${cardLevel.balance} ${getResString(R.string.uah)}"
        }
    }

}
