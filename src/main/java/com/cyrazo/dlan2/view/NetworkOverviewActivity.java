/*
 * Start screen that shows one ViewPager page per network. The page count is kept in m_nPages and
 * changes only inside ShowNetworks. While the screen is resumed, a Timer thread refreshes the
 * current SSID and NetManager, then posts ShowNetworks back to the UI thread; onPause cancels that
 * timer. onCreate marks the Main flow, shows the user agreement when needed, and resumes an
 * interrupted firmware update once per process.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.Constants;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.custom.DePopupUserAgreement;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The start screen: one page per network of App.Networks, refreshed every Constants.RefreshRate
 * seconds while the screen is in front. Callers treat it as home.
 */
public class NetworkOverviewActivity extends BaseActivity
{
    private ViewPager m_Pager;
    private TextView m_tvNoDevices;
    private Timer m_RefreshTimer;
    /**
     * The number of networks last shown. getCount reports it, so it may only change together with
     * notifyDataSetChanged.
     */
    private int m_nPages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_overview);

        m_Pager = findViewById(R.id.pager);
        m_tvNoDevices = findViewById(R.id.no_devices);
        // Only the visible page's fragment is moved to the resumed state.
        m_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        {
            @NonNull
            @Override
            public Fragment getItem(int position)
            {
                // The pager position is used as the network number inside App.Networks.
                return SingleNetworkFragment.newInstance(position);
            }

            @Override
            public int getCount()
            {
                return m_nPages;
            }

            // pages are rebuilt when the number of networks changes
            @Override
            public int getItemPosition(@NonNull Object object)
            {
                return PagerAdapter.POSITION_NONE;
            }
        });

        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Main);

        if (App.getApp().shouldShowAgree() || App.m_bForceWelcome)
            ShowUserAgreement();

        if (App.m_bFirstStart)
        {
            // The flag is cleared before the resume, so recreating this activity does not start
            // FirmwareUpdate a second time.
            App.m_bFirstStart = false;
            ResumeFirmwareUpdate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Main);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Shows the current data right away, before the first background update has finished.
        ShowNetworks();

        // A new Timer is created on each resume because a Timer cancelled in onPause cannot be
        // scheduled again.
        m_RefreshTimer = new Timer();
        m_RefreshTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // Runs on the timer thread, so the SSID lookup and NetManager.Update stay off the
                // UI thread.
                App.CurrentConnectionSSID = WiFiHelper.GetCurrentConnectionSSID();
                NetManager.Update();
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ShowNetworks();
                    }
                });
            }
        }, 0, Constants.RefreshRate * 1000);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        m_RefreshTimer.cancel();
    }

    private void ShowNetworks()
    {
        // A runnable posted by the timer can arrive after the activity has been destroyed.
        if (isDestroyed())
            return;

        int count = App.Networks.Count();
        m_tvNoDevices.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // For example, when the count goes from 1 to 2, m_nPages becomes 2. Because
        // getItemPosition returns POSITION_NONE, every page is rebuilt, and the per-fragment
        // update is skipped for this round.
        if (count != m_nPages)
        {
            m_nPages = count;
            m_Pager.getAdapter().notifyDataSetChanged();
            return;
        }

        for (Fragment f : getSupportFragmentManager().getFragments())
        {
            // Fragments that are not yet initialised are skipped. The network number comes from
            // each fragment's arguments, not from its pager position.
            if (f instanceof SingleNetworkFragment && ((SingleNetworkFragment) f).IsInited())
                ((SingleNetworkFragment) f).Update(f.getArguments().getInt(Constants.ARG_NETWORK_NUMBER), true);
        }
    }

    private void ShowUserAgreement()
    {
        final DePopupUserAgreement popup = new DePopupUserAgreement(this);
        popup.SetOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Accepting stores the welcome marker, so the agreement is not shown again, and
                // turns analytics collection on.
                App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
                FirebaseAnalytics.getInstance(NetworkOverviewActivity.this).setAnalyticsCollectionEnabled(true);
                popup.dismiss();
            }
        });
        popup.show(this);
    }

    /**
     * A firmware update that was running when the app stopped goes on where it was.
     */
    private void ResumeFirmwareUpdate()
    {
        // Mode 0 is MODE_PRIVATE. A stored start time of 0 means no update was running.
        SharedPreferences prefs = getSharedPreferences("dLAN2", 0);
        long started = prefs.getLong(Constants._LONG_FW_UPDATE_STARTED_, 0);
        if (started == 0)
            return;

        LogUtils.debug("NetworkOverview -> resume firmware update started at " + started);
        // The start time is copied into the shared firmware state before FirmwareUpdate is
        // started. The exit-wizard flag defaults to false when it was never stored.
        App.FW_UpdateData.m_longFWUpdateStarted = started;
        Intent intent = new Intent(this, FirmwareUpdate.class);
        intent.putExtra(Constants._FW_UPDATE_FORCED_START_, true);
        intent.putExtra(Constants._EXIT_WIZARD_AFTER_FW_UPDATE, prefs.getBoolean(Constants._FW_UPDATE_FROMMENU_, false));
        startActivity(intent);
    }
}
