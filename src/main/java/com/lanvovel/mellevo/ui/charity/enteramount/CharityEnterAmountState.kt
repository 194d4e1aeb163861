/*
 * Holds the charity project the amount-entry screen was opened for.
 */
package com.lanvovel.mellevo.ui.charity.enteramount

import com.lanvovel.mellevo.model.CharityProject

class CharityEnterAmountState(
	val charityProject: CharityProject,
)
