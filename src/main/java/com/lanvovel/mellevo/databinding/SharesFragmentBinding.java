/*
 * Binds the shares_fragment layout: a LinearLayout root with an included toolbar and a
 * RecyclerView. inflate builds the tree and calls bind. bind first finds the include by id and
 * hands its inner lookups to ToolbarBinding.bind, then finds the RecyclerView. If either is
 * absent, it throws with the missing id's resource name.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharesFragmentBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final ToolbarBinding include;

  @NotNull
  public final RecyclerView rv;

  private SharesFragmentBinding(@NotNull LinearLayout rootView, @NotNull ToolbarBinding include,
      @NotNull RecyclerView rv) {
    this.rootView = rootView;
    this.include = include;
    this.rv = rv;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SharesFragmentBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SharesFragmentBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shares_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same inflated root whether or not it was just added to parent.
    return bind(root);
  }

  @NotNull
  public static SharesFragmentBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View because ToolbarBinding.bind does its own typed
      // lookups. A missing toolbar child throws from ToolbarBinding, not with the message below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new SharesFragmentBinding((LinearLayout) rootView, binding_include, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
