/*
 * Binds the lottery_list layout, whose root is a ConstraintLayout, to typed references for six
 * children found by id. inflate builds the view tree and hands it to bind. bind looks up each
 * child in a fixed order and builds the binding only when all six are found. Otherwise it throws
 * with the name of the first id it could not find. Every field is final and set once in the
 * private constructor, so a binding always refers to the one tree it was built from.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class LotteryListBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backInbox;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView lotteryRecycler;

  @NonNull
  public final ImageView noLotteryImg;

  @NonNull
  public final TextView noLotteryTv;

  @NonNull
  public final TextView toolbarTv;

  private LotteryListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backInbox,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView lotteryRecycler,
      @NonNull ImageView noLotteryImg, @NonNull TextView noLotteryTv,
      @NonNull TextView toolbarTv) {
    this.rootView = rootView;
    this.backInbox = backInbox;
    this.frameLayout = frameLayout;
    this.lotteryRecycler = lotteryRecycler;
    this.noLotteryImg = noLotteryImg;
    this.noLotteryTv = noLotteryTv;
    this.toolbarTv = toolbarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters. Attaching is done by hand below according to the flag, which means a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lottery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back_inbox;
      ImageView backInbox = ViewBindings.findChildViewById(rootView, id);
      if (backInbox == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.lottery_recycler;
      RecyclerView lotteryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecycler == null) {
        break missingId;
      }

      id = R.id.no_lottery_img;
      ImageView noLotteryImg = ViewBindings.findChildViewById(rootView, id);
      if (noLotteryImg == null) {
        break missingId;
      }

      id = R.id.no_lottery_tv;
      TextView noLotteryTv = ViewBindings.findChildViewById(rootView, id);
      if (noLotteryTv == null) {
        break missingId;
      }

      id = R.id.toolbar_tv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LotteryListBinding((ConstraintLayout) rootView, backInbox, frameLayout,
          lotteryRecycler, noLotteryImg, noLotteryTv, toolbarTv);
    }
    // id still holds the lookup that failed. For example, if back_inbox is found but frameLayout
    // is not, the message carries the resource name of R.id.frameLayout, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
