/*
 * Tests for the Repeater 1200 screens against a HomeNetwork that holds a Repeater1200 object. The
 * object's uplink and client fields set what the dashboard reads. setUp adds the repeater before
 * every test, and each test starts the network itself, in some cases after changing fields first.
 * tearDown stops the network and waits until App discovery holds no device API or HTTP service.
 * follow opens whichever activity the previous one started, and device finds a tappable overview
 * entry by product id.
 */
package com.cyrazo.dlan2.view;

import static com.cyrazo.dlan2.Screens.button;
import static com.cyrazo.dlan2.Screens.find;
import static com.cyrazo.dlan2.Screens.image;
import static com.cyrazo.dlan2.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.view.repeater.wps.Repeater1200WPSSetup;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.wifinetwork;
import garlalio.net;
import standin.HomeNetwork;
import standin.Repeater;
import standin.Repeater1200;

/**
 * J19: the Repeater 1200 set up with WPS from its package, and its dashboard, against the
 * stand-in's Repeater 1200 that answers get_info.
 */
@RunWith(RobolectricTestRunner.class)
public class Repeater1200Test {

    // where the repeater answers get_info, configured or not, as 10.0.10.254 does: TestApp's
    // settings repeater1200_url and IP_UNCONFIGURED_REPEATER_1200
    private static final String REPEATER = "127.0.0.70";
    /**
     * The device's second address; the overview reports it as the repeater's IPv4, while the web
     * button opens REPEATER.
     */
    private static final String LAN = "127.0.0.71";

    private final HomeNetwork home = new HomeNetwork();
    private Repeater1200 repeater;

    @Before
    public void setUp() {
        // These values fix the dashboard numbers asserted later. A 5 GHz uplink at -65 shows
        // wifi_bars_2, a speed of 866 reads "866 Mbit/s", and 1 + 2 clients show as 3 in text4.
        repeater = (Repeater1200) home.add(new Repeater1200(REPEATER, LAN, "00:0B:3B:30:00:70", "1913000000000070"));
        repeater.uplink5g = true;
        repeater.uplinkSignal = -65;
        repeater.uplinkSpeed = 866;
        repeater.clients24 = 1;
        repeater.clients5 = 2;
    }

    @After
    public void tearDown() throws Exception {
        home.stop();
        // gone from discovery (and from the DNS-SD cache the process shares) before the next test
        Screens.await(() -> App.m_Discovery.GetDeviceApi().isEmpty() && App.m_Discovery.GetHttpServices().GetCopy().isEmpty() ? true : null);
    }

    @Test
    public void wpsSetupFromTheRepeater1200PackageEndsOnItsDashboard() throws Exception {
        home.start();
        Activity confirm = Robolectric.buildActivity(SelectedPackageConfirm.class, new Intent().putExtra("FF", "08960")).setup().get();
        confirm.findViewById(R.id.btnYes).performClick();
        Activity plugin = follow(confirm, Repeater1200Plugin.class);
        // Both questions on Repeater1200Plugin are answered Yes before the WPS setup starts.
        plugin.findViewById(R.id.btn1_Yes).performClick();
        plugin.findViewById(R.id.btn2_Yes).performClick();
        Activity wps = follow(plugin, Repeater1200WPSSetup.class);

        wps.findViewById(R.id.btnYes).performClick();
        wps.findViewById(R.id.btnRouterWPS).performClick();
        // Gives the repeater the network name "Home" and its key, as if WPS had been pressed.
        repeater.pressWps("Home", "home-wifi-key");
        // not in device-API discovery, the repeater is never seen by the step: Continue shows when its 120 s are over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertTrue(wps.findViewById(R.id.buttonContinue).isShown());
        wps.findViewById(R.id.buttonContinue).performClick();
        // The step-4 button is found by its title text.
        button(wps, wps.getString(R.string.repeater_wps_step4_title)).performClick();
        Activity dashboard = follow(wps, Repeater1200Dashboard.class);

        TextView ssid = dashboard.findViewById(R.id.textSSID);
        // The SSID stays empty until the first get_info reply has been read.
        Screens.await(() -> ssid.getText().length() > 0 ? true : null);
        assertEquals("Home", ssid.getText().toString());
        assertEquals(R.drawable.wifi_bars_2, image(dashboard, R.id.imgSignal5));
        // No 2.4 GHz uplink signal has been set, so that band shows no bars.
        assertEquals(R.drawable.wifi_bars_no, image(dashboard, R.id.imgSignal2));
        assertEquals("866 Mbit/s", text(dashboard, R.id.tvRate5g));
        assertEquals(dashboard.getString(R.string.repeater_dashboard_text4).replace("%1$s", "3"), text(dashboard, R.id.text4));

        dashboard.findViewById(R.id.btnLED).performClick();
        Intent led = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Repeater1200LedReference.class.getName(), led.getComponent().getClassName());
        assertTrue(led.getBooleanExtra("isDashboard", false));
        // Built only to check that the LED reference screen sets up with the isDashboard extra.
        Robolectric.buildActivity(Repeater1200LedReference.class, led).setup();

