/*
 * Binds the charity screen. Its FrameLayout root holds a title bar, close, info and logo
 * ImageViews, a ScrollView, a CharityItemsContainer, and a placeholder bound through
 * CharityItemsPlaceholderBinding. inflate loads R.layout.charity and calls bind. bind resolves the
 * children in declaration order and binds the placeholder view as soon as it is found. The
 * returned object holds final references to all of these, or bind throws naming the first missing
 * id.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.charity.CharityItemsContainer;

public final class CharityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final CharityItemsContainer itemsContainer;

  @NonNull
  public final ImageView logoView;

  /**
   * This field holds the binding built from the view with id placeholder, not the view itself.
   */
  @NonNull
  public final CharityItemsPlaceholderBinding placeholder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout titleBar;

  private CharityBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView infoButton, @NonNull CharityItemsContainer itemsContainer,
      @NonNull ImageView logoView, @NonNull CharityItemsPlaceholderBinding placeholder,
      @NonNull ScrollView scrollView, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.itemsContainer = itemsContainer;
    this.logoView = logoView;
    this.placeholder = placeholder;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static CharityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In this layout closeButton is an ImageView. The same id in CertsInfoPopupBinding is bound
      // as a TextView, because each lookup depends on the layout being searched.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      CharityItemsContainer itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // The view is fetched as a plain View, because it is handed to
      // CharityItemsPlaceholderBinding.bind on the next line rather than stored directly.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // This runs before scrollView and titleBar are checked. Any exception thrown by this call
      // leaves bind immediately and never reaches the message built below.
      CharityItemsPlaceholderBinding binding_placeholder = CharityItemsPlaceholderBinding.bind(placeholder);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The constructor receives binding_placeholder, not the raw placeholder view. The root cast
      // to FrameLayout comes last, after all seven lookups succeed.
      return new CharityBinding((FrameLayout) rootView, closeButton, infoButton, itemsContainer,
          logoView, binding_placeholder, scrollView, titleBar);
    }
    // Example: if closeButton and infoButton are found but itemsContainer is not, id is
    // R.id.itemsContainer here. The message names itemsContainer, and logoView, placeholder,
    // scrollView and titleBar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
