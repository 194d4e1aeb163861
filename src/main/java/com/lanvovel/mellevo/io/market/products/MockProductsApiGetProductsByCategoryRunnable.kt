/*
 * Generates the product list for a products-by-category request after the delay: 64 products with
 * ids 0 to 63, each carrying the requesting station id and four removable and four addable
 * ingredients. A canceled request, seen through the shared flag, delivers nothing. Otherwise
 * onFinish runs and then onSuccess receives the whole list at once.
 */
package com.lanvovel.mellevo.io.market.products

import com.lanvovel.mellevo.model.products.Product
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.struct.collection.Collection
import ic.struct.list.editable.default_.DefaultEditableList
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class MockProductsApiGetProductsByCategoryRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val onFinish: () -> Unit,
    private val onSuccess: (Collection<Product>) -> Unit,
    private val stationId: Long,
) : Runnable {
    override fun run() {
        if (isCanceled.element) return
        onFinish()
        onSuccess(
            DefaultEditableList<Product>().apply {
                // The loop index is the product id and, as text, its categoryId; for i = 5 this
                // yields id 5, categoryId "5" and name "Product 5 name".
                for (i in 0 until 64) {
                    try {
                        add(Product(
                            id = i.toLong(),
                            stationId = stationId,
                            categoryId = "$i",
                            name = "Product $i name",
                            descriptionHtml = "Product $i description",
                            priceUah = BigDecimal("123.45"),
                            null,
                            null,
                            tags = 12345L,
                            imageUrl = "https://d1bv4heaa2n05k.cloudfront.net/user-images/1450882300178/shutterstock-265742870_main_1450882307090.jpeg",
                            4,
                            ingredientsToRemove = DefaultEditableList<Product.IngredientToRemove>().apply {
                                // This i is the ingredient index 0 to 3 and hides the product
                                // index, so ingredient ids repeat 0 to 3 in every product.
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
                    } catch (skip: Skip) {
                        // A Skip while building one product is recorded to Crashlytics and only
                        // that product is left out, so the list can hold fewer than 64.
                        Firebase.crashlytics.recordException(skip)
                    } catch (breakSignal: Break) {
                        // A Break stops adding products; the list built so far is still delivered.
                        break
                    }
                }
            }
        )
    }
}