        // its web UI at the address get_info was asked at
        dashboard.findViewById(R.id.btnWeb).performClick();
        assertEquals("http://" + REPEATER, Screens.next().getDataString());
    }

    @Test
    public void dashboardRatesBothUplinkBandsAndShowsNoConnectionForABrokenReply() throws Exception {
        // A 2.4 GHz signal of -80 shows one bar, next to the two bars of the 5 GHz uplink at -65.
        repeater.uplinkSignal24 = -80;
        // Pressed before start, so the repeater is already configured when the dashboard first
        // asks.
        repeater.pressWps("Home", "home-wifi-key");
        home.start();
        Activity dashboard = Robolectric.buildActivity(Repeater1200Dashboard.class).setup().get();

        // the weak 2.4 GHz uplink beside the good 5 GHz one
        TextView ssid = dashboard.findViewById(R.id.textSSID);
        Screens.await(() -> ssid.getText().length() > 0 ? true : null);
        assertEquals(R.drawable.wifi_bars_1, image(dashboard, R.id.imgSignal2));
        assertEquals(R.drawable.wifi_bars_2, image(dashboard, R.id.imgSignal5));
        // text2 joins the SSID sentence and the two-bar sentence with a single space.
        assertEquals(dashboard.getString(R.string.repeater_dashboard_text1_a).replace("%1$s", "Home") + " "
                + dashboard.getString(R.string.repeater_dashboard_text2_2bars), text(dashboard, R.id.text2));

        // a reply cut short is no repeater data
        repeater.truncated = true;
        // An empty SSID shows that the cut-short reply was not taken as data.
        Screens.await(() -> ssid.getText().length() == 0 ? true : null);
        assertEquals(dashboard.getString(R.string.repeater_dashboard_text1_c) + " "
                + dashboard.getString(R.string.repeater_dashboard_text2_0bars_no_connection_to_repeater), text(dashboard, R.id.text2));
    }

    @Test
    public void overviewLeavesTheUnconfiguredRepeaterOutAndOpensTheDashboardOnceConfigured() throws Exception {
        // A second, older repeater is configured for "Home" and hears it on 5 GHz channel 36; it
        // is what makes a network appear in the overview.
        Repeater other = (Repeater) home.add(new Repeater("127.0.0.62", "127.0.0.63", "00:0B:3B:30:00:62", "1912000000000062"));
        other.hear(new Repeater.Network("Home", "3C:22:FB:00:01:02", wifinetwork.WifiBand.WIFI_BAND_5G, 36, -66, 866700));
        other.configure("Home", "home-wifi-key");
        home.start();
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
        Activity overview = Screens.launch();

        // the update that shows the other repeater has asked the Repeater 1200 for its info too
        Screens.await(() -> device(overview, "MT" + Repeater.MT));
        // Only one network is counted while the Repeater 1200 is unconfigured.
        assertEquals(1, App.Networks.Count());

        // Configuring it brings a second network; its page is the second in the pager.
        repeater.pressWps("Home", "home-wifi-key");
        Screens.await(() -> App.Networks.Count() == 2 ? true : null);
        ((ViewPager) overview.findViewById(R.id.pager)).setCurrentItem(1);
        View device = Screens.await(() -> device(overview, "MT3252"));
        // The tag's IPv4 address is LAN, not the get_info address REPEATER.
        assertEquals(LAN, ((net.GetNetworkOverview.Device) device.getTag()).getIpv4Address());
        device.performClick();
        assertEquals(Repeater1200Dashboard.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity follow(Activity from, Class<? extends Activity> to) {
        // Reads the activity started by this particular activity rather than the app-wide queue
        // used by Screens.next.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(to, started).setup().get();
    }

    /**
     * The overview's tappable view of the device with that product id.
     */
    private static View device(Activity overview, String productId) {
        // Walks the decor view tree for a view whose tag is a Device with this product id and that
        // has a click listener, so views that show the device but cannot be tapped are passed
        // over.
        return find(overview.getWindow().getDecorView(), v -> v.getTag() instanceof net.GetNetworkOverview.Device
                && ((net.GetNetworkOverview.Device) v.getTag()).getProductId().equals(productId) && v.hasOnClickListeners());
    }
}
