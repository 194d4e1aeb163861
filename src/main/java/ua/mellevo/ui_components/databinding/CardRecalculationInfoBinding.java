/*
 * Binds four views of the card_recalculation_info layout into a holder: a LinearLayout, an
 * ImageView, a TextView and a plain View. inflate adds the layout's views to the given parent and
 * then binds that parent, so getRoot returns the caller's ViewGroup. bind fails fast with a
 * NullPointerException naming the first missing id.
 */
package ua.mellevo.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.mellevo.ui_components.R;

public final class CardRecalculationInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The lookup result is cast to LinearLayout, so the view at cl_card_recalculation_info must be a
   * LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clCardRecalculationInfo;

  @NonNull
  public final ImageView ivCardRecalculationInfo;

  @NonNull
  public final TextView tvCardRecalculationInfo;

  /**
   * Typed as a plain View, so any widget at v_card_recalculation_info_background satisfies the
   * lookup; only its absence fails.
   */
  @NonNull
  public final View vCardRecalculationInfoBackground;

  private CardRecalculationInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout clCardRecalculationInfo, @NonNull ImageView ivCardRecalculationInfo,
      @NonNull TextView tvCardRecalculationInfo, @NonNull View vCardRecalculationInfoBackground) {
    this.rootView = rootView;
    this.clCardRecalculationInfo = clCardRecalculationInfo;
    this.ivCardRecalculationInfo = ivCardRecalculationInfo;
    this.tvCardRecalculationInfo = tvCardRecalculationInfo;
    this.vCardRecalculationInfoBackground = vCardRecalculationInfoBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecalculationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation because the NonNull annotation does not reject null at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches parent's descendants, so inflation
    // must come first.
    inflater.inflate(R.layout.card_recalculation_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CardRecalculationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_card_recalculation_info;
      LinearLayout clCardRecalculationInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCardRecalculationInfo == null) {
        break missingId;
      }

      id = R.id.iv_card_recalculation_info;
      ImageView ivCardRecalculationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardRecalculationInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_recalculation_info;
      TextView tvCardRecalculationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecalculationInfo == null) {
        break missingId;
      }

      id = R.id.v_card_recalculation_info_background;
      // This is the last lookup. If only this id is missing, the three earlier views are found and
      // then discarded before the throw.
      View vCardRecalculationInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCardRecalculationInfoBackground == null) {
        break missingId;
      }

      return new CardRecalculationInfoBinding(rootView, clCardRecalculationInfo,
          ivCardRecalculationInfo, tvCardRecalculationInfo, vCardRecalculationInfoBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
