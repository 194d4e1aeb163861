/*
 * A base class for navigation managers that holds the host activity and, optionally, a fragment,
 * and builds toolbars inside the fragment's toolbarContainer. initToolbar(String) builds one fixed
 * back-and-title bar. initToolbar(int, int...) picks a layout from a ResourceManager.ToolBarId
 * value, fills its texts from textsId and wires its buttons to the fragment's backPressed,
 * clickToToolbarSettings or navigation to the main activity. In both methods the container's old
 * content is replaced, never appended to.
 */
package com.lanvovel.mellevo.navigat.activity.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.fragment.FAQFragment;
import com.lanvovel.mellevo.fragment.MenuFragment;
import com.lanvovel.mellevo.fragment.QRTypeFragment;
import com.lanvovel.mellevo.fragment.RegistrationNumberRegistrationFragment;
import com.lanvovel.mellevo.fragment.RegistrationSMSCodeRegistrationFragment;
import com.lanvovel.mellevo.fragment.RegistrationUserInfoFragment;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsFaqEventKt;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsMenuEventKt;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsRegisterPhoneFirstStepEventKt;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsRegisterPhoneSecondStepEventKt;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsRegisterUserEventKt;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsMellevoPayScanEventKt;
import com.lanvovel.mellevo.navigat.NavigatorManager;
import com.lanvovel.mellevo.navigat.core.Manager;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

public abstract class BaseActivityManager implements Manager {
    /**
     * baseFragment is null when the activity-only constructor is used, so both initToolbar methods
     * need the two-argument constructor.
     */
    protected BaseFragment baseFragment;
    protected BaseActivity activity;

