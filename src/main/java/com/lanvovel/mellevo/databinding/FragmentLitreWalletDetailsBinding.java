/*
 * Binds the fragment_litre_wallet_details layout, whose root is a CoordinatorLayout, to typed
 * fields. These mix platform views, a RecyclerView and three custom components from a separate
 * ui_components package. inflate creates the tree and passes its root to bind, which finds seven
 * required children by ID in a fixed order. When all are present, the private constructor stores
 * them; otherwise bind throws NullPointerException with the resource name of the first missing ID.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

import ua.mellevo.ui_components.litrewalletdetails.LitreWalletDetailsCard;
import ua.mellevo.ui_components.litrewalletdetails.MainToolbar;
import ua.mellevo.ui_components.litrewalletdetails.PrimaryButton;

public final class FragmentLitreWalletDetailsBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout, so getRoot returns that type. bind must receive a CoordinatorLayout
   * root, or its final cast fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LitreWalletDetailsCard cdLitreWallet;

  @NonNull
  public final ImageView ivEmptyWallet;

  @NonNull
  public final MainToolbar mtWalletInfo;

  @NonNull
  public final PrimaryButton pbTopUp;

  @NonNull
  public final RecyclerView rvAccountBalance;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvEmptyWallet;

  private FragmentLitreWalletDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LitreWalletDetailsCard cdLitreWallet, @NonNull ImageView ivEmptyWallet,
      @NonNull MainToolbar mtWalletInfo, @NonNull PrimaryButton pbTopUp,
      @NonNull RecyclerView rvAccountBalance, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvEmptyWallet) {
    this.rootView = rootView;
    this.cdLitreWallet = cdLitreWallet;
    this.ivEmptyWallet = ivEmptyWallet;
    this.mtWalletInfo = mtWalletInfo;
    this.pbTopUp = pbTopUp;
    this.rvAccountBalance = rvAccountBalance;
    this.tvAccountBalance = tvAccountBalance;
    this.tvEmptyWallet = tvEmptyWallet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLitreWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLitreWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params on the root but leaves
    // attaching to attachToParent. In that case a non-null parent is needed.
    View root = inflater.inflate(R.layout.fragment_litre_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLitreWalletDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The first null result breaks out with id naming it. If iv_empty_wallet and tv_empty_wallet
    // were both missing, only iv_empty_wallet would be reported.
    missingId: {
      id = R.id.cd_litre_wallet;
      // The component types from ua.mellevo.ui_components must match the layout, or the assignment
      // throws ClassCastException rather than reaching the missing-view path.
      LitreWalletDetailsCard cdLitreWallet = ViewBindings.findChildViewById(rootView, id);
      if (cdLitreWallet == null) {
        break missingId;
      }

      id = R.id.iv_empty_wallet;
      ImageView ivEmptyWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyWallet == null) {
        break missingId;
      }

      // MainToolbar is looked up like any other child here, not wrapped in a nested binding as an
      // include would be.
      id = R.id.mt_wallet_info;
      MainToolbar mtWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (mtWalletInfo == null) {
        break missingId;
      }

      id = R.id.pb_top_up;
      PrimaryButton pbTopUp = ViewBindings.findChildViewById(rootView, id);
      if (pbTopUp == null) {
        break missingId;
      }

      id = R.id.rv_account_balance;
      RecyclerView rvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_empty_wallet;
      TextView tvEmptyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWallet == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a wrong root type surfaces only once every
      // child exists.
      return new FragmentLitreWalletDetailsBinding((CoordinatorLayout) rootView, cdLitreWallet,
          ivEmptyWallet, mtWalletInfo, pbTopUp, rvAccountBalance, tvAccountBalance,
          tvEmptyWallet);
    }
    // getResourceName converts the int ID back into its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
