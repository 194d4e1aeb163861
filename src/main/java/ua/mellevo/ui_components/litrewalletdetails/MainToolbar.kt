/*
 * A toolbar with a title and an action button, whose clicks go to a callback that can be replaced.
 * XML attributes are applied once in init through the property setters. Kotlin runs initializers
 * and init blocks in declaration order, which matters here because the title property is declared
 * below init.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ua.mellevo.ui_components.R
import ua.mellevo.ui_components.databinding.ToolbarMainBinding

class MainToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    private val binding: ToolbarMainBinding = ToolbarMainBinding.inflate(LayoutInflater.from(context), this)

    var toolbarActionButtonIcon: Drawable? = null
        set(value) {
            field = value
            // A null icon leaves the current drawable in place.
            field?.let { binding.ivToolbarMainActionBtn.setImageDrawable(it) }
        }

    /**
     * The listener looks up this property on each click, so a new lambda takes effect without
     * registering the listener again.
     */
    var onToolbarButtonClicked: () -> Unit = {}

    init {
        binding.ivToolbarMainActionBtn.setOnClickListener { onToolbarButtonClicked() }
        initAttributes(attributeSet)
    }

    /**
     * This initializer runs after initAttributes has already set the title, and it writes the
     * backing field directly without calling the setter.
     */
    var toolbarTitleText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvToolbarMainTitle.text = it }
        }

    private fun initAttributes(attributeSet: AttributeSet?) {
        with(context) {
            attributeSet?.let { a ->
                with(obtainStyledAttributes(a, R.styleable.MainToolbar)) {
                    // getString returns null when mt_title_text is absent, and the setter then
                    // leaves the layout's title text unchanged.
                    toolbarTitleText = getString(R.styleable.MainToolbar_mt_title_text)
                    toolbarActionButtonIcon = AppCompatResources.getDrawable(
                        this@MainToolbar.context,
                        getResourceId(R.styleable.MainToolbar_mt_action_button_icon, R.drawable.ic_chevron_left),
                    )
                    recycle()
                }
            }
        }
    }
}
