/*
 * Binds the dialog_fueling layout, whose root is a LinearLayout, to twelve typed child references.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind looks up
 * every child by id and stops at the first one it cannot find. Only when all twelve are present
 * does it build the holder, so every public field is non-null for the life of the object. Each
 * bind call creates a new holder over the given tree; the fields are final and are never
 * reassigned.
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
import androidx.viewpager.widget.ViewPager;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.ProgressIndicator;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;
import com.google.android.material.tabs.TabLayout;

import ic.android.ui.view.text.TextView;

public final class DialogFuelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseo endL;

  @NonNull
  public final ImageView imageFuel;

  @NonNull
  public final ImageView imgVarning;

  /**
   * Typed with the TextView class from the ic.android.ui.view.text package, not
   * android.widget.TextView, so the id in the layout must belong to a view of that class or a
   * subclass.
   */
  @NonNull
  public final TextView levelCardAmountTextView;

  @NonNull
  public final ImageView levelCardBarcodeImageView;

  @NonNull
  public final TextViewMuseo nameFuel;

  /**
   * pager and tabLayout are bound as independent fields; nothing in this class links the tabs to
   * the pager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextViewMuseoMiddle priceAll;

  @NonNull
  public final ProgressIndicator progress;

  /**
   * A child RelativeLayout found by R.id.relativeLayout, distinct from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextViewMuseo startL;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private: instances come only from bind, which has already null-checked every argument except
   * the root.
   */
  private DialogFuelingBinding(@NonNull LinearLayout rootView, @NonNull TextViewMuseo endL,
      @NonNull ImageView imageFuel, @NonNull ImageView imgVarning,
      @NonNull TextView levelCardAmountTextView, @NonNull ImageView levelCardBarcodeImageView,
      @NonNull TextViewMuseo nameFuel, @NonNull ViewPager pager,
      @NonNull TextViewMuseoMiddle priceAll, @NonNull ProgressIndicator progress,
      @NonNull RelativeLayout relativeLayout, @NonNull TextViewMuseo startL,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.endL = endL;
    this.imageFuel = imageFuel;
    this.imgVarning = imgVarning;
    this.levelCardAmountTextView = levelCardAmountTextView;
    this.levelCardBarcodeImageView = levelCardBarcodeImageView;
    this.nameFuel = nameFuel;
    this.pager = pager;
    this.priceAll = priceAll;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.startL = startL;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so the
    // returned view is always the layout root that bind expects. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fueling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any of the twelve ids fails at inflation
    // time rather than on first field use.
    return bind(root);
  }

  @NonNull
  public static DialogFuelingBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Breaking out of this labeled block jumps to the throw below, and id still holds the last id
    // tried.
    missingId: {
      id = R.id.end_l;
      TextViewMuseo endL = ViewBindings.findChildViewById(rootView, id);
      if (endL == null) {
        break missingId;
      }

      id = R.id.image_fuel;
      ImageView imageFuel = ViewBindings.findChildViewById(rootView, id);
      if (imageFuel == null) {
        break missingId;
      }

      id = R.id.img_varning;
      ImageView imgVarning = ViewBindings.findChildViewById(rootView, id);
      if (imgVarning == null) {
        break missingId;
      }

      // This id and the next keep camelCase names, unlike the snake_case ids around them. The
      // lookup order follows the field names alphabetically, which decides what gets reported. If
      // both pager and tab_layout were missing, only pager would be named, since it is checked
      // first.
      id = R.id.levelCardAmountTextView;
      TextView levelCardAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardAmountTextView == null) {
        break missingId;
      }

      id = R.id.levelCardBarcodeImageView;
      ImageView levelCardBarcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardBarcodeImageView == null) {
        break missingId;
      }

      id = R.id.name_fuel;
      TextViewMuseo nameFuel = ViewBindings.findChildViewById(rootView, id);
      if (nameFuel == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.price_all;
      TextViewMuseoMiddle priceAll = ViewBindings.findChildViewById(rootView, id);
      if (priceAll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.start_l;
      TextViewMuseo startL = ViewBindings.findChildViewById(rootView, id);
      if (startL == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A non-LinearLayout root with a
      // missing child therefore reports the missing id, not a ClassCastException.
      return new DialogFuelingBinding((LinearLayout) rootView, endL, imageFuel, imgVarning,
          levelCardAmountTextView, levelCardBarcodeImageView, nameFuel, pager, priceAll, progress,
          relativeLayout, startL, tabLayout);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the exception
    // text; for example, a missing price_all ends the message with id/price_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
