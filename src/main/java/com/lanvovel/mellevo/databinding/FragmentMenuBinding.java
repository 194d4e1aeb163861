/*
 * Binds the fragment_menu layout to typed fields: nine AnimationViewMenu entries, a CloseButton,
 * three LinearLayout boxes, nine ImageView items, an included toolbar held as a ToolbarBinding,
 * and the RelativeLayout root under two names. inflate creates the layout and passes its root to
 * bind. bind looks up each required view by id in a fixed order and either builds the binding from
 * all of them or throws naming the first id it could not find. An instance holds nothing but these
 * references, so it is tied to the one view tree it was bound to.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.AnimationViewMenu;
import com.lanvovel.mellevo.views.CloseButton;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * The same object as the public root field; getRoot returns this one to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimationViewMenu aboutCompanyButton;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final LinearLayout box2;

  @NonNull
  public final LinearLayout box3;

  @NonNull
  public final AnimationViewMenu charityButton;

  @NonNull
  public final CloseButton close;

  @NonNull
  public final AnimationViewMenu couponsButton;

  /**
   * Not a raw view: bind finds the included layout's top view by R.id.include and stores what
   * ToolbarBinding.bind returns for it, so toolbar children are reached through this field.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * The item fields are declared and looked up in text order of their names, so item100 comes
   * before item20. That order decides which id is reported when several views are missing.
   */
  @NonNull
  public final ImageView item10;

  @NonNull
  public final ImageView item100;

  @NonNull
  public final ImageView item20;

  @NonNull
  public final ImageView item200;

  @NonNull
  public final ImageView item30;

  @NonNull
  public final ImageView item40;

  @NonNull
  public final ImageView item60;

  @NonNull
  public final ImageView item70;

  @NonNull
  public final ImageView item80;

  @NonNull
  public final AnimationViewMenu levelChanceButton;

  @NonNull
  public final AnimationViewMenu marketButton;

  @NonNull
  public final AnimationViewMenu profileButton;

  @NonNull
  public final AnimationViewMenu promosButton;

  /**
   * Refers to the same RelativeLayout as rootView. bind takes it by casting the root rather than
   * by an id lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AnimationViewMenu stationsMapButton;

  @NonNull
  public final AnimationViewMenu walletButton;

  private FragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationViewMenu aboutCompanyButton, @NonNull LinearLayout box1,
      @NonNull LinearLayout box2, @NonNull LinearLayout box3,
      @NonNull AnimationViewMenu charityButton, @NonNull CloseButton close,
      @NonNull AnimationViewMenu couponsButton, @NonNull ToolbarBinding include,
      @NonNull ImageView item10, @NonNull ImageView item100, @NonNull ImageView item20,
      @NonNull ImageView item200, @NonNull ImageView item30, @NonNull ImageView item40,
      @NonNull ImageView item60, @NonNull ImageView item70, @NonNull ImageView item80,
      @NonNull AnimationViewMenu levelChanceButton, @NonNull AnimationViewMenu marketButton,
      @NonNull AnimationViewMenu profileButton, @NonNull AnimationViewMenu promosButton,
      @NonNull RelativeLayout root, @NonNull AnimationViewMenu stationsMapButton,
      @NonNull AnimationViewMenu walletButton) {
    this.rootView = rootView;
    this.aboutCompanyButton = aboutCompanyButton;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.charityButton = charityButton;
    this.close = close;
    this.couponsButton = couponsButton;
    this.include = include;
    this.item10 = item10;
    this.item100 = item100;
    this.item20 = item20;
    this.item200 = item200;
    this.item30 = item30;
    this.item40 = item40;
    this.item60 = item60;
    this.item70 = item70;
    this.item80 = item80;
    this.levelChanceButton = levelChanceButton;
    this.marketButton = marketButton;
    this.profileButton = profileButton;
    this.promosButton = promosButton;
    this.root = root;
    this.stationsMapButton = stationsMapButton;
    this.walletButton = walletButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout parameters during inflation. Passing false means
    // the returned view is always the layout root, which bind then searches. Attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this labeled block carries the failing id
    // to the code after it; nothing after the first failure is looked up.
    missingId: {
      id = R.id.about_company_button;
      AnimationViewMenu aboutCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyButton == null) {
        break missingId;
      }

      id = R.id.box1;
      LinearLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      LinearLayout box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      LinearLayout box3 = ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.charity_button;
      AnimationViewMenu charityButton = ViewBindings.findChildViewById(rootView, id);
      if (charityButton == null) {
        break missingId;
      }

      id = R.id.close;
      CloseButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupons_button;
      AnimationViewMenu couponsButton = ViewBindings.findChildViewById(rootView, id);
      if (couponsButton == null) {
        break missingId;
      }

      // The include lookup checks only that the view exists. Its result is handed straight to
      // ToolbarBinding.bind, before the item lookups run.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // If item100 and item20 are both absent, the break happens at item100 and only that id
      // reaches the exception.
      id = R.id.item10;
      ImageView item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item100;
      ImageView item100 = ViewBindings.findChildViewById(rootView, id);
      if (item100 == null) {
        break missingId;
      }

      id = R.id.item20;
      ImageView item20 = ViewBindings.findChildViewById(rootView, id);
      if (item20 == null) {
        break missingId;
      }

      id = R.id.item200;
      ImageView item200 = ViewBindings.findChildViewById(rootView, id);
      if (item200 == null) {
        break missingId;
      }

      id = R.id.item30;
      ImageView item30 = ViewBindings.findChildViewById(rootView, id);
      if (item30 == null) {
        break missingId;
      }

      id = R.id.item40;
      ImageView item40 = ViewBindings.findChildViewById(rootView, id);
      if (item40 == null) {
        break missingId;
      }

      id = R.id.item60;
      ImageView item60 = ViewBindings.findChildViewById(rootView, id);
      if (item60 == null) {
        break missingId;
      }

      id = R.id.item70;
      ImageView item70 = ViewBindings.findChildViewById(rootView, id);
      if (item70 == null) {
        break missingId;
      }

      id = R.id.item80;
      ImageView item80 = ViewBindings.findChildViewById(rootView, id);
      if (item80 == null) {
        break missingId;
      }

      id = R.id.level_chance_button;
      AnimationViewMenu levelChanceButton = ViewBindings.findChildViewById(rootView, id);
      if (levelChanceButton == null) {
        break missingId;
      }

      id = R.id.market_button;
      AnimationViewMenu marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.profile_button;
      AnimationViewMenu profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.promos_button;
      AnimationViewMenu promosButton = ViewBindings.findChildViewById(rootView, id);
      if (promosButton == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is left untouched and a later failure still reports that
      // lookup's own id; a root of another type throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.stations_map_button;
      AnimationViewMenu stationsMapButton = ViewBindings.findChildViewById(rootView, id);
      if (stationsMapButton == null) {
        break missingId;
      }

      id = R.id.wallet_button;
      AnimationViewMenu walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is passed twice: once as the
      // private root behind getRoot and once as the public root field.
      return new FragmentMenuBinding((RelativeLayout) rootView, aboutCompanyButton, box1, box2,
          box3, charityButton, close, couponsButton, binding_include, item10, item100, item20,
          item200, item30, item40, item60, item70, item80, levelChanceButton, marketButton,
          profileButton, promosButton, root, stationsMapButton, walletButton);
    }
    // getResourceName gives the package:type/entry form, for example com.lanvovel.mellevo:id/close
    // when the close view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to recover from a
    // layout without one of these ids has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
