/*
 * Gives typed access to the bonus_history layout under a LinearLayout root. The layout holds a
 * level card block, a tabs view and its container, a scroll view, and a title bar with a back
 * button. Each inflate overload ends in bind, which resolves six children by id in order and
 * constructs the immutable holder only when every one is present.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.ui.common.TabsView1;
import com.lanvovel.mellevo.ui.levelcard.block.LevelCardBlockView;

import ic.android.ui.view.container.ContainerView;

public final class BonusHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * findChildViewById is generic, so a view of another type at this id fails in bind with
   * ClassCastException rather than producing null.
   */
  @NonNull
  public final LevelCardBlockView levelCardBlockView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ContainerView tabsContainerView;

  @NonNull
  public final TabsView1 tabsView;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Called only by bind, once all six views are non-null.
   */
  private BonusHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LevelCardBlockView levelCardBlockView, @NonNull ScrollView scrollView,
      @NonNull ContainerView tabsContainerView, @NonNull TabsView1 tabsView,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.levelCardBlockView = levelCardBlockView;
    this.scrollView = scrollView;
    this.tabsContainerView = tabsContainerView;
    this.tabsView = tabsView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching afterwards keeps root equal to the layout root, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.bonus_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.levelCardBlockView;
      LevelCardBlockView levelCardBlockView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardBlockView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // tabsContainerView and tabsView are separate ids and both are required; either one missing
      // stops the search.
      id = R.id.tabsContainerView;
      ContainerView tabsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainerView == null) {
        break missingId;
      }

      id = R.id.tabsView;
      TabsView1 tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new BonusHistoryBinding((LinearLayout) rootView, backButton, levelCardBlockView,
          scrollView, tabsContainerView, tabsView, titleBar);
    }
    // id holds the first id not found. If only titleBar is missing, all five earlier lookups
    // succeeded and the message names titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
