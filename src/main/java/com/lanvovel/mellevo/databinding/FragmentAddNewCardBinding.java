/*
 * Binds the fragment_add_new_card layout: a LinearLayout root with a done button, a card number
 * label, a SecretCodeField, a selected-card container and an included toolbar. bind looks up the
 * children in field order, wraps the include in a ToolbarBinding, and returns a binding only when
 * every id resolves. The root is exposed twice, via getRoot and via the root field, which bind
 * fills from the same object.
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
import com.lanvovel.mellevo.views.MellevoButton;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import ic.android.ui.view.secretcodefield.SecretCodeField;

public final class FragmentAddNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MellevoButton btnDoneAddNewCard;

  @NonNull
  public final TextViewMuseoMiddle cardNum;

  @NonNull
  public final ToolbarBinding include;

  /**
   * SecretCodeField comes from the ic.android library; the binding only holds the reference and
   * reads nothing from it.
   */
  @NonNull
  public final SecretCodeField pinCodeField;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this id, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rootCardSelected;

  private FragmentAddNewCardBinding(@NonNull LinearLayout rootView,
      @NonNull MellevoButton btnDoneAddNewCard, @NonNull TextViewMuseoMiddle cardNum,
      @NonNull ToolbarBinding include, @NonNull SecretCodeField pinCodeField,
      @NonNull LinearLayout root, @NonNull RelativeLayout rootCardSelected) {
    this.rootView = rootView;
    this.btnDoneAddNewCard = btnDoneAddNewCard;
    this.cardNum = cardNum;
    this.include = include;
    this.pinCodeField = pinCodeField;
    this.root = root;
    this.rootCardSelected = rootCardSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      MellevoButton btnDoneAddNewCard = ViewBindings.findChildViewById(rootView, R.id.btn_done_add_new_card);
      if (btnDoneAddNewCard == null) {
        id = R.id.btn_done_add_new_card;
        break missingId;
      }

      TextViewMuseoMiddle cardNum = ViewBindings.findChildViewById(rootView, R.id.card_num);
      if (cardNum == null) {
        id = R.id.card_num;
        break missingId;
      }

      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // Built before pinCodeField is searched, so an error from the toolbar include shows up ahead
      // of later ids.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      SecretCodeField pinCodeField = ViewBindings.findChildViewById(rootView, R.id.pinCodeField);
      if (pinCodeField == null) {
        id = R.id.pinCodeField;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before
      // root_card_selected is checked.
      LinearLayout root = (LinearLayout) rootView;

      RelativeLayout rootCardSelected = ViewBindings.findChildViewById(rootView, R.id.root_card_selected);
      if (rootCardSelected == null) {
        id = R.id.root_card_selected;
        break missingId;
      }

      // rootView is cast a second time; both casts give the same object that root already holds.
      return new FragmentAddNewCardBinding((LinearLayout) rootView, btnDoneAddNewCard, cardNum,
          binding_include, pinCodeField, root, rootCardSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
