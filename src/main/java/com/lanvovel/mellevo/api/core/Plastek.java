/*
 * Adds success callbacks for login, password change, card level and bonuses, plus errorCard taking
 * a string.
 */
package com.lanvovel.mellevo.api.core;

import com.lanvovel.mellevo.api.models.CardLevel;
import com.lanvovel.mellevo.domain.Bonus;

import java.util.List;

public interface Plastek<T> extends BaseView<T> {

    /**
     * Qualified since Plastek here names this interface.
     */
    void successLoginPlastek(com.lanvovel.mellevo.api.models.Plastek response);

    void successChangePassPlastek(com.lanvovel.mellevo.api.models.Plastek response);

    void successGetCardLevel(CardLevel response);

    void successGetBonuses(List<Bonus> response);

    void errorCard(String response);

}
