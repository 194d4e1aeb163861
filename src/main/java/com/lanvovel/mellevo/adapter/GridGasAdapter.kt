/*
 * Binds GridItem entries into rows, reusing recycled rows through a RecordHolder kept in each
 * row's tag. Each bind loads the logo with PicassoSsl, sets the title, its colour and the price,
 * and decides whether the limit text shows a label, a limit or nothing. Clicking a row passes the
 * item's title, description and logo to ProviderBeanDialogInfoService_.showInfo.
 */
package com.lanvovel.mellevo.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.PicassoSsl
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogInfoService_
import com.lanvovel.mellevo.views.TextViewMuseoMiddle

/**
 * data is cast to ArrayList, so passing any other List implementation throws ClassCastException.
 */
class GridGasAdapter(context: Context, layoutResourceId: Int, data: List<GridItem>)
    : ArrayAdapter<GridItem>(context, layoutResourceId, data as ArrayList<GridItem>) {

    /**
     * Only rows inflated after a change use a new value; recycled rows keep the layout they were
     * built with.
     */
    var layoutResourceId = 0
    private val data: List<GridItem>
    private val providerBeanDialogInfoService: ProviderBeanDialogInfoService_
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        val holder: RecordHolder
        if (row == null) {
            // The context must be an Activity, or this cast throws.
            val layoutInflater = (context as Activity).layoutInflater
            row = layoutInflater.inflate(layoutResourceId, parent, false)
            holder = RecordHolder()
            holder.logo = row.findViewById<View>(R.id.gas_icon) as ImageView
            holder.title = row.findViewById<View>(R.id.gas_title) as TextViewMuseoMiddle
            holder.price = row.findViewById<View>(R.id.gas_price) as TextViewMuseoMiddle
            holder.limit = row.findViewById(R.id.limit_text)
            // Stores the holder so recycled rows skip the findViewById lookups.
            row.tag = holder
        } else {
            holder = row.tag as RecordHolder
        }

        /**
         * Choose information in dialog
         */
        val item = data[position]
        // Set on every bind, so a recycled row opens the dialog for the item it shows now.
        row?.setOnClickListener { v: View? -> providerBeanDialogInfoService.showInfo(item.title, item.description, item.logo) }
        PicassoSsl.getInstance(context).load(item.logo).into(holder.logo)
        holder.title!!.text = item.title
        // textColor is a colour resource id, resolved to a colour here.
        holder.title!!.setTextColor(ContextCompat.getColor(context, item.textColor))
        holder.price!!.text = item.price.toString()
        // A non-empty label wins and is shown as is. Otherwise a non-blank limit is wrapped, so
        // "40" gives "до 40 л". Otherwise the view is hidden so a recycled row drops the previous
        // item's text.
        if (item.label != "") {
            holder.limit!!.text = item.label
            holder.limit!!.visibility = View.VISIBLE
        } else if (!item.limit.isNullOrBlank()) {
            holder.limit!!.text = "до " + item.limit + " л"
            holder.limit!!.visibility = View.VISIBLE
        } else {
            holder.limit!!.visibility = View.GONE
        }
        return row!!
    }

    /**
     * Caches a row's child views; the fields are filled only when the row is first inflated.
     */
    class RecordHolder {
        var title: TextViewMuseoMiddle? = null
        var price: TextViewMuseoMiddle? = null
        var limit: TextView? = null
        var logo: ImageView? = null
    }

    init {
        this.layoutResourceId = layoutResourceId
        this.data = data
        // The dialog service is looked up once per adapter from the constructor's context.
        providerBeanDialogInfoService = ProviderBeanDialogInfoService_.getInstance_(context)
    }
}
