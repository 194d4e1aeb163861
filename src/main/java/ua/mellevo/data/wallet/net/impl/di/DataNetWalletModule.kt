/*
 * Declares a Koin module that scans the wallet network implementation package for annotated
 * components.
 */
package ua.mellevo.data.wallet.net.impl.di

import org.koin.core.annotation.ComponentScan

@org.koin.core.annotation.Module
@ComponentScan("ua.mellevo.data.wallet.net.impl")
class DataNetWalletModule
