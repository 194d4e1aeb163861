/*
 * Builds a ServicesItemViewController whose onClick passes each clicked service to the given
 * lambda.
 */
package com.lanvovel.mellevo.ui.scard.selectpriorityservice

import com.lanvovel.mellevo.model.scard.ScardService

fun ServicesItemViewController(onClick: (ScardService) -> Unit): ServicesItemViewController =
    object : ServicesItemViewController() {

        override fun onClick(service: ScardService) { onClick.invoke(service) }

    }
