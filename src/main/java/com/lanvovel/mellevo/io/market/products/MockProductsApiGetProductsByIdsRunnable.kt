/*
 * Builds one generated product per requested id once the delay elapses and hands them over
 * together. The runnable returns at once if cancel has set its shared flag. Otherwise it calls
 * onFinish, walks the id set through an Action1 callback and collects the products into one list.
 * It then calls onSuccess with that list.
 */
package com.lanvovel.mellevo.io.market.products

import com.lanvovel.mellevo.model.products.Product
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.finite.FiniteSet
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class MockProductsApiGetProductsByIdsRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val onFinish: () -> Unit,
    private val onSuccess: (Collection<Product>) -> Unit,
    private val productIds: FiniteSet<Long>,
    private val stationId: Long,
) : Runnable {

    override fun run() {
        if (isCanceled.element) return
        onFinish()
        // Filled inside the forEach callback, so it must exist before the walk and is handed over
        // only after the walk returns.
        val result = DefaultEditableList<Product>()
        // Products follow the set's iteration order; ids {5, 9} give two products, with id 5 and
        // categoryId "5", and id 9 and categoryId "9". An empty set yields an empty list, which is
        // still passed to onSuccess.
        productIds.forEach(object : Action1<Long> {
            override fun run(productId: Long) {
                try {
                    result.add(
                        Product(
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
                                // Ingredient ids 0 to 3 are the same for every product.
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
                        )
                    )
                } catch (skip: Skip) {
                    // A Skip during one id is recorded to Crashlytics and that id gets no product;
                    // the walk continues with the next id.
                    Firebase.crashlytics.recordException(skip)
                }
            }
        })
        // Delivered after onFinish; the list is smaller than the id set only when some id was
        // skipped.
        onSuccess(result)
    }
}
