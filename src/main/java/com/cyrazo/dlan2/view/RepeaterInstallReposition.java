/*
 * Guides the user through moving a repeater to a new spot, then waits up to two minutes for it to
 * reappear before opening the matching dashboard. Pressing the yes button records the event, swaps
 * the button for a progress bar and starts two timers. A one-second timer drives the bar and, from
 * the 60th second on, checks for the repeater. A ten-second timer polls on background threads and
 * sets a flag used for non-V2 devices. On success both timers are cancelled and the dashboard
 * opens; if nothing is found, the bar fills and the button returns so the user can try again.
 */
package com.cyrazo.dlan2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.repositories.DevicesWiFiRepo;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class RepeaterInstallReposition extends BaseActivityActionBar {

    private Button m_YesPlugged;
    private ProgressBar m_Progress;
    private CountDownTimer m_timer;

    private CountDownTimer m_timerForRepeaterV3;
    /**
     * False when the intent carries no extras at all, but true when extras exist without this key,
     * because of the default passed to getBoolean.
     */
    private boolean isRepeaterV2;
    private ImageView image;
    /**
     * Written by the background polling threads and read by the one-second timer; it decides
     * discovery only when the device is not V2.
     */
    private boolean isRepeaterV3Found = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_install_reposition);

        setTitle(getString(R.string.repeater_instalator_reposition_title));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isRepeaterV2 = extras.getBoolean("isRepeaterV2",true);
        }

        image = findViewById(R.id.image);
        if (this.isRepeaterV2) {
            image.setImageResource(R.drawable.repeater_reposition);
        } else {
            image.setImageResource(R.drawable.dev_wifi5_repeater_1200_application_szenario_placement);
        }

        m_Progress = findViewById(R.id.progress);
        // One unit per second of the 120-second window, so the one-second timer can set the
        // elapsed seconds directly.
        m_Progress.setMax(120);
        m_Progress.setProgress(0);

        m_YesPlugged = findViewById(R.id.btnYes);

        m_YesPlugged.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SharedPreferences sharedPrefs;
                sharedPrefs = getSharedPreferences("dLAN2", Context.MODE_PRIVATE);
                // Incremented before sending, so the first repositioning reports "1" and the
                // stored value matches what was sent.
                int currentCount = sharedPrefs.getInt("RepeaterRepositioning", 0) + 1;
                StatisticsHelper.SendEvent("1_12_Rptr_Number_Of_Repositioning_Events", String.valueOf(currentCount));
                sharedPrefs.edit().putInt("RepeaterRepositioning", currentCount).apply();

                try {
                    UpdateUI(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Polls every 10 seconds in the background whether the repeater shows up in the new network
                m_timerForRepeaterV3 = new CountDownTimer(120000, 10000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    Runnable poll = new Runnable() {
                        public void run() {
                            // Each tick starts a new thread; a non-null result cancels this timer
                            // so no further polls begin, though threads already running may still
                            // finish.
                            if (DevicesWiFiRepo.getInstance().GetRepeatersNewNetwork() != null) {
                                isRepeaterV3Found = true;
                                if (m_timerForRepeaterV3 != null) {
                                    m_timerForRepeaterV3.cancel();
                                }
                            }
                        }
                    };

                    new Thread(poll).start();

                    }

                    @Override
                    public void onFinish() {

                    }
                };


                // Ticks every second for the same 120-second window as the polling timer.
                m_timer = new CountDownTimer(120000, 1000) {
                    @Override
                    public void onTick(long l) {
                        Activity activity = RepeaterInstallReposition.this;
                        if (activity == null) {
                            return;
                        }
                        if (activity.isDestroyed() || activity.isFinishing()) {
                            return;
                        }

                        // Elapsed whole seconds: with 90000 ms left, (120000 - 90000) / 1000 = 30;
                        // with 59500 ms left, 60500 / 1000 = 60, the first tick that checks for
                        // the repeater.
                        int progress = (int) (120000L - l) / 1000;
                        m_Progress.setProgress(progress);
                        // No discovery check is made during the first half of the window.
                        if (progress < 60) {
                            return;
                        }
                        // The lookup runs on every tick past 60 seconds, but its result decides
                        // only for V2 devices; otherwise the flag set by the polling timer
                        // decides.
                        DiscoveredDevice repeater = __getRepeater(true);
                        boolean discoveredRepeater = isRepeaterV2 ? (repeater != null) : isRepeaterV3Found;
                        if (discoveredRepeater) {
                            if (m_timer != null) {
                                m_timer.cancel();
                            }

                            if (m_timerForRepeaterV3 != null) {
                                m_timerForRepeaterV3.cancel();
                            }

                            // Finishing before starting the dashboard keeps this screen off the
                            // back stack.
                            finish();
                            if (!isRepeaterV2) {
                                Intent i = new Intent(RepeaterInstallReposition.this, Repeater1200Dashboard.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(RepeaterInstallReposition.this, RepeaterDashboard.class);
                                startActivity(i);
                            }

                        }
                    }

                    @Override
                    public void onFinish() {
                        // The last tick may not land exactly on 120, so the bar is pinned full
                        // here before the yes button is shown again.
                        m_Progress.setProgress(120);
                        try {
                            UpdateUI(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                m_timer.start();
                m_timerForRepeaterV3.start();
            }
        });

        findViewById(R.id.btnGoToNO).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
                startActivity(new Intent(RepeaterInstallReposition.this, NetworkOverviewActivity.class));
            }
        });

        try {
            // Initial state: yes button visible, progress bar hidden.
            UpdateUI(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first repeater service found for the chosen network, or null when the list is
     * empty.
     */
    private DiscoveredDevice __getRepeater(boolean bNewNetwork) {
        List<DiscoveredDevice> lst = RepeaterHelper.GetRepeaterServices(bNewNetwork);
        if (lst.size() > 0) {
            return lst.get(0);
        }
        return null;
    }

    private void UpdateUI(boolean bProgress) {

        // Also called from timer callbacks, which can fire while the activity is closing, so views
        // are left alone then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        m_Progress.setVisibility(bProgress ? View.VISIBLE : View.GONE);
        m_YesPlugged.setVisibility(bProgress ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, this.getString(R.string.screen_name_repeater_install_reposition), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so their callbacks do not touch views or start activities
        // after the screen is gone.
        if (m_timer != null)  {
            m_timer.cancel();
        }
        if (m_timerForRepeaterV3 != null)  {
            m_timerForRepeaterV3.cancel();
        }
        super.onDestroy();
    }
}
