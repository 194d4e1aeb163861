/*
 * Resolves the app-wide catalog API to WebProductsCatalogApi on every access.
 */
package com.lanvovel.mellevo.io.market.catalog

val productsCatalogApi: ProductsCatalogApi get() = WebProductsCatalogApi
