/*
 * Binds the market_main layout. inflate builds the view tree and hands it to bind. bind finds six
 * child views by id (three ImageViews, a ContainerView, a TabsView1 and a LinearLayout) and stores
 * them with the root in final fields. Because bind throws at the first missing id, every field of
 * a returned binding is non-null.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.common.TabsView1;

import ic.android.ui.view.container.ContainerView;

public final class MarketMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ContainerView marketMainContainerView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TabsView1 tabsView;

  @NonNull
  public final LinearLayout titleBar;

  private MarketMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView infoButton, @NonNull ContainerView marketMainContainerView,
      @NonNull ImageView searchButton, @NonNull TabsView1 tabsView,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.infoButton = infoButton;
    this.marketMainContainerView = marketMainContainerView;
    this.searchButton = searchButton;
    this.tabsView = tabsView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching it. Attaching is done explicitly on the next step, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.market_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call. id is updated before
    // each search, so after a break it holds the id that was not found. For example, if backButton
    // and infoButton resolve but marketMainContainerView does not, the message names
    // marketMainContainerView and the later ids are never searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.marketMainContainerView;
      ContainerView marketMainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (marketMainContainerView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tabsView;
      TabsView1 tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new MarketMainBinding((LinearLayout) rootView, backButton, infoButton,
          marketMainContainerView, searchButton, tabsView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
