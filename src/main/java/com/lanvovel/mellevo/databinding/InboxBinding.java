/*
 * Binds the inbox layout, a back ImageView, a FrameLayout, a RecyclerView and the views with IDs
 * no_message_img and no_message_tv, to non-null fields under a ConstraintLayout root. Both inflate
 * overloads hand the inflated root to bind. bind looks up the five children in a fixed order and
 * throws NullPointerException naming the first ID it cannot find; otherwise it builds the binding
 * through the private constructor.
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

public final class InboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backInbox;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView inboxRecycler;

  @NonNull
  public final ImageView noMessageImg;

  /**
   * Typed as android.widget.TextView. The view under no_message_tv must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView noMessageTv;

  /**
   * backInbox and noMessageImg are both ImageView, so their positions here and in the call in bind
   * must stay aligned.
   */
  private InboxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backInbox,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView inboxRecycler,
      @NonNull ImageView noMessageImg, @NonNull TextView noMessageTv) {
    this.rootView = rootView;
    this.backInbox = backInbox;
    this.frameLayout = frameLayout;
    this.inboxRecycler = inboxRecycler;
    this.noMessageImg = noMessageImg;
    this.noMessageTv = noMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. The root is inflated against parent
   * only to get that container's layout parameters.
   */
  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was not found.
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

      // Only the view is located here; no adapter or layout manager is set on the RecyclerView in
      // this class.
      id = R.id.inbox_recycler;
      RecyclerView inboxRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecycler == null) {
        break missingId;
      }

      id = R.id.no_message_img;
      ImageView noMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (noMessageImg == null) {
        break missingId;
      }

      id = R.id.no_message_tv;
      TextView noMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new InboxBinding((ConstraintLayout) rootView, backInbox, frameLayout, inboxRecycler,
          noMessageImg, noMessageTv);
    }
    // For example, a missing inbox_recycler makes this name end with ":id/inbox_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
