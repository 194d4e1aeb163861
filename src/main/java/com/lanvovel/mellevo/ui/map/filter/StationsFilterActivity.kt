/*
 * Hosts the station filter screen and moves the selected services in and out as a parcelable array
 * stored under one bundle key. A caller starts it with startForResult, which puts the current
 * selection in the intent extras. initViewCarrier reads that array back into a list and hands a
 * mutable copy to the view carrier. When the carrier reports a choice through onOkay, the activity
 * finishes with RESULT_OK and the chosen services under the same key. handleResult turns that
 * result bundle into a FiniteSet and passes it to the caller's callback.
 */
package com.lanvovel.mellevo.ui.map.filter

import android.app.Activity
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Service
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.base.kcollections.ext.copy.copyToList
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.copyToFiniteSet
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.struct.set.finite.FiniteSet

class StationsFilterActivity : CarrierActivity.UnitState() {

    override fun initViewCarrier(): StationsFilterViewCarrier {
        // Each element is cast to Service, so every entry stored under the key must be a Service;
        // a missing intent, extras or key leaves the list null.
        val parcelableArray = intent
            ?.extras
            ?.getParcelableArray(BundleKey.SelectedServices)
        val selectedServices: List<Service>? = if (parcelableArray != null) {
            val editableList: EditableList<Service> = DefaultEditableList()
            for (parcelable in parcelableArray) {
                editableList.add(parcelable as Service)
            }
            editableList
        } else {
            null
        }
        // Requires the selected-services extra: if the list is null, the !! below throws a
        // NullPointerException while the screen is being created.
        return object : StationsFilterViewCarrier(
            selectedServices = selectedServices!!.copyToKotlinMutableList(),
        ) {
            /**
             * Converts the carrier's Kotlin list back into the library List type before finishing.
             */
            override fun onOkay(selectedServices: kotlin.collections.List<Service>) =
                this@StationsFilterActivity.onOkay(
                    selectedServices.copyToList()
                )
        }
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white)
    )

    private fun onOkay(selectedServices: List<Service>) {
        // Stores the list under the same key that handleResult reads, so the calling activity gets
        // it back as a parcelable array.
        finishWithResult(
            RESULT_OK,
            Bundle(
                BundleKey.SelectedServices to selectedServices
            )
        )
    }

    companion object {
        @JvmStatic
        fun startForResult(context: Activity, selectedServices: Collection<Service>) {
            // The request code is fixed at 0, so the caller's activity result arrives with request
            // code 0.
            context.startActivityForResult(
                StationsFilterActivity::class.java,
                0,
                Bundle(
                    BundleKey.SelectedServices to selectedServices,
                ),
            )
        }

        /**
         * Expects a bundle built by onOkay; a missing key makes the !! below throw. Copying into a
         * FiniteSet means any repeated service in the array appears once.
         */
        fun handleResult(resultBundle: Bundle, applyFilter: (finiteSet: FiniteSet<Service>) -> Unit) {
            val parcelableArray = resultBundle.getParcelableArray(BundleKey.SelectedServices)
            val selectedServices: List<Service>? = if (parcelableArray != null) {
                val editableList: EditableList<Service> = DefaultEditableList()
                for (parcelable in parcelableArray) {
                    editableList.add(parcelable as Service)
                }
                editableList
            } else {
                null
            }
            applyFilter(
                selectedServices!!.copyToFiniteSet()
            )
        }

        /**
         * The only key shared by the start extras, the result bundle and both readers; renaming it
         * in one place would break the round trip.
         */
        private object BundleKey {
            const val SelectedServices = "selectedServices"
        }
    }
}
