/*
 * A vertical list of contact items that becomes a working list only after init, which opens it as
 * a list controller. Each item carrier is built from the two selection lambdas passed to init, so
 * selection state stays with the caller and this view only hands the functions on.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list

import android.content.Context
import android.util.AttributeSet
import ic.android.ui.view.control.list.openAsListController
import ic.android.ui.view.list.VerticalListView

class ContactsItemsListView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): VerticalListView(context, attrs, defStyleAttr) {

    private var isNormalizedPhoneNumberSelected: ((String) -> Boolean)? = null
    private var setNormalizedPhoneNumberSelected: ((String, Boolean) -> Unit)? = null

    fun init(
            isNormalizedPhoneNumberSelected: (String) -> Boolean,
            setNormalizedPhoneNumberSelected: (String, Boolean) -> Unit
    ) {
        this.isNormalizedPhoneNumberSelected = isNormalizedPhoneNumberSelected
        this.setNormalizedPhoneNumberSelected = setNormalizedPhoneNumberSelected
        // Every carrier this factory creates shares the same two callbacks given to init.
        openAsListController {
            ContactsItemViewCarrier(
                    isNormalizedPhoneNumberSelected = isNormalizedPhoneNumberSelected,
                    setNormalizedPhoneNumberSelected = setNormalizedPhoneNumberSelected
            )
        }
    }

}
