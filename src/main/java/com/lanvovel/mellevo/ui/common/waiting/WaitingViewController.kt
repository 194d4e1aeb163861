package com.lanvovel.mellevo.ui.common.waiting

import android.view.LayoutInflater
import android.view.View

import com.lanvovel.mellevo.R

import ic.android.ui.view.control.gen.BaseGenerativeViewController

/**
 * The waiting view a screen shows in its content container while it loads.
 */
class WaitingViewController : BaseGenerativeViewController() {

    override fun initSubject(): View =
        LayoutInflater.from(environment.context).inflate(R.layout.waiting, environment.parentView, false)

}
