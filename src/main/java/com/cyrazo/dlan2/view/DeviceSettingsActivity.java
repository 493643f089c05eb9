/*
 * Shows a device's web configuration page in a WebView. __Set reads the intent extras: URL, screen
 * title, allowed strings and the LAN flag. onCreate then sets up the WebView (JavaScript, DOM
 * storage, no cache, zoom depending on the LAN flag) and loads the URL. A URL containing any
 * allowed string loads inside the WebView; other URLs are handed to an external ACTION_VIEW
 * activity. onNewIntent and onRestart read the extras again and reload only when the URL has
 * changed, and JavaScript confirm() is shown as a native dialog.
 */
package com.cyrazo.dlan2.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DeviceSettingsActivity extends BaseActivity {

    private String m_url;
    /**
     * A navigation stays inside the WebView when its URL contains any of these strings. __Set
     * replaces a null extra with an empty array.
     */
    private String m_allowed[];
    private WebView m_wv;
    /**
     * Taken from "lan_type", with a default of true; it decides whether pinch zoom is on.
     */
    private boolean m_bLAN;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        String old_url = m_url;

        // getIntent returns the intent stored by onNewIntent, so the URL is compared against the
        // latest request.
        __Set( getIntent() );

        // redraw
        if ( m_wv != null && old_url.equalsIgnoreCase( m_url ) == false )
            m_wv.loadUrl( m_url );
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        if (newIntent != null) {
            setIntent(newIntent);
        }

        // Updates fields, title and allowed list. The page is reloaded here when the URL differs,
        // since onRestart then compares against the new URL and a resumed activity never restarts.
        String old_url = m_url;

        __Set(newIntent);

        // A client keeps the array it was built with, so a new client is needed to use the new
        // allowed list.
        m_wv.setWebViewClient(new myWebViewClient(m_allowed));

        if ( old_url.equalsIgnoreCase( m_url ) == false )
            m_wv.loadUrl( m_url );
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics.getInstance(this.getApplicationContext())
                .setCurrentScreen(this,
                        getString(R.string.screen_name_device_webui_screen),
                        null /* class override */);

    }

    /**
     * Looks up the WebView only once, then resets the URL and title before reading the extras. If
     * reading throws, the default title is kept.
     */
    private void __Set( Intent intent ) {

        if ( m_wv == null )
            m_wv = this.findViewById(R.id.webui);

        m_url = "";
        String title = getString(R.string.device_settings_title);

        try {
            m_bLAN = intent.getBooleanExtra("lan_type",true);

            m_url = intent.getStringExtra("device_url");
            title = intent.getStringExtra("device_screen_name");

            m_allowed = intent.getStringArrayExtra("allowed_ips_in_urls");

            if ( m_allowed == null )
                m_allowed = new String[0];

        } catch (Exception e) {
            LogUtils.error("DeviceSettingsActivity=> OnCreate exception=" + e.toString());
        }

        this.setTitle( title );
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_settings_webui);

        __Set( this.getIntent() );

        m_wv.clearHistory();
        // With no cache, every load fetches the page from the network.
        m_wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        m_wv.getSettings().setJavaScriptEnabled(true);

        m_wv.getSettings().setDomStorageEnabled(true);

        // Pinch zoom is on only for the LAN type, and the zoom buttons appear whenever it is on.
        m_wv.getSettings().setBuiltInZoomControls(m_bLAN);
        m_wv.getSettings().setDisplayZoomControls(true);
        m_wv.getSettings().setSupportZoom(true);

        m_wv.getSettings().setLoadWithOverviewMode(true);
        m_wv.getSettings().setUseWideViewPort(true);

        m_wv.getSettings().setSupportMultipleWindows(true);
        m_wv.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // 100 means 100 percent scale.
        m_wv.setInitialScale(100);

        m_wv.setWebViewClient(new myWebViewClient(m_allowed));
        m_wv.setWebChromeClient(new MyWebChromeClient());

        if ( m_wv != null)
            m_wv.loadUrl(m_url);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public class myWebViewClient extends WebViewClient {

        private final String m_allowed[];

        public myWebViewClient( final String allowed[] ) {
            super();
            m_allowed = allowed;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            for (String i : m_allowed) {
                if (url.contains(i)) {
                    return false;
                }
            }

            Uri uri = Uri.parse(url);
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(browserIntent);
            return true;
        }

        /**
         * Variant for API 24 and later that applies the same rule to the URL taken from the
         * request.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();

            for (String i : m_allowed) {
                if (url.contains(i)) {
                    return false;
                }
            }
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
            view.getContext().startActivity(browserIntent);

            return true;
        }
    };

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // Replaces the page's confirm() with a native dialog. OK confirms the JsResult, while
            // Cancel or dismissing the dialog cancels it, so the page always gets an answer.
            new AlertDialog.Builder(DeviceSettingsActivity.this)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton( android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            })
                    .setOnCancelListener(
                            new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    result.cancel();
                                }
                            })
                    .create()
                    .show();
            // Returning true tells the WebView that this dialog handles the confirm.
            return true;
        };
    }
}
