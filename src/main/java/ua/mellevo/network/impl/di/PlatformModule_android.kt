/*
 * The Android version returns an empty Koin module, so it adds no bindings.
 */
package ua.mellevo.network.impl.di

import org.koin.core.module.Module
import org.koin.dsl.module

class PlatformModule

fun platformModule(): Module = module { }
