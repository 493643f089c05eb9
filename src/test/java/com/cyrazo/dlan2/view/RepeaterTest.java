/*
 * Drives the repeater setup screens and the repeater dashboard under Robolectric against a
 * HomeNetwork holding one Repeater, which answers at UNCONFIGURED until it is configured and at
 * CONFIGURED after that. setUp registers the repeater and the networks it hears, and each test
 * then starts the home network itself. For that reason tearDown must stop it and wait until
 * discovery is empty again. The manual-wizard tests share openManualWizardAtKeyStep, which leaves
 * the wizard with the best network picked and the key field open. Each screen change is checked
 * through the intent the activity started, and the next screen is then built by hand from that
 * intent.
 */
package com.cyrazo.dlan2.view;

import static com.cyrazo.dlan2.Screens.button;
import static com.cyrazo.dlan2.Screens.find;
import static com.cyrazo.dlan2.Screens.image;
import static com.cyrazo.dlan2.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.model.unsorted.RepeaterHelper;
import com.cyrazo.dlan2.view.repeater.wps.RepeaterWPSSetup;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.wifinetwork;
import garlalio.net;
import standin.Device;
import standin.HomeNetwork;
import standin.Repeater;

/**
 * J17, J18: the Repeater+ ac set up by the manual and the WPS wizard, and its dashboard, against
 * the stand-in's repeater.
 */
@RunWith(RobolectricTestRunner.class)
public class RepeaterTest {

    // TestApp's setting _UNCONFIGURED_REPEATER_IP
    private static final String UNCONFIGURED = "127.0.0.60";
    /**
     * The address the repeater answers at once configured; the manual test expects RepeaterHelper
     * to report this address after the wizard has finished.
     */
    private static final String CONFIGURED = "127.0.0.61";

    private final HomeNetwork home = new HomeNetwork();
    private Repeater repeater;

    @Before
    public void setUp() {
        // The cast keeps a Repeater reference so the tests can assert on its configured, wifiSsid
        // and wifiKey fields.
        repeater = (Repeater) home.add(new Repeater(UNCONFIGURED, CONFIGURED, "00:0B:3B:30:00:60", "1912000000000060"));
        // Four heard networks with signals of -88, -66, -75 and -55. "Home" is heard twice: at -66
        // on 5 GHz and at -55 on 2.4 GHz. The dashboard test's expected bars and rates come from
        // these two Home entries.
        repeater.hear(new Repeater.Network("Cafe", "3C:22:FB:00:01:01", wifinetwork.WifiBand.WIFI_BAND_2G, 1, -88, 72000));
        repeater.hear(new Repeater.Network("Home", "3C:22:FB:00:01:02", wifinetwork.WifiBand.WIFI_BAND_5G, 36, -66, 866700));
        repeater.hear(new Repeater.Network("Neighbour", "3C:22:FB:00:01:03", wifinetwork.WifiBand.WIFI_BAND_2G, 11, -75, 144000));
        repeater.hear(new Repeater.Network("Home", "3C:22:FB:00:01:04", wifinetwork.WifiBand.WIFI_BAND_2G, 6, -55, 300000));
    }

    @After
    public void tearDown() throws Exception {
        // Stopped first so the repeater's services go away; the await below waits until discovery
        // has also dropped them.
        home.stop();
        // gone from discovery (and from the DNS-SD cache the process shares) before the next test
        Screens.await(() -> App.m_Discovery.GetDeviceApi().isEmpty() && App.m_Discovery.GetHttpServices().GetCopy().isEmpty() ? true : null);
    }

