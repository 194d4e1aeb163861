/*
 * Lists the products of a shop order in a RecyclerView. initDonerAdapter sets up the list and
 * fills it at once from the order it is given. getProducts asks the server for an order by id,
 * handing this bean to ButaBarPresenter as its receiver. orderQRSuccess replaces the shared
 * products list and redraws the adapter.
 */
package com.lanvovel.mellevo.bean

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.api.models.DetailsPayBasket
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.api.presenter.ButaBarPresenter
import com.lanvovel.mellevo.bean.butabar.ProviderBeanButaBar
import com.lanvovel.mellevo.databinding.ItemDonerBinding
import com.lanvovel.mellevo.io.account.authorizationHeader

/**
 * The products of a shop order: listed from the order at hand, and refreshed from the server by
 * the order's id.
 */
open class ProviderBeanOrderProducts : ProviderBeanButaBar() {

    /**
     * The adapter reads this on every bind, and it starts empty, so the list shows nothing until
     * an order arrives.
     */
    private var products: List<DetailsPayBasket> = emptyList()

    /**
     * Null until initDonerAdapter runs, so an order that arrives earlier only updates products.
     */
    private var recyclerView: RecyclerView? = null

    fun initDonerAdapter(orderQr: OrderQr, recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = ProductsAdapter()
        orderQRSuccess(orderQr)
    }

    fun getProducts(orderId: Int) {
        ButaBarPresenter(networkButaBar, this).getProductsToQR(authorizationHeader, orderId)
    }

    override fun orderQRSuccess(orderQr: OrderQr) {
        // A null product list becomes empty, so getItemCount returns 0 rather than failing.
        products = orderQr.products.orEmpty()
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    private inner class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.Holder>() {

        inner class Holder(val binding: ItemDonerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemDonerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = products.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            holder.binding.nameDoner.text = product.product?.name.orEmpty()
            holder.binding.priceDoner.text = product.sum.toString()
            holder.binding.detailsDoner.text = product.quantity.toString()
            PicassoSsl.getInstance(activity).load(product.product?.image).into(holder.binding.imageDoner)
        }
    }
}
