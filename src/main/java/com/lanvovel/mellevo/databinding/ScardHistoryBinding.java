/*
 * Binds the scard_history layout: back and info buttons, a name text, an empty-state layout, a
 * list container inside a vertical scroll view, and a load-next-portion control with normal and
 * waiting layouts plus a range text. The views mix platform widgets with the project's ic.android
 * view classes, and the field types must match the classes used in the layout. inflate builds the
 * tree and bind looks up all ten children in field order, casting the root to the ic LinearLayout.
 * Construction fails on the first missing child, so every returned instance has all fields set.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.layout.frame.FrameLayout;
import ic.android.ui.view.layout.linear.LinearLayout;
import ic.android.ui.view.scroll.VerticalScrollView;

public final class ScardHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Uses the ic LinearLayout class imported at the top, not android.widget.LinearLayout.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Platform TextView, unlike nextPortionFromToTextView, which uses the project's own TextView
   * class.
   */
  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final FrameLayout loadNextPortionButton;

  @NonNull
  public final LinearLayout loadNextPortionButtonNormalLayout;

  @NonNull
  public final FrameLayout loadNextPortionWaitingLayout;

  /**
   * Written fully qualified because the simple name TextView already refers to the platform widget
   * in this file.
   */
  @NonNull
  public final ic.android.ui.view.text.TextView nextPortionFromToTextView;

  @NonNull
  public final VerticalScrollView scrollView;

  /**
   * Private so that instances come only from bind, once all ten children have been found.
   */
  private ScardHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout emptyLayout, @NonNull TextView fullNameTextView,
      @NonNull ImageView infoButton, @NonNull LinearLayout listView,
      @NonNull FrameLayout loadNextPortionButton,
      @NonNull LinearLayout loadNextPortionButtonNormalLayout,
      @NonNull FrameLayout loadNextPortionWaitingLayout,
      @NonNull ic.android.ui.view.text.TextView nextPortionFromToTextView,
      @NonNull VerticalScrollView scrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.fullNameTextView = fullNameTextView;
    this.infoButton = infoButton;
    this.listView = listView;
    this.loadNextPortionButton = loadNextPortionButton;
    this.loadNextPortionButtonNormalLayout = loadNextPortionButtonNormalLayout;
    this.loadNextPortionWaitingLayout = loadNextPortionWaitingLayout;
    this.nextPortionFromToTextView = nextPortionFromToTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.scard_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.listView;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadNextPortionButton;
      FrameLayout loadNextPortionButton = ViewBindings.findChildViewById(rootView, id);
      if (loadNextPortionButton == null) {
        break missingId;
      }

      id = R.id.loadNextPortionButtonNormalLayout;
      // The inferred type means a view with this ID that is not the ic LinearLayout throws
      // ClassCastException here instead of returning null.
      LinearLayout loadNextPortionButtonNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadNextPortionButtonNormalLayout == null) {
        break missingId;
      }

      id = R.id.loadNextPortionWaitingLayout;
      FrameLayout loadNextPortionWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadNextPortionWaitingLayout == null) {
        break missingId;
      }

      id = R.id.nextPortionFromToTextView;
      // Type is inferred from the fully qualified declaration, so a platform TextView with this ID
      // would fail the cast.
      ic.android.ui.view.text.TextView nextPortionFromToTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextPortionFromToTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      VerticalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be the ic LinearLayout; any other root
      // throws ClassCastException.
      return new ScardHistoryBinding((LinearLayout) rootView, backButton, emptyLayout,
          fullNameTextView, infoButton, listView, loadNextPortionButton,
          loadNextPortionButtonNormalLayout, loadNextPortionWaitingLayout, nextPortionFromToTextView,
          scrollView);
    }
    // For example, if the first four views exist but listView does not, id is still R.id.listView
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
