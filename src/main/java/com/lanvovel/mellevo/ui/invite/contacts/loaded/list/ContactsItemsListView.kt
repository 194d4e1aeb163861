/*
 * A vertical list of contact rows whose selection state belongs to the caller. init stores the two
 * selection callbacks and builds a recycling list controller that creates a
 * ContactsItemViewCarrier for each item, all sharing those callbacks. It then opens the controller
 * on this view's editable children, with an environment that points at this view and its context.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lanvovel.mellevo.io.contacts.UserFilteredContacts
import ic.android.ui.view.control.env.ViewEnvironment
import ic.android.ui.view.control.list.RecyclingViewListController
import ic.android.ui.view.list.VerticalListView
import ic.android.ui.view.viewgroup.ext.editableChildren
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv

class ContactsItemsListView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : VerticalListView(context, attrs, defStyleAttr) {


	/**
	 * These are set only in init, so reading them before init throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var isNormalizedPhoneNumberSelected: (String) -> Boolean
	private lateinit var setNormalizedPhoneNumberSelected: (String, Boolean) -> Unit



	fun init(
		isNormalizedPhoneNumberSelected: (String) -> Boolean,
		setNormalizedPhoneNumberSelected: (String, Boolean) -> Unit,
	) {
		this.isNormalizedPhoneNumberSelected = isNormalizedPhoneNumberSelected
		this.setNormalizedPhoneNumberSelected = setNormalizedPhoneNumberSelected
		val parentView: ViewGroup = this
		// Each recycled row gets its own carrier, and every carrier calls the same two callbacks.
		val controller = object : RecyclingViewListController<UserFilteredContacts>() {
			override fun generateItemController(): GenerativeSetStateControllerWithTransAndEnv<View, UserFilteredContacts, Unit, ViewEnvironment> {
				return ContactsItemViewCarrier(
					isNormalizedPhoneNumberSelected,
					setNormalizedPhoneNumberSelected
				)
			}
		}
		val environmentContext = parentView.context
		controller.open(
			parentView.editableChildren,
			object : ViewEnvironment {
				// The getters return values captured in init, so the environment always reports
				// this view as the container and its context.
				override val context: Context get() = environmentContext
				override val containerView: ViewGroup get() = parentView
			}
		)
	}


}
