/*
 * Holds typed references to the views of radio_fragment: two bold text views, an included toolbar
 * and several image views, found once so callers skip repeated ID searches. inflate builds the
 * tree and hands it to bind, which checks each required ID in field order and then calls the
 * private constructor with the root cast to android.widget.LinearLayout. The included toolbar is
 * the one child stored as its own nested ToolbarBinding rather than as a raw view.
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
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public final class RadioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMuseoBold arSong;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final TextViewMuseoBold nameSong;

  @NonNull
  public final ImageView o1;

  @NonNull
  public final ImageView o2;

  @NonNull
  public final ImageView o3;

  @NonNull
  public final ImageView o4;

  @NonNull
  public final ImageView play;

  private RadioFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextViewMuseoBold arSong,
      @NonNull ToolbarBinding include, @NonNull ImageView mute,
      @NonNull TextViewMuseoBold nameSong, @NonNull ImageView o1, @NonNull ImageView o2,
      @NonNull ImageView o3, @NonNull ImageView o4, @NonNull ImageView play) {
    this.rootView = rootView;
    this.arSong = arSong;
    this.include = include;
    this.mute = mute;
    this.nameSong = nameSong;
    this.o1 = o1;
    this.o2 = o2;
    this.o3 = o3;
    this.o4 = o4;
    this.play = play;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout params; a true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.radio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ar_song;
      TextViewMuseoBold arSong = ViewBindings.findChildViewById(rootView, id);
      if (arSong == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only its presence is checked here; the typed wrapper is
      // made in the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before mute and the later views are looked up, so anything this call throws surfaces
      // ahead of a missing later ID.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.name_song;
      TextViewMuseoBold nameSong = ViewBindings.findChildViewById(rootView, id);
      if (nameSong == null) {
        break missingId;
      }

      id = R.id.o1;
      ImageView o1 = ViewBindings.findChildViewById(rootView, id);
      if (o1 == null) {
        break missingId;
      }

      id = R.id.o2;
      ImageView o2 = ViewBindings.findChildViewById(rootView, id);
      if (o2 == null) {
        break missingId;
      }

      id = R.id.o3;
      ImageView o3 = ViewBindings.findChildViewById(rootView, id);
      if (o3 == null) {
        break missingId;
      }

      id = R.id.o4;
      ImageView o4 = ViewBindings.findChildViewById(rootView, id);
      if (o4 == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The include field receives the nested binding, not the raw included view.
      return new RadioFragmentBinding((LinearLayout) rootView, arSong, binding_include, mute,
          nameSong, o1, o2, o3, o4, play);
    }
    // For example, if ar_song and include are found but mute is absent, id still holds R.id.mute
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
