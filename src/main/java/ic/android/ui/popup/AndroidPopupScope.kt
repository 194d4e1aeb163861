/*
 * An Android view scope that can also close its popup.
 */
package ic.android.ui.popup

import ic.android.ui.view.scope.AndroidViewScope

interface AndroidPopupScope : AndroidViewScope {

    fun closePopup()

}
