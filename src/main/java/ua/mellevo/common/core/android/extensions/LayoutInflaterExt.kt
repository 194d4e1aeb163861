/*
 * Gives Context and View a layoutInflater shortcut; the View version uses the view's own context.
 */
package ua.mellevo.common.core.android.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

val View.layoutInflater: LayoutInflater get() = context.layoutInflater
