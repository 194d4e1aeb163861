package com.lanvovel.mellevo.api.core;

import com.lanvovel.mellevo.api.models.Amount;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.models.History;
import com.lanvovel.mellevo.api.models.core.RootHead;

/**
 * Callbacks of the card and payment requests of WayForPayPresenter.
 */
public interface WayForPay<T> extends BaseView<T> {

    void historyCardSuccess(RootHead<History> history);

    void saveSuccess(Card card);

    void setPinSuccess();

    void deleteSuccess();

    void payToPaySuccess(Amount amount);

    void paySuccess(Amount amount);

    void dummyPaySuccess();

    void payCoffeeSuccess(Amount amount);

    void payOrderSuccess(Amount amount);

    void checkSuccess();

    void failSuccess();
}
