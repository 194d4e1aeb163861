/*
 * Binds the scard_info layout: a LinearLayout root holding back and history image buttons, a
 * full-name TextView, a TabsView1 and a ContainerView, all exposed as typed final fields. Both
 * inflate overloads build the tree from R.layout.scard_info and pass its root to bind. bind finds
 * all five children once and throws if any is absent. bind can also take a root that was inflated
 * elsewhere.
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
import com.lanvovel.mellevo.ui.common.TabsView1;

import ic.android.ui.view.container.ContainerView;
import ic.android.ui.view.layout.linear.LinearLayout;

@SuppressWarnings("all")
public final class ScardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ContainerView tabContainerView;

  @NonNull
  public final TabsView1 tabsView;

  /**
   * Private, so the only way to get an instance is through bind, after all five lookups have
   * succeeded.
   */
  private ScardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView fullNameTextView, @NonNull ImageView historyButton,
      @NonNull ContainerView tabContainerView, @NonNull TabsView1 tabsView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fullNameTextView = fullNameTextView;
    this.historyButton = historyButton;
    this.tabContainerView = tabContainerView;
    this.tabsView = tabsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays outside any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it, leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.scard_info, parent, false);
    // A true flag needs a non-null parent, or the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScardInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each search, so breaking out leaves it naming the first child not found; a
    // successful run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.historyButton;
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.tabContainerView;
      ContainerView tabContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerView == null) {
        break missingId;
      }

      id = R.id.tabsView;
      TabsView1 tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not this
      // LinearLayout type.
      return new ScardInfoBinding((LinearLayout) rootView, backButton, fullNameTextView,
          historyButton, tabContainerView, tabsView);
    }
    // getResourceName returns the full package:type/entry name, so a missing history button yields
    // a message ending in id/historyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
