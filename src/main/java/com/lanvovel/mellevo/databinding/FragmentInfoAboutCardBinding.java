/*
 * Binds the fragment_info_about_card layout to typed fields through ten required lookups, one of
 * which is the included toolbar. inflate creates the view tree and hands its root to bind. bind
 * checks the IDs one after another, wraps the include view in a ToolbarBinding, and calls the
 * private constructor only when all ten were found. A missing ID ends the sequence with
 * NullPointerException naming it; otherwise the constructor copies each reference into a final
 * field.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.MellevoButton;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class FragmentInfoAboutCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MellevoButton cardDelete;

  @NonNull
  public final TextViewMuseoMiddle cardNum;

  @NonNull
  public final TextViewMuseoMiddle descriptionHistoryBonusLevelCard;

  @NonNull
  public final RelativeLayout entryBonus;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseo infoNotElement;

  /**
   * Found by the root_card ID among the root's children; it is not the root view, which only
   * getRoot exposes.
   */
  @NonNull
  public final RelativeLayout rootCard;

  @NonNull
  public final RelativeLayout rootChangeCardName;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed RelativeLayout because bind looks up this ID as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout textViewMuseoMiddle3;

  private FragmentInfoAboutCardBinding(@NonNull LinearLayout rootView,
      @NonNull MellevoButton cardDelete, @NonNull TextViewMuseoMiddle cardNum,
      @NonNull TextViewMuseoMiddle descriptionHistoryBonusLevelCard,
      @NonNull RelativeLayout entryBonus, @NonNull ToolbarBinding include,
      @NonNull TextViewMuseo infoNotElement, @NonNull RelativeLayout rootCard,
      @NonNull RelativeLayout rootChangeCardName, @NonNull RecyclerView rv,
      @NonNull RelativeLayout textViewMuseoMiddle3) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardNum = cardNum;
    this.descriptionHistoryBonusLevelCard = descriptionHistoryBonusLevelCard;
    this.entryBonus = entryBonus;
    this.include = include;
    this.infoNotElement = infoNotElement;
    this.rootCard = rootCard;
    this.rootChangeCardName = rootChangeCardName;
    this.rv = rv;
    this.textViewMuseoMiddle3 = textViewMuseoMiddle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoAboutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoAboutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_info_about_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoAboutCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Ten lookups run in order, from card_delete to textViewMuseoMiddle3. The first null breaks
    // out with id still set to that ID, so if rv and card_num were both missing, card_num is
    // named.
    missingId: {
      id = R.id.card_delete;
      MellevoButton cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextViewMuseoMiddle cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.description_history_bonus_level_card;
      // As with every lookup here, the result is cast to the declared type. A view of another
      // class under this ID throws ClassCastException rather than the missing-view error.
      TextViewMuseoMiddle descriptionHistoryBonusLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHistoryBonusLevelCard == null) {
        break missingId;
      }

      id = R.id.entry_bonus;
      RelativeLayout entryBonus = ViewBindings.findChildViewById(rootView, id);
      if (entryBonus == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Created only after the include view was found; this binding, not the raw View, fills the
      // include field.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.info_not_element;
      TextViewMuseo infoNotElement = ViewBindings.findChildViewById(rootView, id);
      if (infoNotElement == null) {
        break missingId;
      }

      id = R.id.root_card;
      RelativeLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.root_change_card_name;
      RelativeLayout rootChangeCardName = ViewBindings.findChildViewById(rootView, id);
      if (rootChangeCardName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textViewMuseoMiddle3;
      RelativeLayout textViewMuseoMiddle3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMuseoMiddle3 == null) {
        break missingId;
      }

      // binding_include goes into the include slot, sixth in the constructor's parameter list. The
      // LinearLayout cast of the root is the last check.
      return new FragmentInfoAboutCardBinding((LinearLayout) rootView, cardDelete, cardNum,
          descriptionHistoryBonusLevelCard, entryBonus, binding_include, infoNotElement, rootCard,
          rootChangeCardName, rv, textViewMuseoMiddle3);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
