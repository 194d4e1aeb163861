/*
 * Shows a list of context menu items in a white, rounded, elevated vertical card inside a popup
 * scope. initSubject builds the card and attaches a list controller whose item controllers close
 * the popup via the environment. onOpen pushes the items into that controller, and onClose closes
 * it and drops it, so onOpen must come after initSubject.
 */
package ic.android.ui.popup.contextmenu

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import ic.android.storage.res.getResColorArgb
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeViewControllerWithEnv
import ic.android.ui.view.control.list.openAsListController
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.layout.linear.LinearLayout
import ic.base.R
import ic.design.control.list.ListController
import ic.struct.list.List

abstract class ContextMenuViewController : BaseGenerativeViewControllerWithEnv<AndroidPopupScope>()
{

    abstract val items: List<ContextMenuItem>

    /**
     * Non-null only between initSubject and onClose; onOpen and onClose use !! and throw if called
     * outside that window.
     */
    private var itemsListController: ListController<ContextMenuItem>? = null

    override fun initSubject(): LinearLayout =
        LinearLayout(environment.context).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                leftMargin = (16 * screenDensityFactor).toInt()
                rightMargin = (16 * screenDensityFactor).toInt()
                topMargin = (16 * screenDensityFactor).toInt()
                bottomMargin = (16 * screenDensityFactor).toInt()
            }
            orientation = android.widget.LinearLayout.VERTICAL
            setBackgroundRoundCorners(getResColorArgb(R.color.white), 8f)
            elevation = (8 * screenDensityFactor).toInt().toFloat()
            // Every row's controller closes this popup through the environment.
            itemsListController = openAsListController {
                ContextMenuItemViewController {
                    environment.closePopup()
                }
            }
        }

    override fun onOpen() {
        itemsListController!!.setState(items, Unit)
    }

    override fun onClose() {
        itemsListController!!.close()
        itemsListController = null
    }

}
