/*
 * Holds typed references to the views of the transfer_from_card_fragment layout, whose root is a
 * LinearLayout. Each inflate overload inflates that layout, adds the root to the parent only when
 * asked, and passes it to bind. bind looks up each required child by id in a fixed order and
 * builds the instance through the private constructor. If a child is missing, bind throws a
 * NullPointerException naming the first absent id. The toolbar section is kept as a nested
 * ToolbarBinding rather than a plain view.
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
import com.lanvovel.mellevo.views.CustomEditText;
import com.lanvovel.mellevo.views.MellevoButton;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class TransferFromCardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoMiddle cardNum;

  /**
   * Holds the ToolbarBinding built from the child with id include, not that View itself, so the
   * toolbar's views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextViewMuseo infoToTransfer;

  @NonNull
  public final TextViewMuseoBold moneyTitle;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so this field and
   * getRoot refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rootCardSelected;

  @NonNull
  public final LinearLayout rootSelectCard;

  @NonNull
  public final TextViewMuseoMiddle selectCard;

  @NonNull
  public final CustomEditText selectNumCard;

  @NonNull
  public final CustomEditText selectSum;

  @NonNull
  public final MellevoButton transferDone;

  private TransferFromCardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMuseoMiddle cardNum, @NonNull ToolbarBinding include,
      @NonNull TextViewMuseo infoToTransfer, @NonNull TextViewMuseoBold moneyTitle,
      @NonNull LinearLayout root, @NonNull RelativeLayout rootCardSelected,
      @NonNull LinearLayout rootSelectCard, @NonNull TextViewMuseoMiddle selectCard,
      @NonNull CustomEditText selectNumCard, @NonNull CustomEditText selectSum,
      @NonNull MellevoButton transferDone) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.include = include;
    this.infoToTransfer = infoToTransfer;
    this.moneyTitle = moneyTitle;
    this.root = root;
    this.rootCardSelected = rootCardSelected;
    this.rootSelectCard = rootSelectCard;
    this.selectCard = selectCard;
    this.selectNumCard = selectNumCard;
    this.selectSum = selectSum;
    this.transferDone = transferDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFromCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFromCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. With a non-null parent the
    // inflater still builds layout params from it, and the explicit addView below does the
    // attaching. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.transfer_from_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFromCardFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so only the first absent id is reported. For example, if both
    // select_num_card and select_sum are missing, the message names select_num_card, in the
    // package:id/select_num_card form returned by getResourceName.
    missingId: {
      id = R.id.card_num;
      TextViewMuseoMiddle cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included toolbar's own views are bound at this point, before the remaining lookups
      // run, and the result replaces the raw View in the include field.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.info_to_transfer;
      TextViewMuseo infoToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (infoToTransfer == null) {
        break missingId;
      }

      id = R.id.money_title;
      TextViewMuseoBold moneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyTitle == null) {
        break missingId;
      }

      // No lookup is done for the root, because findChildViewById searches only the children below
      // rootView. The cast throws ClassCastException if the layout root is not a LinearLayout,
      // before the later lookups run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.root_card_selected;
      RelativeLayout rootCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (rootCardSelected == null) {
        break missingId;
      }

      id = R.id.root_select_card;
      LinearLayout rootSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (rootSelectCard == null) {
        break missingId;
      }

      id = R.id.select_card;
      TextViewMuseoMiddle selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }

      id = R.id.select_num_card;
      CustomEditText selectNumCard = ViewBindings.findChildViewById(rootView, id);
      if (selectNumCard == null) {
        break missingId;
      }

      id = R.id.select_sum;
      CustomEditText selectSum = ViewBindings.findChildViewById(rootView, id);
      if (selectSum == null) {
        break missingId;
      }

      id = R.id.transfer_done;
      MellevoButton transferDone = ViewBindings.findChildViewById(rootView, id);
      if (transferDone == null) {
        break missingId;
      }

      return new TransferFromCardFragmentBinding((LinearLayout) rootView, cardNum, binding_include,
          infoToTransfer, moneyTitle, root, rootCardSelected, rootSelectCard, selectCard,
          selectNumCard, selectSum, transferDone);
    }
    // Only reached through a break, so id holds the resource id of the view that was not found.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
