/*
 * Shows one market product screen and lets the user pick ingredient changes and a quantity before
 * handing the result to a subclass-defined cart action. onOpen wires the listeners once.
 * onUpdateState then copies a ProductState into mutable fields and fills the static product views.
 * updateCartBlock re-derives the quantity controls, the button set and the total price from those
 * fields after every edit. snapshotState rebuilds a ProductState from the edited fields, and
 * onClose cancels the image load and empties the ingredient selections.
 */
package com.lanvovel.mellevo.ui.market.product

import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketProductNameAddEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketProductNameAddToCartEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketProductNameCloseEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketProductNameMinusEvent
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import ic.android.storage.res.getResString
import ic.android.ui.view.ProportionallyScaledImageView
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.util.ResizeMode
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scroll.decorelevation.DecorElevationHandler
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.hascount.HasCount
import ic.struct.collection.ext.copy.copyToList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.ext.copy.copy
import ic.util.text.number.formatNumber
import java.math.BigDecimal
import java.util.Locale

/**
 * Subclasses decide what closing the screen and submitting to the cart mean. This class only keeps
 * the on-screen selection.
 */
abstract class ProductViewCarrier : GenerativeViewCarrier.UnitTransition<ProductState>() {

	/**
	 * Each getter looks the view up in subject on every access, so they are only usable while
	 * subject is inflated.
	 */
	private val backButton get() = subject.findViewById<View>(R.id.backButton)
	private val scrollView get() = subject.findViewById<ScrollView>(R.id.scrollView)
	internal val titleBar get() = subject.findViewById<View>(R.id.titleBar)
	private val imageView get() = subject.findViewById<ProportionallyScaledImageView>(R.id.imageView)
	private val productNameTextView get() = subject.findViewById<TextView>(R.id.productNameTextView)
	private val productPriceTextView get() = subject.findViewById<TextView>(R.id.productPriceTextView)
	private val productDescriptionWebView get() = subject.findViewById<WebView>(R.id.productDescriptionWebView)
	private val productWeightTextView get() = subject.findViewById<TextView>(R.id.productWeightTextView)
	private val productVolumeTextView get() = subject.findViewById<TextView>(R.id.productVolumeTextView)
	private val ingredientsToRemoveLayout get() = subject.findViewById<View>(R.id.ingredientsToRemoveLayout)
	private val ingredientsToAddLayout get() = subject.findViewById<View>(R.id.ingredientsToAddLayout)
	private val ingredientsToRemoveListView get() = subject.findViewById<IngredientsToRemoveListView>(R.id.ingredientsToRemoveListView)
	private val ingredientsToAddListView get() = subject.findViewById<IngredientsToAddListView>(R.id.ingredientsToAddListView)
	private val priceTextView get() = subject.findViewById<TextView>(R.id.priceTextView)
	private val quantityTextView get() = subject.findViewById<TextView>(R.id.quantityTextView)
	private val decrementButton get() = subject.findViewById<View>(R.id.decrementButton)
	private val incrementButton get() = subject.findViewById<View>(R.id.incrementButton)
	private val removeFromCartButton get() = subject.findViewById<View>(R.id.removeFromCartButton)
	private val saveButton get() = subject.findViewById<View>(R.id.saveButton)
	private val saveButtonTextView get() = subject.findViewById<TextView>(R.id.saveButtonTextView)

	/**
	 * Handle for the image download that is in flight. It is cancelled before a new state loads or
	 * when the screen closes, so a late result cannot land in the view.
	 */
	private var loadImageJob: Cancelable? = null
	/**
	 * Set by onUpdateState. updatePrice and updateCartBlock dereference it with !!, so they must
	 * not run before the first state update.
	 */
	private var product: Product? = null
	private var quantity: Int
	private var existsInCart: Boolean
	private var quantityInCart: Int

