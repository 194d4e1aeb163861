/*
 * Koin module that scans this implementation package for annotated components.
 */
package ua.mellevo.data.purse.net.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan("ua.mellevo.data.purse.net.impl")
@Module
class DataNetPurseModule
