/*
 * Exposes the products API for callers, always resolving to the web implementation.
 */
package com.lanvovel.mellevo.io.market.products

import com.lanvovel.mellevo.io.market.products.web.WebProductsApi

val productsApi: ProductsApi
    get() = WebProductsApi
