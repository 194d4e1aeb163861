/*
 * Runs a splash screen on BaseFragment using the same notifier pattern. onCreate makes this
 * fragment's notifier current while init_ registers it and fetches the navigation provider.
 * onCreateView keeps the fragment_splash root view. onViewCreated fires the notifier, so
 * onViewChanged fills the toolbar fields and hooks the click handler. onDestroyView clears those
 * references again, and builder() creates instances that carry the builder's arguments.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.fragment.core.BaseFragment;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashFragment
  extends BaseFragment
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier returned here is restored after super.onCreate, so registration affects only
    // this fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // A null root means no view exists yet or it was destroyed, so lookups return null rather than
    // searching a stale hierarchy.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // fragment_splash is inflated only when BaseFragment.onCreateView returns null. It is not
      // attached to the container because the framework attaches the returned view.
      contentView_ = inflater.inflate(R.layout.fragment_splash, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only the view references are cleared here. navigation is not a view, so it stays set for the
    // fragment's whole life.
    contentView_ = null;
    toolbar = null;
    toolbarContainer = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // navigation comes from the host activity, so the fragment must be attached before onCreate.
    navigation = ProvideBeanNavigation_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notifier fires after super.onViewCreated, so BaseFragment's handling runs before the
    // view fields are assigned.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SplashFragment.FragmentBuilder_ builder() {
    return new SplashFragment.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    toolbarContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer);
    // The click handler is attached only if root_click_noting exists in the splash layout. Unlike
    // the shares screen, no init step follows the lookups.
    View view = hasViews.internalFindViewById(R.id.root_click_noting);
    if (view!= null) {
      view.setOnClickListener(v -> {
          clickNoting();
      });
    }
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<SplashFragment.FragmentBuilder_, SplashFragment>
  {


    @Override
    public SplashFragment build() {
      // The builder creates SplashFragment directly and passes it the builder's argument bundle.
      SplashFragment fragment_ = new SplashFragment();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
