/*
 * Retrofit interface behind the station shop. It lists a station's product categories and then the
 * goods of one category, and it places orders either from a scanned QR code or from a basket.
 * Every call sends the Authorization header. Each returns an rx Observable that makes the request
 * only when subscribed.
 */
package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.ButaBar
import com.lanvovel.mellevo.api.models.Doner
import com.lanvovel.mellevo.api.models.OrderBasket
import com.lanvovel.mellevo.api.models.OrderPayBasket
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.domain.ProductsCategory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 * The station shop: categories and goods of a station, orders by QR code and by basket.
 */
interface ButaBarService {

    /**
     * A null station makes Retrofit fail while building the request, because path values may not
     * be null.
     */
    @GET("buta/station/{station}/categories")
    fun getCategories(@Header("Authorization") authorization: String?, @Path("station") station: Int?): Observable<List<ProductsCategory>>

    /**
     * Station is an Int and category a string; both are put into the URL template in order.
     */
    @GET("buta/station/{station}/categories/{category}/goods")
    fun getGoods(@Header("Authorization") authorization: String?, @Path("station") station: Int?, @Path("category") category: String?): Observable<ButaBar<Doner>>

    /**
     * The JsonObject body is sent as the caller built it, so its keys are not checked here.
     */
    @POST("orders/goods/qr")
    fun setQROrder(@Header("Authorization") authorization: String?, @Body qrCode: JsonObject): Observable<OrderQr>

    /**
     * Reads a goods order by its numeric id and parses the same OrderQr shape that the QR order
     * returns.
     */
    @GET("orders/goods/{id}")
    fun getProductsToQR(@Header("Authorization") authorization: String?, @Path("id") id: Int?): Observable<OrderQr>

    /**
     * Sends the whole basket as JSON and parses the answer as an OrderPayBasket.
     */
    @POST("orders/goods")
    fun setOrder(@Header("Authorization") authorization: String?, @Body orderBasket: OrderBasket?): Observable<OrderPayBasket>

    /**
     * Uses the same path as setOrder, but as a GET, and returns the account's basket orders
     * wrapped in ButaBar.
     */
    @GET("orders/goods")
    fun getOrder(@Header("Authorization") authorization: String?): Observable<ButaBar<OrderPayBasket>>

}
