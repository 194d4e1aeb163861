/*
 * Binds the profile layout, exposing twenty-three child views plus a nested ToolbarBinding, all
 * under a LinearLayout root. The inflate overloads inflate the layout unattached, optionally add
 * it to a parent, and delegate to bind. bind looks up each child by ID in alphabetical field order
 * and stops at the first absent one, throwing with its resource name. For the include entry, it
 * also builds a nested binding from the found view. The constructor runs only after every lookup
 * succeeds, so callers can use every field without null checks.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.common.datefield.DateField;
import com.lanvovel.mellevo.views.AutoCompleteCities;
import com.lanvovel.mellevo.views.CustomEditText;
import com.lanvovel.mellevo.views.PhoneEditText;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoMiddle addCardLevel;

  @NonNull
  public final TextViewMuseoMiddle appVersionTextView;

  @NonNull
  public final TextViewMuseoMiddle bonusHistory;

  /**
   * Held as a plain View, so only View methods are available without a cast; the same applies to
   * phoneNumberEditButton.
   */
  @NonNull
  public final View border;

  @NonNull
  public final SwitchCompat checkToEmail;

  @NonNull
  public final TextView deleteAccountTextView;

  @NonNull
  public final TextViewMuseoBold exitPersonalCabinet;

  /**
   * Holds the binding built from the included view, not the view itself. Its root and children are
   * reached through that object.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ImageView ivAddCardArrow;

  @NonNull
  public final ImageView newAddCard;

  @NonNull
  public final View phoneNumberEditButton;

  @NonNull
  public final ImageView phoneNumberEditIndicator;

  @NonNull
  public final PhoneEditText phoneText;

  @NonNull
  public final LinearLayout rootAddCardLevel;

  @NonNull
  public final TextViewMuseoBold rootAddNewCard;

  @NonNull
  public final LinearLayout rootBonusHistory;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewMuseoBold toolbarTextSecond;

  @NonNull
  public final DateField userInfoBirthday;

  @NonNull
  public final TextViewMuseoMiddle userInfoBirthdayTitle;

  @NonNull
  public final AutoCompleteCities userInfoCity;

  @NonNull
  public final CustomEditText userInfoEmail;

  @NonNull
  public final CustomEditText userInfoUserName;

  /**
   * Takes twenty-four views in a fixed order that must match the argument list passed in bind.
   * Several neighbouring parameters share a type, such as the two CustomEditText fields, so a swap
   * would still compile but wire the wrong view to a field.
   */
  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull TextViewMuseoMiddle addCardLevel,
      @NonNull TextViewMuseoMiddle appVersionTextView, @NonNull TextViewMuseoMiddle bonusHistory,
      @NonNull View border, @NonNull SwitchCompat checkToEmail,
      @NonNull TextView deleteAccountTextView, @NonNull TextViewMuseoBold exitPersonalCabinet,
      @NonNull ToolbarBinding include, @NonNull ImageView ivAddCardArrow,
      @NonNull ImageView newAddCard, @NonNull View phoneNumberEditButton,
      @NonNull ImageView phoneNumberEditIndicator, @NonNull PhoneEditText phoneText,
      @NonNull LinearLayout rootAddCardLevel, @NonNull TextViewMuseoBold rootAddNewCard,
      @NonNull LinearLayout rootBonusHistory, @NonNull RecyclerView rv,
      @NonNull TextViewMuseoBold toolbarTextSecond, @NonNull DateField userInfoBirthday,
      @NonNull TextViewMuseoMiddle userInfoBirthdayTitle, @NonNull AutoCompleteCities userInfoCity,
      @NonNull CustomEditText userInfoEmail, @NonNull CustomEditText userInfoUserName) {
    this.rootView = rootView;
    this.addCardLevel = addCardLevel;
    this.appVersionTextView = appVersionTextView;
    this.bonusHistory = bonusHistory;
    this.border = border;
    this.checkToEmail = checkToEmail;
    this.deleteAccountTextView = deleteAccountTextView;
    this.exitPersonalCabinet = exitPersonalCabinet;
    this.include = include;
    this.ivAddCardArrow = ivAddCardArrow;
    this.newAddCard = newAddCard;
    this.phoneNumberEditButton = phoneNumberEditButton;
    this.phoneNumberEditIndicator = phoneNumberEditIndicator;
    this.phoneText = phoneText;
    this.rootAddCardLevel = rootAddCardLevel;
    this.rootAddNewCard = rootAddNewCard;
    this.rootBonusHistory = rootBonusHistory;
    this.rv = rv;
    this.toolbarTextSecond = toolbarTextSecond;
    this.userInfoBirthday = userInfoBirthday;
    this.userInfoBirthdayTitle = userInfoBirthdayTitle;
    this.userInfoCity = userInfoCity;
    this.userInfoEmail = userInfoEmail;
    this.userInfoUserName = userInfoUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the profile's LinearLayout, which bind
    // casts. Adding to the parent happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Several IDs are snake_case while their fields are camelCase, for example R.id.add_card_level
    // feeding addCardLevel and R.id.user_info_user_name feeding userInfoUserName. A search of the
    // layout by field name alone will miss these. id is set before each lookup so that a break
    // reports the view just searched for.
    missingId: {
      id = R.id.add_card_level;
      TextViewMuseoMiddle addCardLevel = ViewBindings.findChildViewById(rootView, id);
      if (addCardLevel == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextViewMuseoMiddle appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.bonus_history;
      TextViewMuseoMiddle bonusHistory = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistory == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.check_to_email;
      SwitchCompat checkToEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkToEmail == null) {
        break missingId;
      }

      id = R.id.deleteAccountTextView;
      TextView deleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.exit_personal_cabinet;
      TextViewMuseoBold exitPersonalCabinet = ViewBindings.findChildViewById(rootView, id);
      if (exitPersonalCabinet == null) {
        break missingId;
      }

      // The included view is first found as a plain View, so a missing include reports
      // R.id.include, like any other child.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind is not caught here and leaves this method
      // directly, skipping the missingId message below. Later lookups in the block never run in
      // that case.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ivAddCardArrow;
      ImageView ivAddCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCardArrow == null) {
        break missingId;
      }

      id = R.id.new_add_card;
      ImageView newAddCard = ViewBindings.findChildViewById(rootView, id);
      if (newAddCard == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditButton;
      View phoneNumberEditButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditIndicator;
      ImageView phoneNumberEditIndicator = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditIndicator == null) {
        break missingId;
      }

      // phone_text must resolve to a PhoneEditText; a view of another type under that ID fails
      // with ClassCastException rather than the missing-view exception.
      id = R.id.phone_text;
      PhoneEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.root_add_card_level;
      LinearLayout rootAddCardLevel = ViewBindings.findChildViewById(rootView, id);
      if (rootAddCardLevel == null) {
        break missingId;
      }

      id = R.id.root_add_new_card;
      TextViewMuseoBold rootAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (rootAddNewCard == null) {
        break missingId;
      }

      id = R.id.root_bonus_history;
      LinearLayout rootBonusHistory = ViewBindings.findChildViewById(rootView, id);
      if (rootBonusHistory == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar_text_second;
      TextViewMuseoBold toolbarTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextSecond == null) {
        break missingId;
      }

      id = R.id.user_info_birthday;
      DateField userInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirthday == null) {
        break missingId;
      }

      id = R.id.user_info_birthday_title;
      TextViewMuseoMiddle userInfoBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.user_info_city;
      AutoCompleteCities userInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCity == null) {
        break missingId;
      }

      id = R.id.user_info_email;
      CustomEditText userInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEmail == null) {
        break missingId;
      }

      id = R.id.user_info_user_name;
      CustomEditText userInfoUserName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserName == null) {
        break missingId;
      }

      // binding_include fills the include parameter, so the field exposes the nested binding. The
      // other arguments follow the field order declared above.
      return new ProfileBinding((LinearLayout) rootView, addCardLevel, appVersionTextView,
          bonusHistory, border, checkToEmail, deleteAccountTextView, exitPersonalCabinet,
          binding_include, ivAddCardArrow, newAddCard, phoneNumberEditButton,
          phoneNumberEditIndicator, phoneText, rootAddCardLevel, rootAddNewCard, rootBonusHistory,
          rv, toolbarTextSecond, userInfoBirthday, userInfoBirthdayTitle, userInfoCity,
          userInfoEmail, userInfoUserName);
    }
    // Reached only by a break from the block above, with id naming the first view that was absent.
    // The message gives that ID in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
