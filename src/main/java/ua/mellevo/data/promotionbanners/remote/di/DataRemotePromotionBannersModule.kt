/*
 * Koin module whose definitions come from scanning annotated classes under the remote promotion
 * banners package.
 */
package ua.mellevo.data.promotionbanners.remote.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.component.KoinComponent

@Module
@ComponentScan("ua.mellevo.data.promotionbanners.remote")
class DataRemotePromotionBannersModule : KoinComponent
