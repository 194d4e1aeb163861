package com.lanvovel.mellevo.bean.dialog

import com.lanvovel.mellevo.bean.core.Bean

/**
 * Dialog bean the screens hold; none of its dialogs is opened by the code in the tree.
 */
open class ProviderBeanDialogExit : Bean()
