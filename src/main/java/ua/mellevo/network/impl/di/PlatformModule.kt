/*
 * Declares a platform-specific Koin module that the network module includes.
 */
package ua.mellevo.network.impl.di

import org.koin.core.module.Module

expect class PlatformModule

expect fun platformModule(): Module
