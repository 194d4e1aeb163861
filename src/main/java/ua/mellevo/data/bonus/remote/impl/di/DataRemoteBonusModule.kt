/*
 * Koin module that collects annotated definitions under the bonus remote implementation package.
 */
package ua.mellevo.data.bonus.remote.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("ua.mellevo.data.bonus.remote.impl")
class DataRemoteBonusModule
