package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.bean.core.Bean

/**
 * Date bean the profile holds; the code in the tree calls none of its members.
 */
open class DateBean : Bean()