    @Test
    public void manualWizardConfiguresTheRepeaterAndOpensItsDashboard() throws Exception {
        Activity setup = openManualWizardAtKeyStep();

        ((TextInputLayout) setup.findViewById(R.id.layoutPassword_1)).getEditText().setText("home-wifi-key");
        // A non-empty key passes the check, so this click saves and the wizard goes on to its last
        // step.
        setup.findViewById(R.id.btnSaveAndContinue_1).performClick();

        // The button titled with the step-5 title only appears after the repeater has taken the
        // configuration. That is why the assertions on repeater come after this wait and not
        // before it.
        Button done = Screens.await(() -> button(setup, setup.getString(R.string.repeater_manual_step5_title)));
        assertTrue(repeater.configured);
        assertEquals("Home", repeater.wifiSsid);
        assertEquals("home-wifi-key", repeater.wifiKey);
        // After configuration the app must know the repeater by its new address, not by the one
        // the wizard reached it on.
        assertEquals(CONFIGURED, RepeaterHelper.getConfiguredRepeaterIP());
        done.performClick();
        // getNextStartedActivity only reads the intent the done button started; the dashboard
        // itself is not launched here.
        assertEquals(RepeaterDashboard.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyKeyIsRefusedAndTheKeyStepStaysOpen() throws Exception {
        Activity setup = openManualWizardAtKeyStep();

        // Clicked with the key field still empty, as openManualWizardAtKeyStep leaves it.
        setup.findViewById(R.id.btnSaveAndContinue_1).performClick();
        // Lets pending work run before the checks, so a late save would still show up in the
        // assertions below.
        Screens.run(300);

        // A refused key keeps the key step visible, shows no progress bar and leaves the repeater
        // unconfigured.
        assertTrue(setup.findViewById(R.id.layoutPassword_1).isShown());
        assertFalse(setup.findViewById(R.id.progress).isShown());
        assertFalse(repeater.configured);
    }

    @Test
    public void wpsWizardEndsOnTheDashboardWhenTheConfiguredRepeaterAppears() throws Exception {
        // Started before the screens so the app can discover the repeater once the repeater
        // reports its configured address.
        home.start();
        Activity select = Robolectric.buildActivity(RepeaterInstallatorSelect.class).setup().get();
        select.findViewById(R.id.btnWPS).performClick();
        Intent started = shadowOf(select).getNextStartedActivity();
        assertEquals(RepeaterWPSSetup.class.getName(), started.getComponent().getClassName());
        Activity wps = Robolectric.buildActivity(RepeaterWPSSetup.class, started).setup().get();

        // Confirms the repeater step and chooses the router's WPS button; the repeater is then
        // told the router's WPS button was pressed, with the Home SSID and key.
        wps.findViewById(R.id.btnYes).performClick();
        wps.findViewById(R.id.btnRouterWPS).performClick();
        repeater.pressWps("Home", "home-wifi-key");
        // The lambda yields null until RepeaterHelper reports a configured repeater address. Only
        // after that is the main-looper clock moved on.
        Screens.await(() -> RepeaterHelper.getConfiguredRepeaterIP());
        // the step looks for the repeater from its tenth second on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // Looked up without waiting, because after the 10 s advance the step must already have
        // found the repeater. By then buttonContinue must also be hidden.
        Button done = button(wps, wps.getString(R.string.repeater_wps_step4_title));
        assertNotNull(done);
        assertFalse(wps.findViewById(R.id.buttonContinue).isShown());
        done.performClick();
        assertEquals(RepeaterDashboard.class.getName(), shadowOf(wps).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardFromTheOverviewShowsTheRepeatedNetworkAndItsClients() throws Exception {
        // Configured before start, so the home network comes up with the repeater already on Home.
        // The two stations added next become the client count shown on the dashboard.
        repeater.configure("Home", "home-wifi-key");
        repeater.wifiClients.add(new Device.Station("3C:22:FB:00:00:21", wifinetwork.WifiBand.WIFI_BAND_5G,
                wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP, 866700, 650000));
        repeater.wifiClients.add(new Device.Station("3C:22:FB:00:00:22", wifinetwork.WifiBand.WIFI_BAND_2G,
                wifinetwork.WifiVAPType.WIFI_VAP_MAIN_AP, 72200, 65000));
        home.start();
        // Stores App's hardcoded welcome value before the overview is launched.
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);

        Activity overview = Screens.launch();
        // The overview's device views are filled in after discovery, so the lambda returns null
        // until a clickable view appears whose tag is an overview device with product id "MT" +
        // Repeater.MT.
        View device = Screens.await(() -> find(overview.getWindow().getDecorView(), v -> v.getTag() instanceof net.GetNetworkOverview.Device
                && ((net.GetNetworkOverview.Device) v.getTag()).getProductId().equals("MT" + Repeater.MT) && v.hasOnClickListeners()));
        device.performClick();
        Intent started = shadowOf(overview).getNextStartedActivity();
        assertEquals(RepeaterDashboard.class.getName(), started.getComponent().getClassName());
        Activity dashboard = Robolectric.buildActivity(RepeaterDashboard.class, started).setup().get();

        TextView ssid = dashboard.findViewById(R.id.textSSID);
        // The SSID is only filled in after the dashboard has heard from the repeater, so the test
        // waits for any text before comparing it.
        Screens.await(() -> ssid.getText().length() > 0 ? true : null);
        assertEquals("Home", ssid.getText().toString());
        // The bars follow the heard Home networks: -55 on 2.4 GHz gives three bars and -66 on 5
        // GHz gives two.
        assertEquals(R.drawable.wifi_bars_3, image(dashboard, R.id.imgSignal2));
        assertEquals(R.drawable.wifi_bars_2, image(dashboard, R.id.imgSignal5));
        // The rates also come from the heard Home networks, not from the clients. 300000 shows as
        // "300Mbs" and 866700 as "866Mbs", so the fraction is dropped.
        assertEquals("300Mbs", text(dashboard, R.id.tvRate2g));
        assertEquals("866Mbs", text(dashboard, R.id.tvRate5g));
        // The string's %1$s placeholder is filled with 2, the number of stations added above.
        assertEquals(dashboard.getString(R.string.repeater_dashboard_text4).replace("%1$s", "2"), text(dashboard, R.id.text4));

        // Tapping the client count opens the client list.
        dashboard.findViewById(R.id.text4).performClick();
        started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(RepeaterClients.class.getName(), started.getComponent().getClassName());
        Activity clients = Robolectric.buildActivity(RepeaterClients.class, started).setup().get();
        // Waits for non-empty text. Each client is one line of MAC, band, rx, tx and VAP type, and
        // the whole text serves as the failure message.
        String listed = Screens.await(() -> text(clients, R.id.text).isEmpty() ? null : text(clients, R.id.text));
        assertTrue(listed, listed.contains("3C:22:FB:00:00:21;WIFI_BAND_5G; rx=866700; tx=650000; type=WIFI_VAP_MAIN_AP"));
        assertTrue(listed, listed.contains("3C:22:FB:00:00:22;WIFI_BAND_2G; rx=72200; tx=65000; type=WIFI_VAP_MAIN_AP"));
    }

    /**
     * The phone on the unconfigured repeater's WiFi; the manual wizard opened from the setup
     * choice, the networks the repeater hears listed by signal, the best one picked.
     */
    private Activity openManualWizardAtKeyStep() throws Exception {
        // DhcpInfo holds an address as an int with the first octet in the low byte. 127 | 60 << 24
        // = 127 + 1006632960, whose bytes from low to high are 127, 0, 0, 60, i.e. UNCONFIGURED.
        // The phone therefore appears to be on the unconfigured repeater's network.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 127 | 60 << 24;
        shadowOf((WifiManager) App.getApp().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        home.start();
        // Waits until the app has found at least one repeater service, so the wizard has a
        // repeater to talk to.
        Screens.await(() -> RepeaterHelper.GetRepeaterServices(false).isEmpty() ? null : true);

        Activity select = Robolectric.buildActivity(RepeaterInstallatorSelect.class).setup().get();
        select.findViewById(R.id.btndWizard).performClick();
        Intent started = shadowOf(select).getNextStartedActivity();
        assertEquals(RepeaterManualSetup.class.getName(), started.getComponent().getClassName());
        Activity setup = Robolectric.buildActivity(RepeaterManualSetup.class, started).setup().get();

        ListView list = setup.findViewById(R.id.list);
        ListAdapter nets = Screens.await(() -> list.isShown() && list.getAdapter() != null ? list.getAdapter() : null);
        // The first three rows must read Home, Neighbour, Cafe, which is best-signal order (-55,
        // -75, -88). The count allows one more row after them, which the loop does not check.
        assertEquals(3 + 1, nets.getCount());
        String[] ssids = {"Home", "Neighbour", "Cafe"};
        for (int i = 0; i < ssids.length; i++)
            assertEquals(ssids[i], ((wifinetwork.WifiNeighborAPsGet.NeighborAPInfo) nets.getItem(i)).getSsid());
        // Row 0 picks Home, the network the configuration test later expects the repeater to join.
        list.performItemClick(nets.getView(0, null, list), 0, 0);
        assertTrue(setup.findViewById(R.id.layoutPassword_1).isShown());
        return setup;
    }
}
