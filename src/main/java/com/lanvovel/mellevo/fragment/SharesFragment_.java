/*
 * Extends SharesFragment with view and lifecycle wiring. onCreate makes a per-instance
 * OnViewChangedNotifier current while init_ registers this fragment and fetches the navigation and
 * adapter providers, then puts the previous notifier back. onCreateView keeps the root view.
 * onViewCreated fires the notifier, so onViewChanged looks up the toolbar, toolbar container and
 * list, hooks the click handler, then runs init and bindAdapter. onDestroyView drops those view
 * references, and onResume records a screen-start analytics event. FragmentBuilder_ creates
 * instances that carry the builder's arguments.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanShares_;
import ua.mellevo.platform.analytics.firebase.utils.ScreenName;

import ic.util.analytics.TrackScreenStartKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharesFragment_
  extends SharesFragment
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped before init_ so that registerOnViewChangedListener attaches this
    // fragment to its own notifier. Restoring the returned notifier afterwards leaves any outer
    // notifier as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // There is no root before onCreateView or after onDestroyView, so every lookup in that window
    // returns null instead of failing.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // The shares layout is used only when the superclass returns no view. attachToRoot is false
      // because the fragment framework adds the returned view to the container itself.
      contentView_ = inflater.inflate(R.layout.shares_fragment, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the root and the view fields releases the destroyed hierarchy, since a fragment
    // instance can outlive its view.
    contentView_ = null;
    toolbar = null;
    toolbarContainer = null;
    rv = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    navigation = ProvideBeanNavigation_.getInstance_(getActivity());
    // Both providers are taken from the host activity, so getActivity must already be set when
    // onCreate runs.
    providerBeanAdapter = ProviderBeanShares_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
    // The host activity's layout must contain inbox_btn, because findViewById returning null would
    // make setVisibility throw.
    requireActivity().findViewById(R.id.inbox_btn).setVisibility(View.INVISIBLE);
  }

  public static SharesFragment_.FragmentBuilder_ builder() {
    return new SharesFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    toolbarContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer);
    rv = (RecyclerView) hasViews.internalFindViewById(R.id.rv);
    // root_click_noting is optional: the click handler is attached only when the layout contains
    // that id.
    View view = hasViews.internalFindViewById(R.id.root_click_noting);
    if (view!= null) {
      view.setOnClickListener(v -> {
          clickNoting();
      });
    }
    // init and bindAdapter run only after toolbar, toolbarContainer and rv are assigned, so they
    // see the looked-up views. A field is null if the layout lacks its id.
    init();
    bindAdapter();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The PROMOS screen name is logged on every resume, not only the first, so returning to this
    // screen counts again.
    String screenName = ScreenName.PROMOS.getScreenName();
    TrackScreenStartKt.trackScreenStart(screenName);

  }

  public static class FragmentBuilder_
    extends FragmentBuilder<SharesFragment_.FragmentBuilder_, SharesFragment>
  {


    @Override
    public SharesFragment build() {
      // The builder creates the subclass so the wiring above applies, but returns it typed as
      // SharesFragment.
      SharesFragment_ fragment_ = new SharesFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
