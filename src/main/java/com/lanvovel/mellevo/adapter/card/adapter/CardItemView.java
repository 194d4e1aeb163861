package com.lanvovel.mellevo.adapter.card.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogInfoCard;

/**
 * One card of the card lists: the level card shows its bonuses, a payment card its masked number
 * and its Visa or Mastercard background.
 */
public class CardItemView extends RelativeLayout {

    public CardItemView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    TextView title;

    ImageView imageShares;

    ImageView gPayButton;

    RelativeLayout layout;

    View viewLevel;

    TextView bonus;

    ProvideBeanNavigation provideBeanNavigation;

    ProviderBeanDialogInfoCard providerBeanDialogInfoCard;

    public void bind(Card card) {
        if ("level".equals(card.getCardType())) {
            viewLevel.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            bonus.setText(String.valueOf(card.getAmount()));
            layout.setBackgroundResource(R.mipmap.level_card_bg);
        } else {
            viewLevel.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            String cardNum = card.getCardNum() == null ? "" : card.getCardNum();
            int masked = cardNum.lastIndexOf("****");
            title.setText("••••  ••••  ••••  " + (masked >= 0 ? cardNum.substring(masked + 4) : cardNum));
            layout.setBackgroundResource("visa".equals(card.getCardType()) ? R.mipmap.visa_bg : R.mipmap.masterc_bg);
        }
        gPayButton.setVisibility(View.GONE);
    }
}