    public BaseActivityManager(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivityManager(BaseActivity activity, BaseFragment baseFragment) {
        this.activity = activity;
        this.baseFragment = baseFragment;
    }

    public void initToolbar(String text) {
        RelativeLayout toolbarContainer = baseFragment.toolbarContainer;
        // A fragment whose layout has no toolbar container makes this a silent no-op.
        if (toolbarContainer == null) return;

        View view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_back_find, toolbarContainer, false);
        ((TextView) view.findViewById(R.id.toolbar_text)).setText(text);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> baseFragment.backPressed());
        // The shared layout has a search control, and it is hidden because this toolbar offers
        // only back and title.
        view.findViewById(R.id.find).setVisibility(View.GONE);
        // The container is emptied before adding, so repeated calls replace the toolbar instead of
        // stacking copies.
        toolbarContainer.removeAllViews();
        toolbarContainer.addView(view);
    }

    @Override
    public void initToolbar(int idToolBar, int... textsId) {
        // The guard covers every case, including NONE, so nothing is inflated or cleared for a
        // fragment without a container.
        if (baseFragment.toolbarContainer == null) return;

        View view = null;
        switch (idToolBar) {
            case ResourceManager.ToolBarId.NONE:
                baseFragment.toolbarContainer.removeAllViews();
                // NONE returns right after clearing, so the shared tail below never adds a view
                // for it.
                return;

            case ResourceManager.ToolBarId.SIMPLE:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple, baseFragment.toolbarContainer, false);

                baseFragment.toolbarContainer.removeAllViews();
                // Only SIMPLE sets a white background, and it returns early because it has already
                // added its view. Other cases keep whatever background the container had before.
                baseFragment.toolbarContainer.setBackgroundColor(baseFragment.getResources().getColor(R.color.white));
                baseFragment.toolbarContainer.addView(view);
                return;

            case ResourceManager.ToolBarId.SIMPLE_BACK:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_back, baseFragment.toolbarContainer, false);
                view.findViewById(R.id.back_btn).setOnClickListener(v ->
                {
                    // The registration step is checked at click time by the fragment's type, and
                    // the matching analytics event is logged before backPressed runs.
                    if (baseFragment instanceof RegistrationNumberRegistrationFragment) {
                        LogAnalyticsRegisterPhoneFirstStepEventKt.logAnalyticsRegisterPhoneFirstStepBackEvent();
                    } else if (baseFragment instanceof RegistrationSMSCodeRegistrationFragment) {
                        LogAnalyticsRegisterPhoneSecondStepEventKt.logAnalyticsRegisterPhoneSecondStepBackEvent();
                    }
                    baseFragment.backPressed();
                });
                break;

            case ResourceManager.ToolBarId.SIMPLE_MISS:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_miss, baseFragment.toolbarContainer, false);
                // Skip leaves the flow by moving to the main activity through a fresh navigation
                // manager, not by going back.
                view.findViewById(R.id.tv_miss).setOnClickListener(v ->
                        new NavigatorManager().getManagerMain(activity).moveFragmentTo(ResourceManager.MAIN_ACTIVITY));
                break;

            case ResourceManager.ToolBarId.SIMPLE_BACK_CANCEL:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_back_cancel, baseFragment.toolbarContainer, false);
                view.findViewById(R.id.tv_cancel).setOnClickListener(v ->
                {
                    // Cancel logs an event only for RegistrationUserInfoFragment. Every fragment's
                    // cancel then moves to the main activity.
                    if (baseFragment instanceof RegistrationUserInfoFragment) {
                        LogAnalyticsRegisterUserEventKt.logAnalyticsRegisterUserCancelEvent();
                    }
                    new NavigatorManager().getManagerMain(activity).moveFragmentTo(ResourceManager.MAIN_ACTIVITY);
                });
                break;

            case ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_textview, baseFragment.toolbarContainer, false);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text)).setText(textsId[0]);
                view.findViewById(R.id.back_btn).setOnClickListener(v -> {
                    if (baseFragment instanceof QRTypeFragment) {
                        LogAnalyticsMellevoPayScanEventKt.logAnalyticsMellevoPayScanCloseEvent();
                    } else if (baseFragment instanceof FAQFragment) {
                        LogAnalyticsFaqEventKt.logAnalyticsFaqBackEvent();
                    }
                    baseFragment.backPressed();
                });
                break;

            case ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_textview_reset, baseFragment.toolbarContainer, false);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text)).setText(textsId[0]);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text_second)).setText(textsId[1]);
                view.findViewById(R.id.back_btn).setOnClickListener(v -> baseFragment.backPressed());
                // Here the second text acts as a settings action. SIMPLE_TEXT_VIEW_CANCEL uses the
                // same layout but makes that text go back instead.
                view.findViewById(R.id.toolbar_text_second).setOnClickListener(v -> baseFragment.clickToToolbarSettings());
                break;

            case ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_CANCEL:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_textview_reset, baseFragment.toolbarContainer, false);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text)).setText(textsId[0]);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text_second)).setText(textsId[1]);
                view.findViewById(R.id.back_btn).setOnClickListener(v -> baseFragment.backPressed());
                view.findViewById(R.id.toolbar_text_second).setOnClickListener(v -> baseFragment.backPressed());
                break;

            case ResourceManager.ToolBarId.SIMPLE_MISS_ON_BOARD:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_miss, baseFragment.toolbarContainer, false);
                // Same layout as SIMPLE_MISS, but skip calls the fragment's clickToToolbarSettings
                // instead of navigating to the main activity.
                view.findViewById(R.id.tv_miss).setOnClickListener(v -> baseFragment.clickToToolbarSettings());
                break;

            case ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_NO_BG:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_textview_no_bg, baseFragment.toolbarContainer, false);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text)).setText(textsId[0]);
                view.findViewById(R.id.back_btn).setOnClickListener(v -> baseFragment.backPressed());
                // Both back_btn and tv_miss go back, so either control closes the screen.
                view.findViewById(R.id.tv_miss).setOnClickListener(v -> baseFragment.backPressed());
                break;

            case ResourceManager.ToolBarId.SIMPLE_TEXT_WITH_FAQ:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_with_faq, baseFragment.toolbarContainer, false);
                view.findViewById(R.id.faq).setOnClickListener(v -> {
                    // The FAQ button logs a menu event only when the fragment is MenuFragment. It
                    // always calls clickToToolbarSettings.
                    if (baseFragment instanceof MenuFragment) {
                        LogAnalyticsMenuEventKt.logAnalyticsMenuFaqEvent();
                    }
                    baseFragment.clickToToolbarSettings();
                });
                break;

            case ResourceManager.ToolBarId.PROGRESS:
                // PROGRESS needs four values: a title resource id, a number shown as text, the
                // bar's maximum and its progress. For example, {title, 3, 10, 3} shows "3" and a
                // bar filled to 3 of 10. String.valueOf stops the second value from being read as
                // a resource id.
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_coffee, baseFragment.toolbarContainer, false);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text)).setText(textsId[0]);
                ((TextViewMuseoBold) view.findViewById(R.id.toolbar_text_second_num)).setText(String.valueOf(textsId[1]));
                ((ProgressBar) view.findViewById(R.id.progress)).setMax(textsId[2]);
                ((ProgressBar) view.findViewById(R.id.progress)).setProgress(textsId[3]);

                view.findViewById(R.id.back_btn).setOnClickListener(v -> baseFragment.backPressed());
                view.findViewById(R.id.toolbar_text_second_num).setOnClickListener(v -> baseFragment.clickToToolbarSettings());
                break;

            case ResourceManager.ToolBarId.SIMPLE_BACK_CANCEL_ADD_CARD:
                view = activity.getLayoutInflater().inflate(R.layout.toolbar_simple_back_cancel_card, baseFragment.toolbarContainer, false);
                view.findViewById(R.id.back_btn).setOnClickListener(v -> {
                    baseFragment.backPressed();
                });
                // Unlike SIMPLE_BACK_CANCEL, cancel here stays on the fragment through
                // clickToToolbarSettings instead of navigating to the main activity.
                view.findViewById(R.id.tv_cancel).setOnClickListener(v -> baseFragment.clickToToolbarSettings());
                break;
        }


        // idToolBar must match one of the cases, because view stays null otherwise and addView
        // does not accept a null child.
        baseFragment.toolbarContainer.removeAllViews();
        baseFragment.toolbarContainer.addView(view);
    }
}
