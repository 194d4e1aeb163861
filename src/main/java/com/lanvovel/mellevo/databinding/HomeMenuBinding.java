/*
 * Binds the views of the home_menu layout to typed, non-null fields so callers can reach the
 * menu's buttons, sheet rows and screening views without repeated lookups. Both inflate overloads
 * build the view tree and hand its root to bind. bind finds each of 23 child views by resource ID
 * in a fixed order and stops at the first one that is absent. Only when every lookup succeeds is
 * the private constructor called, so an instance never holds a null field; otherwise bind throws
 * with the resource name of the missing ID.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.screening.ScreeningView;
import ic.android.ui.view.text.TextView;

/**
 * Holds view references only and keeps no other state; every field points into the same tree whose
 * root getRoot returns.
 */
public final class HomeMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout; bind casts the passed view to
   * this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aboutButton;

  @NonNull
  public final ScreeningView backgroundView;

  @NonNull
  public final LinearLayout charityButton;

  /**
   * Typed as the ic.android TextView, not android.widget.TextView. The layout must hold that class
   * or a subclass under closeTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final LinearLayout faqButton;

  @NonNull
  public final LinearLayout marketButton;

  @NonNull
  public final LinearLayout menuButton;

  /**
   * The three icon elements and the separator are plain View fields, so any view class under those
   * IDs is accepted.
   */
  @NonNull
  public final View menuButtonIconElement1;

  @NonNull
  public final View menuButtonIconElement2;

  @NonNull
  public final View menuButtonIconElement3;

  @NonNull
  public final FrameLayout menuButtonIconView;

  @NonNull
  public final TextView menuTextView;

  @NonNull
  public final LinearLayout promosButton;

  @NonNull
  public final LinearLayout radioButton;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final LinearLayout sheetRow1;

  @NonNull
  public final LinearLayout sheetRow2;

  @NonNull
  public final LinearLayout sheetRow3;

  @NonNull
  public final ScreeningView sheetScreeningView;

  @NonNull
  public final LinearLayout mellevoPayButton;

  @NonNull
  public final LinearLayout stationsMapButton;

  @NonNull
  public final LinearLayout walletButton;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null. Argument order must match the call at the end of bind: many neighbouring parameters
   * share the type LinearLayout, so a swap would still compile and silently bind the wrong
   * buttons.
   */
  private HomeMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aboutButton,
      @NonNull ScreeningView backgroundView, @NonNull LinearLayout charityButton,
      @NonNull TextView closeTextView, @NonNull LinearLayout faqButton,
      @NonNull LinearLayout marketButton, @NonNull LinearLayout menuButton,
      @NonNull View menuButtonIconElement1, @NonNull View menuButtonIconElement2,
      @NonNull View menuButtonIconElement3, @NonNull FrameLayout menuButtonIconView,
      @NonNull TextView menuTextView, @NonNull LinearLayout promosButton,
      @NonNull LinearLayout radioButton, @NonNull View separator, @NonNull FrameLayout sheet,
      @NonNull LinearLayout sheetRow1, @NonNull LinearLayout sheetRow2,
      @NonNull LinearLayout sheetRow3, @NonNull ScreeningView sheetScreeningView,
      @NonNull LinearLayout mellevoPayButton, @NonNull LinearLayout stationsMapButton,
      @NonNull LinearLayout walletButton) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.backgroundView = backgroundView;
    this.charityButton = charityButton;
    this.closeTextView = closeTextView;
    this.faqButton = faqButton;
    this.marketButton = marketButton;
    this.menuButton = menuButton;
    this.menuButtonIconElement1 = menuButtonIconElement1;
    this.menuButtonIconElement2 = menuButtonIconElement2;
    this.menuButtonIconElement3 = menuButtonIconElement3;
    this.menuButtonIconView = menuButtonIconView;
    this.menuTextView = menuTextView;
    this.promosButton = promosButton;
    this.radioButton = radioButton;
    this.separator = separator;
    this.sheet = sheet;
    this.sheetRow1 = sheetRow1;
    this.sheetRow2 = sheetRow2;
    this.sheetRow3 = sheetRow3;
    this.sheetScreeningView = sheetScreeningView;
    this.mellevoPayButton = mellevoPayButton;
    this.stationsMapButton = stationsMapButton;
    this.walletButton = walletButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container.
    // Attachment is always false here, so inflate returns the layout root itself rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a FrameLayout with every ID listed below
   * somewhere beneath it.
   */
  @NonNull
  public static HomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with a single break. Control
    // cannot fall off the end of the block, because the block ends in a return.
    missingId: {
      // id is set before each lookup so that, on break, it still names the view that was not
      // found.
      id = R.id.aboutButton;
      // findChildViewById looks below the root. Its generic result is checked against LinearLayout
      // at this assignment, so a view of another class under this ID throws ClassCastException
      // rather than yielding null.
      LinearLayout aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ScreeningView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Some IDs use underscores (charity_button, market_button, wallet_button) while the fields
      // are camel case. Renaming an ID in the layout means changing the R.id reference here, not
      // the field name.
      id = R.id.charity_button;
      LinearLayout charityButton = ViewBindings.findChildViewById(rootView, id);
      if (charityButton == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.faqButton;
      LinearLayout faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.market_button;
      LinearLayout marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      LinearLayout menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menuButtonIconElement1;
      View menuButtonIconElement1 = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonIconElement1 == null) {
        break missingId;
      }

      id = R.id.menuButtonIconElement2;
      View menuButtonIconElement2 = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonIconElement2 == null) {
        break missingId;
      }

      id = R.id.menuButtonIconElement3;
      View menuButtonIconElement3 = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonIconElement3 == null) {
        break missingId;
      }

      id = R.id.menuButtonIconView;
      FrameLayout menuButtonIconView = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonIconView == null) {
        break missingId;
      }

      id = R.id.menuTextView;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      id = R.id.promosButton;
      LinearLayout promosButton = ViewBindings.findChildViewById(rootView, id);
      if (promosButton == null) {
        break missingId;
      }

      id = R.id.radioButton;
      LinearLayout radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.sheetRow1;
      LinearLayout sheetRow1 = ViewBindings.findChildViewById(rootView, id);
      if (sheetRow1 == null) {
        break missingId;
      }

      id = R.id.sheetRow2;
      LinearLayout sheetRow2 = ViewBindings.findChildViewById(rootView, id);
      if (sheetRow2 == null) {
        break missingId;
      }

      id = R.id.sheetRow3;
      LinearLayout sheetRow3 = ViewBindings.findChildViewById(rootView, id);
      if (sheetRow3 == null) {
        break missingId;
      }

      id = R.id.sheetScreeningView;
      ScreeningView sheetScreeningView = ViewBindings.findChildViewById(rootView, id);
      if (sheetScreeningView == null) {
        break missingId;
      }

      id = R.id.mellevoPayButton;
      LinearLayout mellevoPayButton = ViewBindings.findChildViewById(rootView, id);
      if (mellevoPayButton == null) {
        break missingId;
      }

      id = R.id.stationsMapButton;
      LinearLayout stationsMapButton = ViewBindings.findChildViewById(rootView, id);
      if (stationsMapButton == null) {
        break missingId;
      }

      id = R.id.wallet_button;
      LinearLayout walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast still throws
      // ClassCastException if the root is not a FrameLayout.
      return new HomeMenuBinding((FrameLayout) rootView, aboutButton, backgroundView, charityButton,
          closeTextView, faqButton, marketButton, menuButton, menuButtonIconElement1,
          menuButtonIconElement2, menuButtonIconElement3, menuButtonIconView, menuTextView,
          promosButton, radioButton, separator, sheet, sheetRow1, sheetRow2, sheetRow3,
          sheetScreeningView, mellevoPayButton, stationsMapButton, walletButton);
    }
    // Turns the integer ID of the failed lookup into its full resource name; for example, a
    // missing charity_button gives a name ending in ":id/charity_button".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and the lookup order decides which view
    // is named. If both aboutButton and walletButton are absent, only aboutButton is reported,
    // since its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
