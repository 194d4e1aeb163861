/*
 * Binds GridServicesItem entries into rows with a title and an image, reusing recycled rows
 * through a RecordHolder in the row's tag. Clicking a row first logs an analytics event and then
 * passes the item's title, description and logo to ProviderBeanDialogInfoService_.showInfo.
 */
package com.lanvovel.mellevo.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.PicassoSsl
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogInfoService_
import com.lanvovel.mellevo.io.analytics.logAnalyticsNearestPetrolStationPetrolStationOptionEvent
import com.lanvovel.mellevo.views.TextViewMuseoBold

class GridServicesAdapter(context: Context, layoutResourceId: Int, data: List<GridServicesItem>)
    : ArrayAdapter<GridServicesItem>(context, layoutResourceId, data) {

    private val layoutResourceId: Int
    /**
     * getView reads from this copy taken at construction, while the superclass keeps the list
     * passed in. Later changes made through the adapter or the caller's list therefore don't reach
     * the bound rows.
     */
    private val data = ArrayList<GridServicesItem>(data)
    private val providerBeanDialogInfoService: ProviderBeanDialogInfoService_
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        val holder: RecordHolder
        if (row == null) {
            // The context must be an Activity, or this cast throws.
            val layoutInflater = (context as Activity).layoutInflater
            row = layoutInflater.inflate(layoutResourceId, parent, false)
            holder = RecordHolder()
            holder.title = row.findViewById<View>(R.id.services_text) as TextViewMuseoBold
            holder.image = row.findViewById<View>(R.id.services_image) as ImageView
            row.tag = holder
        } else {
            holder = row.tag as RecordHolder
        }
        val item = data[position]
        // Reassigned on every bind so a recycled row reports and shows its current item.
        row!!.setOnClickListener {
            logAnalyticsNearestPetrolStationPetrolStationOptionEvent()
            providerBeanDialogInfoService.showInfo(item.title, item.description, item.logo)
        }
        holder.title!!.text = item.title
        PicassoSsl.getInstance(context).load(item.logo).into(holder.image)
        return row
    }

    /**
     * Holds the two child views looked up once per inflated row.
     */
    class RecordHolder {
        var title: TextViewMuseoBold? = null
        var image: ImageView? = null
    }

    init {
        this.layoutResourceId = layoutResourceId
        // One dialog service per adapter, taken from the constructor's context.
        providerBeanDialogInfoService = ProviderBeanDialogInfoService_.getInstance_(context)
    }
}
