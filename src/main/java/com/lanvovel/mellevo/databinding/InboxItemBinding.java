/*
 * Binds one inbox_item layout, a ConstraintLayout card with date, title, text, full text, a "new"
 * label, an image and a RoundCornersView, to non-null fields. inflate passes the inflated root to
 * bind. bind takes the card from the root itself and then looks up seven children by ID in order,
 * throwing NullPointerException naming the first missing one. Both rootView and inboxCard end up
 * referring to the same ConstraintLayout object.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.ProportionallyScaledImageView;
import ic.android.ui.view.roundcorners.RoundCornersView;

public final class InboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both, so changes made through either
   * reference show on the card.
   */
  @NonNull
  public final ConstraintLayout inboxCard;

  @NonNull
  public final TextView inboxDate;

  /**
   * Must be a ProportionallyScaledImageView or a subclass in the layout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProportionallyScaledImageView inboxImg;

  @NonNull
  public final TextView inboxNew;

  @NonNull
  public final TextView inboxText;

  @NonNull
  public final TextView inboxTextFull;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final RoundCornersView roundCornersView;

  /**
   * Five TextView parameters sit together (inboxDate, inboxNew, inboxText, inboxTextFull,
   * inboxTitle); their order must match the call in bind, since a swap would still compile.
   */
  private InboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inboxCard, @NonNull TextView inboxDate,
      @NonNull ProportionallyScaledImageView inboxImg, @NonNull TextView inboxNew,
      @NonNull TextView inboxText, @NonNull TextView inboxTextFull, @NonNull TextView inboxTitle,
      @NonNull RoundCornersView roundCornersView) {
    this.rootView = rootView;
    this.inboxCard = inboxCard;
    this.inboxDate = inboxDate;
    this.inboxImg = inboxImg;
    this.inboxNew = inboxNew;
    this.inboxText = inboxText;
    this.inboxTextFull = inboxTextFull;
    this.inboxTitle = inboxTitle;
    this.roundCornersView = roundCornersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachment false gives the root layout parameters for that parent without
   * adding it; attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static InboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root, so it is cast rather than searched for, since findChildViewById
      // looks only below the root. The cast needs no null check, but a root of another class
      // throws ClassCastException before any child is looked up.
      ConstraintLayout inboxCard = (ConstraintLayout) rootView;

      // id is set before each lookup so the error path after the block can name the view that was
      // not found.
      id = R.id.inbox_date;
      TextView inboxDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxDate == null) {
        break missingId;
      }

      id = R.id.inbox_img;
      ProportionallyScaledImageView inboxImg = ViewBindings.findChildViewById(rootView, id);
      if (inboxImg == null) {
        break missingId;
      }

      id = R.id.inbox_new;
      TextView inboxNew = ViewBindings.findChildViewById(rootView, id);
      if (inboxNew == null) {
        break missingId;
      }

      id = R.id.inbox_text;
      TextView inboxText = ViewBindings.findChildViewById(rootView, id);
      if (inboxText == null) {
        break missingId;
      }

      // inbox_text and inbox_text_full are separate views and both are required; a layout with
      // only one of them makes bind throw.
      id = R.id.inbox_text_full;
      TextView inboxTextFull = ViewBindings.findChildViewById(rootView, id);
      if (inboxTextFull == null) {
        break missingId;
      }

      id = R.id.inbox_title;
      TextView inboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxTitle == null) {
        break missingId;
      }

      id = R.id.roundCornersView;
      RoundCornersView roundCornersView = ViewBindings.findChildViewById(rootView, id);
      if (roundCornersView == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object as inboxCard.
      return new InboxItemBinding((ConstraintLayout) rootView, inboxCard, inboxDate, inboxImg,
          inboxNew, inboxText, inboxTextFull, inboxTitle, roundCornersView);
    }
    // For example, a missing inbox_new gives a message ending with ":id/inbox_new".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