	/**
	 * IDs of optional extras the user has checked. It is cleared and refilled from state on each
	 * update.
	 */
	private val addedIngredientIds: EditableSet<Long>
	/**
	 * IDs of default ingredients the user has unchecked. An ingredient absent from this set counts
	 * as kept.
	 */
	private val removedIngredientIds: EditableSet<Long>

	init {
		quantity = 0
		existsInCart = false
		quantityInCart = 0
		addedIngredientIds = DefaultEditableSet()
		removedIngredientIds = DefaultEditableSet()
	}

	override fun initSubject() = inflateView(R.layout.market_product)

	override fun onOpen(subject: View) {

		imageView.minAspectRatio = 1f

		backButton.setOnClickListener {
			logAnalyticsMarketProductNameCloseEvent(state.product.name)
			activity.onBackPressed()
		}

		scrollView.setDecorElevationHandler(
			object : DecorElevationHandler(8f, 16f) {
				// The elevation arrives in dp and is converted to whole pixels. For example, 8 dp
				// at a density factor of 2.75 gives 22 px.
				override fun setTopBarElevation(elevation: Float) {
					// Elevation is given in dp and applied in pixels
					titleBar.elevation = when (elevation) {
						// Infinite inputs map to Int extremes before the final toFloat, because
						// converting an infinity with toInt would not give a meaningful pixel
						// value.
						Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
						Float.POSITIVE_INFINITY -> Int.MAX_VALUE
						else -> (elevation * screenDensityFactor).toInt()
					}.toFloat()
				}
				// Only a top bar exists here, so bottom elevation changes are ignored.
				override fun setBottomBarElevation(elevation: Float) {}
			}
		)

		ingredientsToRemoveListView.isIngredientChecked = {
			!removedIngredientIds.contains(id)
		}

		// Checked means keep the ingredient. Unchecking records its ID as removed, and the cart
		// block is refreshed afterwards because the choice is part of what gets submitted.
		ingredientsToRemoveListView.setIsIngredientChecked = { ingredient, isChecked ->
			if (isChecked)
				removedIngredientIds.removeIfExists(ingredient.id)
			else
				removedIngredientIds.addIfNotExists(ingredient.id)
			updateCartBlock()
		}

		ingredientsToAddListView.isIngredientChecked = {
			addedIngredientIds.contains(it.id)
		}

		// Checked means add the extra. Its price then enters the total that updatePrice computes.
		ingredientsToAddListView.setIsIngredientChecked = { ingredient, isChecked ->
			if (isChecked)
				addedIngredientIds.addIfNotExists(ingredient.id)
			else
				addedIngredientIds.removeIfExists(ingredient.id)
			updateCartBlock()
		}

		removeFromCartButton.setOnClickListener {
			// Removal is expressed as a submission with quantity 0, and the current ingredient
			// choices are passed along with it.
			submitToCart(
				removedIngredientIds = removedIngredientIds.copy(),
				addedIngredientIds = addedIngredientIds.copy(),
				quantity = 0
			)
		}

		saveButton.setOnClickListener {
			logAnalyticsMarketProductNameAddToCartEvent(state.product.name)
			// Quantity 0 with the save button visible only happens when the product is not in the
			// cart, where the button reads "close". In that case nothing is submitted.
			if (quantity == 0) {
				closeScreen()
			} else {
				submitToCart(
					removedIngredientIds = removedIngredientIds.copy(),
					addedIngredientIds = addedIngredientIds.copy(),
					quantity = quantity
				)
			}
		}

		productDescriptionWebView.setupAsMellevoWebView()

	}

	/**
	 * Safe to call repeatedly: after the first call the job is null and the cancel step is
	 * skipped.
	 */
	private fun cancelAllJobs() {
		loadImageJob?.cancel()
		loadImageJob = null
	}

	private fun clearIngredients() {
		addedIngredientIds.empty()
		removedIngredientIds.empty()
	}

