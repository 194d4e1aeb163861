/*
 * Binds the ll_button_primary LinearLayout and the tv_button_main TextView of the button_primary
 * layout. inflate adds the layout's views into the given parent and binds against that parent, so
 * getRoot returns the caller's ViewGroup. bind looks up both ids below its root and throws a
 * NullPointerException naming the first one that is missing.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.ui_components.R;

public final class ButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llButtonPrimary;

  @NonNull
  public final TextView tvButtonMain;

  private ButtonPrimaryBinding(@NonNull View rootView, @NonNull LinearLayout llButtonPrimary,
      @NonNull TextView tvButtonMain) {
    this.rootView = rootView;
    this.llButtonPrimary = llButtonPrimary;
    this.tvButtonMain = tvButtonMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views must be inside parent before bind runs. If parent already holds views with these
    // ids, the lookups may return those instead of the newly added ones.
    inflater.inflate(R.layout.button_primary, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonPrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_button_primary;
      LinearLayout llButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (llButtonPrimary == null) {
        break missingId;
      }

      id = R.id.tv_button_main;
      TextView tvButtonMain = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonMain == null) {
        break missingId;
      }

      return new ButtonPrimaryBinding(rootView, llButtonPrimary, tvButtonMain);
    }
    // Reached only through a break, with id holding the first absent view. For example, it is
    // tv_button_main when the LinearLayout was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
