/*
 * Binds the pay_coffee_fragment layout: a RelativeLayout root holding coffee details, a divider
 * view, a pay button and an included toolbar. inflate creates the root and hands it to bind, which
 * looks up nine children by id in declaration order. The included toolbar is found as a plain View
 * and wrapped by ToolbarBinding.bind, so this holder exposes a nested binding rather than the
 * included view. The first missing id stops the lookups and is reported in a NullPointerException.
 */
package com.lanvovel.mellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.MellevoButton;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public final class PayCoffeeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coffeeImage;

  @NonNull
  public final TextViewMuseo coffeeIn;

  @NonNull
  public final TextViewMuseo coffeeMl;

  @NonNull
  public final TextViewMuseoBold coffeePrice;

  @NonNull
  public final RelativeLayout containerCoffee;

  /**
   * Holds the nested binding made from the view with id include, not that view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * Typed as a plain View, so any view class with id line_one is accepted.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final TextViewMuseoMiddle nameCoffee;

  @NonNull
  public final MellevoButton payCoffee;

  private PayCoffeeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coffeeImage, @NonNull TextViewMuseo coffeeIn,
      @NonNull TextViewMuseo coffeeMl, @NonNull TextViewMuseoBold coffeePrice,
      @NonNull RelativeLayout containerCoffee, @NonNull ToolbarBinding include,
      @NonNull View lineOne, @NonNull TextViewMuseoMiddle nameCoffee,
      @NonNull MellevoButton payCoffee) {
    this.rootView = rootView;
    this.coffeeImage = coffeeImage;
    this.coffeeIn = coffeeIn;
    this.coffeeMl = coffeeMl;
    this.coffeePrice = coffeePrice;
    this.containerCoffee = containerCoffee;
    this.include = include;
    this.lineOne = lineOne;
    this.nameCoffee = nameCoffee;
    this.payCoffee = payCoffee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCoffeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCoffeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added below, so the parent must not be null then.
    View root = inflater.inflate(R.layout.pay_coffee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCoffeeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coffee_image;
      ImageView coffeeImage = ViewBindings.findChildViewById(rootView, id);
      if (coffeeImage == null) {
        break missingId;
      }

      id = R.id.coffee_in;
      TextViewMuseo coffeeIn = ViewBindings.findChildViewById(rootView, id);
      if (coffeeIn == null) {
        break missingId;
      }

      id = R.id.coffee_ml;
      TextViewMuseo coffeeMl = ViewBindings.findChildViewById(rootView, id);
      if (coffeeMl == null) {
        break missingId;
      }

      id = R.id.coffee_price;
      TextViewMuseoBold coffeePrice = ViewBindings.findChildViewById(rootView, id);
      if (coffeePrice == null) {
        break missingId;
      }

      id = R.id.container_coffee;
      RelativeLayout containerCoffee = ViewBindings.findChildViewById(rootView, id);
      if (containerCoffee == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View so that it can be given to ToolbarBinding.bind. The null check
      // before that call reports a missing include under its own id.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything ToolbarBinding.bind throws for the included
      // view surfaces before line_one or any later id is checked.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.name_coffee;
      TextViewMuseoMiddle nameCoffee = ViewBindings.findChildViewById(rootView, id);
      if (nameCoffee == null) {
        break missingId;
      }

      id = R.id.pay_coffee;
      MellevoButton payCoffee = ViewBindings.findChildViewById(rootView, id);
      if (payCoffee == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded. The root cast fails if the view
      // passed to bind is not a RelativeLayout.
      return new PayCoffeeFragmentBinding((RelativeLayout) rootView, coffeeImage, coffeeIn,
          coffeeMl, coffeePrice, containerCoffee, binding_include, lineOne, nameCoffee, payCoffee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