	/**
	 * product, existsInCart and quantityInCart come from the last applied state. Ingredient
	 * choices and quantity come from the live fields, so user edits survive the snapshot.
	 */
	override fun snapshotState(): ProductState {
		val state = super.snapshotState()
		return ProductState(
			state.product,
			removedIngredientIds.copy(),
			addedIngredientIds.copy(),
			quantity,
			state.existsInCart,
			state.quantityInCart
		)
	}

	/**
	 * Total is (base price + sum of checked extras) × quantity. For example, base 100.00 with
	 * extras 15.50 and 4.50 at quantity 2 gives 240.00, shown with the hryvnia sign. The price
	 * line is hidden at quantity 0.
	 */
	private fun updatePrice() {
		if (quantity == 0) {
			priceTextView.visibility = View.GONE
		} else {
			val product = this.product!!
			val addedIngredients = DefaultEditableList<Product.IngredientToAdd>()
			// Only extras that still exist on the product are summed. Stored IDs with no matching
			// ingredient contribute nothing.
			product.ingredientsToAdd.forEach {
				if (addedIngredientIds.contains(it.id)) addedIngredients.add(it)
			}
			var addedIngredientsPriceUah = BigDecimal.ZERO
			addedIngredients.forEach { addedIngredientsPriceUah += it.priceUah }
			val priceUah = product.priceUah + addedIngredientsPriceUah
			priceTextView.text = (priceUah * BigDecimal.valueOf(quantity.toLong())).formatNumber(
				"0.00",
				Locale.getDefault(),
				' '
			) + " ₴"
		}
	}

	private fun updateCartBlock() {

		quantityTextView.text = quantity.toString()

		// The minimum quantity is 0 when the item is already in the cart, because that is how
		// removal is reached. Otherwise the minimum is 1. At the minimum, the button is dimmed and
		// given a no-op listener.
		if (
			if (existsInCart)
				quantity <= 0
			else
				quantity <= 1
		) {
			decrementButton.alpha = 0.5f
			decrementButton.setOnClickListener {  }
		} else {
			decrementButton.alpha = 1.0f
			decrementButton.setOnClickListener {
				logAnalyticsMarketProductNameMinusEvent(state.product.name)
				quantity--
				updateCartBlock()
			}
		}

		// If the item is not in the cart, quantityInCart is added before comparing with
		// availableQuantity. For example, availableQuantity 5, quantityInCart 3 and quantity 2
		// gives 5 ≥ 5, so increment is disabled.
		if (
			(
				if (existsInCart)
					quantity
				else
					quantity + quantityInCart
			) >= product!!.availableQuantity
		) {
			incrementButton.alpha = 0.5f
			incrementButton.setOnClickListener {  }
		} else {
			incrementButton.alpha = 1.0f
			incrementButton.setOnClickListener {
				logAnalyticsMarketProductNameAddEvent(state.product.name)
				quantity++
				updateCartBlock()
			}
		}

		// Button set by case: in cart with 0 shows "remove", in cart with more shows "save", not
		// in cart with 0 shows "close", and not in cart with more shows "add to cart".
		if (existsInCart) {
			if (quantity == 0) {
				removeFromCartButton.visibility = View.VISIBLE
				saveButton.visibility = View.GONE
			} else {
				removeFromCartButton.visibility = View.GONE
				saveButton.visibility = View.VISIBLE
				saveButtonTextView.text = R.string.save.getResString()
			}
		} else {
			if (quantity == 0) {
				removeFromCartButton.visibility = View.GONE
				saveButton.visibility = View.VISIBLE
				saveButtonTextView.text = R.string.close.getResString()
			} else {
				removeFromCartButton.visibility = View.GONE
				saveButton.visibility = View.VISIBLE
				saveButtonTextView.text = R.string.addToCart.getResString()
			}
		}

		// Price is refreshed last, so it always reflects the quantity and ingredients just
		// applied.
		updatePrice()

	}

