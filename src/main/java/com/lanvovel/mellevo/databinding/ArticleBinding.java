/*
 * Gives typed access to the article layout: a WebView body, title and date text views, and cover
 * and back images under a LinearLayout root. Both inflate overloads lead into bind, which finds
 * five children by id in a fixed order. bind constructs the holder only after all are found; the
 * first absent id ends the search with a NullPointerException that names it.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.text.TextView;

public final class ArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.webkit.WebView, so callers reach it through the WebView API rather than
   * through a text view's.
   */
  @NonNull
  public final WebView articleBodyTextView;

  @NonNull
  public final TextView articleTitleTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ArticleBinding(@NonNull LinearLayout rootView, @NonNull WebView articleBodyTextView,
      @NonNull TextView articleTitleTextView, @NonNull ImageView backButton,
      @NonNull ImageView coverImageView, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.articleBodyTextView = articleBodyTextView;
    this.articleTitleTextView = articleTitleTextView;
    this.backButton = backButton;
    this.coverImageView = coverImageView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done after inflating so the returned view stays the layout root, which bind
    // casts. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.articleBodyTextView;
      WebView articleBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleBodyTextView == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      TextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      return new ArticleBinding((LinearLayout) rootView, articleBodyTextView, articleTitleTextView,
          backButton, coverImageView, dateTextView);
    }
    // id is the first failed lookup. If coverImageView is missing, the three earlier views were
    // found, dateTextView was never tried, and the message names coverImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
