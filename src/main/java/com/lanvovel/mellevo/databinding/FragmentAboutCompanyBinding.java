/*
 * Binds the fragment_about_company layout, a ConstraintLayout root with contact buttons, phone and
 * email text views, a scroll view, a bottom bar and an included toolbar. Both inflate overloads
 * end in bind, which checks twelve ids in field order, wraps the include in a ToolbarBinding and
 * builds the binding only if none is missing. The first absent id stops the lookup and becomes a
 * NullPointerException carrying its resource name.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;

public final class FragmentAboutCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutCompanyMore;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  /**
   * Here company_phone is a TextView, while FaqFragmentBinding binds the same id as a
   * LinearLayout; ids are shared across layouts, but each binding casts to its own layout's type.
   */
  @NonNull
  public final TextView companyPhone;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ToolbarBinding include;

  /**
   * Typed as ConstraintLayout; a layout declaring another class under relativeLayout2 fails the
   * cast in bind.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ScrollView scrollViewCompany;

  @NonNull
  public final TextView tvEmail;

  /**
   * Held as a plain View, so no narrower cast is applied and any widget under view2 binds.
   */
  @NonNull
  public final View view2;

  private FragmentAboutCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutCompanyMore, @NonNull LinearLayout bottomBar,
      @NonNull ImageView btnEmail, @NonNull ImageView btnFacebook, @NonNull ImageView btnInstagram,
      @NonNull TextView companyPhone, @NonNull ImageView imageView3, @NonNull ToolbarBinding include,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ScrollView scrollViewCompany,
      @NonNull TextView tvEmail, @NonNull View view2) {
    this.rootView = rootView;
    this.aboutCompanyMore = aboutCompanyMore;
    this.bottomBar = bottomBar;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.companyPhone = companyPhone;
    this.imageView3 = imageView3;
    this.include = include;
    this.relativeLayout2 = relativeLayout2;
    this.scrollViewCompany = scrollViewCompany;
    this.tvEmail = tvEmail;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_about_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Twelve lookups follow in declaration order; with all present the method returns, otherwise
      // the first null sets id and leaves the block.
      LinearLayout aboutCompanyMore = ViewBindings.findChildViewById(rootView, R.id.about_company_more);
      if (aboutCompanyMore == null) {
        id = R.id.about_company_more;
        break missingId;
      }

      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottomBar);
      if (bottomBar == null) {
        id = R.id.bottomBar;
        break missingId;
      }

      ImageView btnEmail = ViewBindings.findChildViewById(rootView, R.id.btn_email);
      if (btnEmail == null) {
        id = R.id.btn_email;
        break missingId;
      }

      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, R.id.btn_facebook);
      if (btnFacebook == null) {
        id = R.id.btn_facebook;
        break missingId;
      }

      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, R.id.btn_instagram);
      if (btnInstagram == null) {
        id = R.id.btn_instagram;
        break missingId;
      }

      TextView companyPhone = ViewBindings.findChildViewById(rootView, R.id.company_phone);
      if (companyPhone == null) {
        id = R.id.company_phone;
        break missingId;
      }

      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        id = R.id.imageView3;
        break missingId;
      }

      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // The nested toolbar binding is built mid-sequence, so anything it throws comes before
      // relativeLayout2 and the later ids are checked.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout2);
      if (relativeLayout2 == null) {
        id = R.id.relativeLayout2;
        break missingId;
      }

      ScrollView scrollViewCompany = ViewBindings.findChildViewById(rootView, R.id.scroll_view_company);
      if (scrollViewCompany == null) {
        id = R.id.scroll_view_company;
        break missingId;
      }

      TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tv_email);
      if (tvEmail == null) {
        id = R.id.tv_email;
        break missingId;
      }

      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        id = R.id.view2;
        break missingId;
      }

      // Constructor arguments follow field order; binding_include, not the raw include view, fills
      // the include field.
      return new FragmentAboutCompanyBinding((ConstraintLayout) rootView, aboutCompanyMore,
          bottomBar, btnEmail, btnFacebook, btnInstagram, companyPhone, imageView3, binding_include,
          relativeLayout2, scrollViewCompany, tvEmail, view2);
    }
    // For example, a missing tv_email yields "Missing required view with ID: " followed by a name
    // of the form package:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
