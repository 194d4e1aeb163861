/*
 * Gives typed access to six views of the item_level_card layout under a LinearLayout root: four
 * text views of three custom types, plus the ImageView fields codePdf417 and rootBonusHistory. The
 * inflate overloads create the view tree and pass it to bind. bind looks up all six ids and either
 * builds the instance or throws for the first id that is absent. Each field is final, so a binding
 * never changes which views it points to.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseo100;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ItemLevelCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseo balance;

  @NonNull
  public final ImageView codePdf417;

  @NonNull
  public final TextViewMuseo100 levelCardNumber;

  @NonNull
  public final TextViewMuseoMiddle nameBonus;

  /**
   * In bind, a view with id root_bonus_history of any type other than ImageView or a subclass
   * fails the assignment with ClassCastException.
   */
  @NonNull
  public final ImageView rootBonusHistory;

  @NonNull
  public final TextViewMuseoMiddle tvCardBonnus;

  private ItemLevelCardBinding(@NonNull LinearLayout rootView, @NonNull TextViewMuseo balance,
      @NonNull ImageView codePdf417, @NonNull TextViewMuseo100 levelCardNumber,
      @NonNull TextViewMuseoMiddle nameBonus, @NonNull ImageView rootBonusHistory,
      @NonNull TextViewMuseoMiddle tvCardBonnus) {
    this.rootView = rootView;
    this.balance = balance;
    this.codePdf417 = codePdf417;
    this.levelCardNumber = levelCardNumber;
    this.nameBonus = nameBonus;
    this.rootBonusHistory = rootBonusHistory;
    this.tvCardBonnus = tvCardBonnus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // There are six lookups in field order. A missing tv_card_bonnus, the last one, still runs the
    // five lookups before it and is then reported by name.
    missingId: {
      id = R.id.balance;
      TextViewMuseo balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.code_pdf417;
      ImageView codePdf417 = ViewBindings.findChildViewById(rootView, id);
      if (codePdf417 == null) {
        break missingId;
      }

      id = R.id.level_card_number;
      TextViewMuseo100 levelCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (levelCardNumber == null) {
        break missingId;
      }

      id = R.id.name_bonus;
      TextViewMuseoMiddle nameBonus = ViewBindings.findChildViewById(rootView, id);
      if (nameBonus == null) {
        break missingId;
      }

      id = R.id.root_bonus_history;
      ImageView rootBonusHistory = ViewBindings.findChildViewById(rootView, id);
      if (rootBonusHistory == null) {
        break missingId;
      }

      id = R.id.tv_card_bonnus;
      TextViewMuseoMiddle tvCardBonnus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBonnus == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException only after every child was found.
      return new ItemLevelCardBinding((LinearLayout) rootView, balance, codePdf417,
          levelCardNumber, nameBonus, rootBonusHistory, tvCardBonnus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
