/*
 * Extends StationsFragment with AndroidAnnotations lifecycle wiring. onCreate injects the
 * navigation and stations beans and the optional Station argument, and onCreateView inflates the
 * stations layout. onViewCreated then fires this fragment's own notifier, so onViewChanged binds
 * the toolbar, its container and the RecyclerView, hooks the root click and finally calls init().
 * The static builder packs a Station into the arguments bundle that injectFragmentArguments_ reads
 * back on creation.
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
import com.lanvovel.mellevo.api.models.Station;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanStations_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StationsFragment_
        extends StationsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; only listeners registered while it is the current static notifier
     * receive this fragment's view-changed event.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static final String STATION_ARG = "station";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this fragment's notifier current before init_ makes the registration inside init_
        // land here. Restoring the previous notifier afterwards leaves any outer notifier as it
        // was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so the beans and the station argument are already set when the
        // superclass onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups in onViewChanged
        // only see views of the current layout.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the stations layout only when the superclass supplies no view. It is not
        // attached to the container here; the fragment manager adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.stations_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references keeps the fragment from holding the old view tree after its
        // view is destroyed. onViewChanged binds them again when a new view is created.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        rv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        provideBeanStations = ProvideBeanStations_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer);
        rv = hasViews.internalFindViewById(R.id.rv);
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        // The listener is attached only if the layout has this id; a layout without it simply gets
        // no handling for that click.
        if (view_root_click_noting != null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StationsFragment_.this.clickNoting();
                }
            });
        }
        // Runs last, after every view field above has been bound.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A bundle without the key leaves station unchanged, which is null on a fresh
            // instance. A Parcelable of another type under this key fails the cast.
            if (args.containsKey(STATION_ARG)) {
                station = ((Station) args.getParcelable(STATION_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, StationsFragment> {


        @Override
        public StationsFragment build() {
            StationsFragment_ fragment_ = new StationsFragment_();
            // args is the builder's bundle. As fragment arguments it is restored when the system
            // recreates the fragment, which is why station is passed this way.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ station(Station station) {
            args.putParcelable(STATION_ARG, station);
            return this;
        }
    }
}
