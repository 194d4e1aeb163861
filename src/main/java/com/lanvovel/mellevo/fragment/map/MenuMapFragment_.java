/*
 * Subclass of MenuMapFragment that injects its beans and binds its views. onCreate runs init_
 * under this fragment's own notifier, which registers it as the view listener and fetches the
 * navigation and preferences instances. onCreateView supplies the layout and the coupon and menu
 * clicks. onViewCreated then fires onViewChanged, which looks up the toolbar views and the
 * optional click targets. onDestroyView drops every view reference, so lookups made after it
 * return null. builder() creates instances through FragmentBuilder_, which attaches the collected
 * arguments.
 */
package com.lanvovel.mellevo.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsHomeEventKt;
import com.lanvovel.mellevo.navigat.NavigatorManager;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;
import com.lanvovel.mellevo.ui.coupons.CouponsActivity;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuMapFragment_ extends MenuMapFragment
    implements HasViews, OnViewChangedListener {

  public static final Companion Companion = new Companion();

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // The static registerOnViewChangedListener call in init_ attaches to whichever notifier is
    // current. Swapping in this fragment's notifier makes that call bind here. Restoring the
    // previous notifier afterwards leaves any outer notifier unchanged.
    final OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(final int id) {
    // Null before onCreateView and after onDestroyView, so lookups then yield null; onViewChanged
    // checks the optional views for this.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates the layout only when the superclass supplies no view. attachToRoot is false because
    // the fragment manager adds the returned view to the container itself.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.menu_map_fragment, container,
          false);
    }
    final MenuMapFragment_ fragment_ = this;
    contentView_.findViewById(R.id.coupons_button)
            .setOnClickListener(view -> {
              LogAnalyticsHomeEventKt.logAnalyticsHomeVouchersEvent();
              CouponsActivity.Companion.start(fragment_.requireActivity());
            });
    // Each click creates a new NavigatorManager and asks it to move the main screen to the menu
    // fragment.
    contentView_.findViewById(R.id.menu).setOnClickListener((v) -> {
      (new NavigatorManager()).getManagerMain(fragment_.getBaseActivity()).moveFragmentTo(ResourceManager.MENU_FRAGMENT);

    });
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears these so the fragment holds no views once its view is gone; onViewChanged fills them
    // again on the next onViewCreated.
    contentView_ = null;
    toolbar = null;
    toolbarContainer = null;
  }

  private void init_(final Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    navigation = ProvideBeanNavigation_.getInstance_(getActivity());
    preferencesBean = PreferencesBean_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return Companion.builder();
  }

  @Override
  public void onViewChanged(final HasViews hasViews) {
    toolbar = hasViews.internalFindViewById(R.id.toolbar);
    toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer);
    View rootClickNoting = hasViews.internalFindViewById(R.id.root_click_noting);
    View qrView = hasViews.internalFindViewById(R.id.qr_type);
    // Both click targets may be absent from the layout, so a listener is set only when the view is
    // found.
    if (rootClickNoting != null) {
      rootClickNoting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          clickNoting();
        }
      });
    }
    if (qrView != null) {
      qrView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          LogAnalyticsHomeEventKt.logAnalyticsHomeMellevoPayEvent();
          setClickQr();
        }
      });
    }
  }

  public static final class Companion {

    private Companion() {}

    public FragmentBuilder_ builder() {
      return new FragmentBuilder_();
    }
  }

  public static final class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MenuMapFragment> {

    @Override
    public MenuMapFragment build() {
      // Always builds the concrete subclass, so the injection and binding above take part, while
      // it is returned as MenuMapFragment.
      final MenuMapFragment_ fragment_ = new MenuMapFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
