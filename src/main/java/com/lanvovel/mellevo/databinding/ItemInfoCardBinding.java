/*
 * Binds the item_info_card layout, whose root is a RelativeLayout, to six fields: four text views,
 * a LinearLayout with id root_card_noting, and rootCard, which is the root itself. Creation always
 * goes through bind, either directly or after one of the inflate overloads. bind checks five ids
 * in a fixed order and either returns a complete instance or throws naming the first id it could
 * not find.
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

public final class ItemInfoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMuseo dateHistoryBonusLevelCard;

  @NonNull
  public final TextViewMuseo descriptionCard;

  @NonNull
  public final TextViewMuseoMiddle numHistoryCardLevelCard;

  /**
   * Refers to the same object as the private root; bind sets it from a cast, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootCard;

  @NonNull
  public final LinearLayout rootCardNoting;

  @NonNull
  public final TextViewMuseoMiddle titleHistoryCardLevelCard;

  private ItemInfoCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMuseo dateHistoryBonusLevelCard, @NonNull TextViewMuseo descriptionCard,
      @NonNull TextViewMuseoMiddle numHistoryCardLevelCard, @NonNull RelativeLayout rootCard,
      @NonNull LinearLayout rootCardNoting,
      @NonNull TextViewMuseoMiddle titleHistoryCardLevelCard) {
    this.rootView = rootView;
    this.dateHistoryBonusLevelCard = dateHistoryBonusLevelCard;
    this.descriptionCard = descriptionCard;
    this.numHistoryCardLevelCard = numHistoryCardLevelCard;
    this.rootCard = rootCard;
    this.rootCardNoting = rootCardNoting;
    this.titleHistoryCardLevelCard = titleHistoryCardLevelCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked, so a caller that asks for
    // attachment must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The lookups run in field order. The first null breaks here to the throw, which turns id into
    // a resource name for the message.
    missingId: {
      id = R.id.date_history_bonus_level_card;
      TextViewMuseo dateHistoryBonusLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (dateHistoryBonusLevelCard == null) {
        break missingId;
      }

      id = R.id.description_card;
      TextViewMuseo descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.num_history_card_level_card;
      TextViewMuseoMiddle numHistoryCardLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (numHistoryCardLevelCard == null) {
        break missingId;
      }

      // No lookup is done for rootCard, so id is not changed and this step cannot fail as a
      // missing view. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootCard = (RelativeLayout) rootView;

      id = R.id.root_card_noting;
      LinearLayout rootCardNoting = ViewBindings.findChildViewById(rootView, id);
      if (rootCardNoting == null) {
        break missingId;
      }

      id = R.id.title_history_card_level_card;
      TextViewMuseoMiddle titleHistoryCardLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (titleHistoryCardLevelCard == null) {
        break missingId;
      }

      // rootView is passed as both the root and rootCard, so getRoot() and rootCard return the
      // same view.
      return new ItemInfoCardBinding((RelativeLayout) rootView, dateHistoryBonusLevelCard,
          descriptionCard, numHistoryCardLevelCard, rootCard, rootCardNoting,
          titleHistoryCardLevelCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
