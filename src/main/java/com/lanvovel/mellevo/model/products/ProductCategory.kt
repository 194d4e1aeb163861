/*
 * Holds one product category's id, name, product count and optional image URL.
 */
package com.lanvovel.mellevo.model.products

class ProductCategory(
    val id: Long,
    val name: String,
    val productsCount: Int,
    val imageUrl: String?,
)
