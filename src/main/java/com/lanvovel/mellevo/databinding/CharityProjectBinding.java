/*
 * Wraps the charity_project layout, a LinearLayout root with a back button, a title bar and a
 * ContainerView from ic.android. inflate builds the tree and passes it to bind. bind resolves the
 * three children by ID in order and either returns a binding with all fields set or throws, naming
 * the first ID not found.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ic.android.ui.view.container.ContainerView;

public final class CharityProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as ContainerView, so the element with this ID must be that class or a subclass, or the
   * cast in bind throws.
   */
  @NonNull
  public final ContainerView charityProjectContainerView;

  @NonNull
  public final FrameLayout titleBar;

  private CharityProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ContainerView charityProjectContainerView, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.charityProjectContainerView = charityProjectContainerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the explicit addView attaches the root
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CharityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charity_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Order matters for the message: backButton is checked before charityProjectContainerView and
    // titleBar, so it is reported first when several are absent.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.charityProjectContainerView;
      ContainerView charityProjectContainerView = ViewBindings.findChildViewById(rootView, id);
      if (charityProjectContainerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new CharityProjectBinding((LinearLayout) rootView, backButton,
          charityProjectContainerView, titleBar);
    }
    // id keeps the value set just before the failing lookup, so its resource name identifies the
    // missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