	override fun onUpdateState(
		subject: View,
		state: ProductState,
		transition: Unit?
	) {

		// The previous image load is cancelled first, so an older product's image cannot overwrite
		// the new one.
		cancelAllJobs()

		// The sets are emptied before copying the state's IDs in. Without this, IDs from an
		// earlier state would merge with the new ones.
		clearIngredients()

		product = state.product
		state.addedIngredientIds.forEach { addedIngredientIds.add(it) }
		state.removedIngredientIds.forEach { removedIngredientIds.add(it) }
		quantity = state.quantity
		existsInCart = state.existsInCart
		quantityInCart = state.quantityInCart

		// The image is requested with its largest side limited to 512.
		loadImageJob =
			imageView.setImageFromUrl(
				state.product.imageUrl,
				ResizeMode.MaxDimension(512L)
			)

		productNameTextView.text =
			state.product.name

		productPriceTextView.text =
			state.product.priceUah.formatNumber(
				"0.00",
				Locale.getDefault(),
				' '
			) + " ₴"

		productDescriptionWebView.loadMellevoStyledPage(
			state.product.descriptionHtml,
			Color.fromArgb(0xFF9B9B9B.toInt())
		)

		// Weight and volume rows show only when the product has a value for them.
		if (state.product.weightG == null) {
			productWeightTextView.visibility = View.GONE
		} else {
			productWeightTextView.visibility = View.VISIBLE
			productWeightTextView.text = "${state.product.weightG} ${R.string.gram.getResString()}"
		}

		if (state.product.volumeMl == null) {
			productVolumeTextView.visibility = View.GONE
		} else {
			productVolumeTextView.visibility = View.VISIBLE
			productVolumeTextView.text = "${state.product.volumeMl} ${R.string.ml.getResString()}"
		}

		val ingredientsToRemove = state.product.ingredientsToRemove
		// The count is read directly when the collection exposes HasCount. Otherwise it is found
		// by iterating once.
		val ingredientsToRemoveCount: Long =
			if (ingredientsToRemove is HasCount) {
				ingredientsToRemove.count
			} else {
				var count = 0L
				ingredientsToRemove.forEach { count++ }
				count
			}

		// An empty list hides its section and closes the list view instead of showing an empty
		// list.
		if (ingredientsToRemoveCount == 0L) {
			ingredientsToRemoveLayout.visibility = View.GONE
			ingredientsToRemoveListView.close()
		} else {
			ingredientsToRemoveLayout.visibility = View.VISIBLE
			ingredientsToRemoveListView.setItems(state.product.ingredientsToRemove.copyToList())
		}

		val ingredientsToAdd = state.product.ingredientsToAdd
		val ingredientsToAddCount: Long =
			if (ingredientsToAdd is HasCount) {
				ingredientsToAdd.count
			} else {
				var count = 0L
				ingredientsToAdd.forEach { count++ }
				count
			}

		if (ingredientsToAddCount == 0L) {
			ingredientsToAddLayout.visibility = View.GONE
			ingredientsToAddListView.close()
		} else {
			ingredientsToAddLayout.visibility = View.VISIBLE
			ingredientsToAddListView.setItems(state.product.ingredientsToAdd.copyToList())
		}

		// This runs last because it reads product, quantity, existsInCart and quantityInCart, all
		// of which are assigned above.
		updateCartBlock()

	}

	/**
	 * Releases the image job, the selections and both list views. A later onUpdateState refills
	 * them.
	 */
	override fun onClose() {
		cancelAllJobs()
		clearIngredients()
		ingredientsToRemoveListView.close()
		ingredientsToAddListView.close()
	}

	protected abstract fun onNotAuthorized()

	protected abstract fun closeScreen()

	/**
	 * Receives the ingredient selection and the target quantity, where 0 is used by the remove
	 * button.
	 */
	protected abstract fun submitToCart(
		removedIngredientIds: FiniteSet<Long>,
		addedIngredientIds: FiniteSet<Long>,
		quantity: Int
	)

}
