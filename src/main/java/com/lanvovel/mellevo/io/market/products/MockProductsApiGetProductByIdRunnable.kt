/*
 * Produces the single generated product for a product-by-id request once the delay elapses, unless
 * the shared flag says the request was canceled.
 */
package com.lanvovel.mellevo.io.market.products

import com.lanvovel.mellevo.model.products.Product
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.struct.list.editable.default_.DefaultEditableList
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class MockProductsApiGetProductByIdRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val onFinish: () -> Unit,
    private val onSuccess: (Product) -> Unit,
    private val productId: Long,
    private val stationId: Long,
) : Runnable {
    override fun run() {
        // The matching cancelable sets this flag; returning here means neither callback fires for
        // a canceled request.
        if (isCanceled.element) return
        // onFinish runs before onSuccess, so callers see the request end before the product is
        // delivered.
        onFinish()
        // The product takes its id from productId and reuses it as text for categoryId, name and
        // description; for id 7 that gives categoryId "7" and name "Product 7 name".
        onSuccess(Product(
        id = productId,
        stationId = stationId,
        categoryId = "$productId",
        name = "Product $productId name",
        descriptionHtml = "Product $productId description",
        priceUah = BigDecimal("123.45"),
        null,
        null,
        tags = 12345L,
        imageUrl = "https://d1bv4heaa2n05k.cloudfront.net/user-images/1450882300178/shutterstock-265742870_main_1450882307090.jpeg",
        4,
        ingredientsToRemove = DefaultEditableList<Product.IngredientToRemove>().apply {
            // Builds ingredients 0 to 3; a Skip is recorded to Crashlytics and the loop moves on,
            // while a Break ends the list early.
            for (i in 0 until 4) {
                try {
                    add(Product.IngredientToRemove(i.toLong(), "Ingredient to remove $i"))
                } catch (skip: Skip) {
                    Firebase.crashlytics.recordException(skip)
                } catch (breakSignal: Break) {
                    break
                }
            }
        },
        ingredientsToAdd = DefaultEditableList<Product.IngredientToAdd>().apply {
            for (i in 0 until 4) {
                try {
                    add(Product.IngredientToAdd(i.toLong(), "Ingredient to remove $i", BigDecimal("12.34")))
                } catch (skip: Skip) {
                    Firebase.crashlytics.recordException(skip)
                } catch (breakSignal: Break) {
                    break
                }
            }
        },
    ))
    }
}
