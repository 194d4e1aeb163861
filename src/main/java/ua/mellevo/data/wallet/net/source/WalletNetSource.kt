package ua.mellevo.data.wallet.net.source

import ua.mellevo.common.datasource.remote.NetSource
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.wallet.net.model.WalletCardNetModel

/**
 * Відповідає за запити на бекенд для отримання даних гамаманців
 */
interface WalletNetSource : NetSource {

    /**
     * Загрузити список карт
     */
    suspend fun fetchCards(): RootHeadNetModel<WalletCardNetModel>
}
