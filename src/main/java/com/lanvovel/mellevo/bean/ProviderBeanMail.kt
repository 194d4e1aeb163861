package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.bean.core.BeanMail

/**
 * Bean the screens and the Dagger component hold; the code in the tree calls none of its requests.
 */
open class ProviderBeanMail : BeanMail()
