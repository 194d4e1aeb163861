/*
 * Holds typed references to the credit card item: balance, bonus and card number texts, two
 * images, and two RelativeLayout containers. The inflate overloads build the layout and pass it to
 * bind. bind checks seven ids in field order and either constructs the binding with all of them or
 * throws with the resource name of the first one absent.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ItemCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseo balans;

  @NonNull
  public final TextViewMuseoMiddle bonus;

  @NonNull
  public final TextViewMuseoMiddle cardNum;

  @NonNull
  public final ImageView cardType;

  @NonNull
  public final ImageView gPay;

  @NonNull
  public final RelativeLayout level;

  /**
   * Found by id as a child, unlike ItemBonusLevelCardBinding, where rootCard is the root view
   * itself.
   */
  @NonNull
  public final RelativeLayout rootCard;

  /**
   * Reached only through bind, after every view has been found.
   */
  private ItemCreditCardBinding(@NonNull RelativeLayout rootView, @NonNull TextViewMuseo balans,
      @NonNull TextViewMuseoMiddle bonus, @NonNull TextViewMuseoMiddle cardNum,
      @NonNull ImageView cardType, @NonNull ImageView gPay, @NonNull RelativeLayout level,
      @NonNull RelativeLayout rootCard) {
    this.rootView = rootView;
    this.balans = balans;
    this.bonus = bonus;
    this.cardNum = cardNum;
    this.cardType = cardType;
    this.gPay = gPay;
    this.level = level;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the item root; attaching, when
    // requested, happens below.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // For example, if g_pay is absent, the balans, bonus, card_num and card_type lookups pass, id
    // holds R.id.g_pay, and the level and root_card lookups are skipped.
    missingId: {
      id = R.id.balans;
      TextViewMuseo balans = ViewBindings.findChildViewById(rootView, id);
      if (balans == null) {
        break missingId;
      }

      id = R.id.bonus;
      TextViewMuseoMiddle bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextViewMuseoMiddle cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.card_type;
      ImageView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.g_pay;
      ImageView gPay = ViewBindings.findChildViewById(rootView, id);
      if (gPay == null) {
        break missingId;
      }

      id = R.id.level;
      RelativeLayout level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.root_card;
      RelativeLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root makes this cast throw
      // ClassCastException.
      return new ItemCreditCardBinding((RelativeLayout) rootView, balans, bonus, cardNum, cardType,
          gPay, level, rootCard);
    }
    // getResourceName turns the stored id into a readable name, so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
