/*
 * Drives the second step of mesh installation. It finds the product from the "FF" intent extra, or
 * from SelectedProductHelper when the extra is absent, and picks instruction images for that
 * product. It then shows section r1 while a 120-second countdown fills a progress bar. The
 * countdown ending or the r1 Yes button hides r1 and shows r2, whose Yes button opens MeshPairing.
 * m_timer is shared by that button, the countdown and onDestroy, which cancels it so no callback
 * touches the screen afterwards.
 */
package com.cyrazo.dlan2.view.mesh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MeshInstallationStep2 extends BaseActivityActionBar {
    /**
     * Started at the end of onCreate; cancelled by the r1 Yes button and in onDestroy.
     */
    private CountDownTimer m_timer;
    private ProgressBar m_Progress;
    private ProductFF m_Product;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) { return true; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_installation_step2);
        setTitle(getString(R.string.installation_guide_title));

        String ff = getIntent().getStringExtra("FF");
        if (ff==null)
            ff = SelectedProductHelper.FF;

        // A failed lookup leaves m_Product null, and the screen still runs with a toast and the
        // default images.
        m_Product = ListProductFF.getInstance().Get(ff);
        if (m_Product==null)
            Toast.makeText(this, R.string.installation_guide_toast_missing_product_ff, Toast.LENGTH_LONG).show();

        ImageView r1=findViewById(R.id.image_r1);
        ImageView r2=findViewById(R.id.image_r2);
        // The null test comes first, so a missing product takes the else branch instead of
        // throwing.
        if (m_Product != null && m_Product.FF.equals("08923")) {
            r1.setImageResource(R.drawable.install_descr_magic_wifi_mini);
            r2.setImageResource(R.drawable.cyrazo_magic_1_wifi_mini_mesh_set);
        }
        else {
            r1.setImageResource(R.drawable.install_descr_magic_wifi);
            r2.setImageResource(R.drawable.mesh_install_step2_2_device2router);
        }

        findViewById(R.id.btnYes_r1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling stops a later onFinish from switching to r2 a second time.
                if (m_timer!=null)
                    m_timer.cancel();
                __UpdateUI(false);
            }
        });
        findViewById(R.id.btnYes_r2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeshInstallationStep2.this, MeshPairing.class);
                // Pairing receives this step's "FF" extra, so it falls back to SelectedProductHelper
                // only as this step did.
                intent.putExtra("FF", getIntent().getStringExtra("FF"));
                startActivity(intent);
            }
        });

        m_Progress = findViewById(R.id.progress_r1);
        // A max of 120 matches the timer's 120 one-second ticks, so the bar counts elapsed
        // seconds.
        m_Progress.setMax(120);
        m_Progress.setProgress(0);

        // r1 is made visible before the countdown starts, so the bar is on screen from the first
        // tick.
        __UpdateUI(true);
        m_timer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onFinish() {
                // onTick is not promised to run at exactly zero remaining, so the bar is forced to
                // full here.
                m_Progress.setProgress(120);
                __UpdateUI(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Activity act = MeshInstallationStep2.this;
                if (act==null)
                    return;
                // Skips updates once the activity is closing or gone.
                if (act.isDestroyed() || act.isFinishing())
                    return;
                // Integer division truncates: 119500 ms remaining gives 119, so p is 1, and 500 ms
                // gives 0, so p is 120.
                int p = (int) (120 - millisUntilFinished / 1000);
                m_Progress.setProgress(p);

            }
        }.start();
    }
    private void __UpdateUI(boolean bShowR1){
        // Exactly one of r1 and r2 is visible after each call.
        findViewById(R.id.r1).setVisibility( bShowR1?View.VISIBLE: View.GONE);
        findViewById(R.id.r2).setVisibility(!bShowR1?View.VISIBLE: View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        mFirebaseAnalytics.setCurrentScreen(this, getString(R.string.screen_name_mesh_installation_step2), null /* class override */);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks and onFinish, so they don't update views after the activity is
        // destroyed.
        if (m_timer!=null)
            m_timer.cancel();
        super.onDestroy();
    }
}
