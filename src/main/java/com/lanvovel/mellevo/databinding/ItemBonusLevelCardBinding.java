/*
 * Wraps the bonus-level history card layout, exposing its texts, a LinearLayout container and the
 * card root as typed fields. The inflate overloads build the layout and delegate to bind. bind
 * resolves five children by id, takes the card itself from the root view, and throws with the
 * missing view's resource name if any lookup fails. Instances hold nothing but these final
 * references.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ItemBonusLevelCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseo dateHistoryBonusLevelCard;

  @NonNull
  public final TextViewMuseo descriptionHistoryBonusLevelCard;

  @NonNull
  public final TextViewMuseoMiddle numHistoryBonusLevelCard;

  /**
   * Same object that getRoot returns, because bind takes it from the root view rather than finding
   * it by id.
   */
  @NonNull
  public final RelativeLayout rootCard;

  @NonNull
  public final LinearLayout rootCardNoting;

  @NonNull
  public final TextViewMuseoMiddle titleHistoryBonusLevelCard;

  /**
   * bind passes the same root view as both rootView and rootCard.
   */
  private ItemBonusLevelCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseo dateHistoryBonusLevelCard,
      @NonNull TextViewMuseo descriptionHistoryBonusLevelCard,
      @NonNull TextViewMuseoMiddle numHistoryBonusLevelCard,
      @NonNull RelativeLayout rootCard, @NonNull LinearLayout rootCardNoting,
      @NonNull TextViewMuseoMiddle titleHistoryBonusLevelCard) {
    this.rootView = rootView;
    this.dateHistoryBonusLevelCard = dateHistoryBonusLevelCard;
    this.descriptionHistoryBonusLevelCard = descriptionHistoryBonusLevelCard;
    this.numHistoryBonusLevelCard = numHistoryBonusLevelCard;
    this.rootCard = rootCard;
    this.rootCardNoting = rootCardNoting;
    this.titleHistoryBonusLevelCard = titleHistoryBonusLevelCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_bonus_level_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusLevelCardBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_history_bonus_level_card;
      TextViewMuseo dateHistoryBonusLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (dateHistoryBonusLevelCard == null) {
        break missingId;
      }

      id = R.id.description_history_bonus_level_card;
      TextViewMuseo descriptionHistoryBonusLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHistoryBonusLevelCard == null) {
        break missingId;
      }

      id = R.id.num_history_bonus_level_card;
      TextViewMuseoMiddle numHistoryBonusLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (numHistoryBonusLevelCard == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than searched for, and no break can
      // occur here. id keeps num's value until the next assignment. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootCard = (RelativeLayout) rootView;

      id = R.id.root_card_noting;
      LinearLayout rootCardNoting = ViewBindings.findChildViewById(rootView, id);
      if (rootCardNoting == null) {
        break missingId;
      }

      id = R.id.title_history_bonus_level_card;
      TextViewMuseoMiddle titleHistoryBonusLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (titleHistoryBonusLevelCard == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the constructor receives the same
      // object twice.
      return new ItemBonusLevelCardBinding((RelativeLayout) rootView, dateHistoryBonusLevelCard,
          descriptionHistoryBonusLevelCard, numHistoryBonusLevelCard, rootCard, rootCardNoting,
          titleHistoryBonusLevelCard);
    }
    // For example, if only title_history_bonus_level_card is absent, the four earlier lookups pass
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
