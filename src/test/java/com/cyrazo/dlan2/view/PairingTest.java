/*
 * Tests adding devices, the setup chain and the WiFi settings against a running HomeNetwork.
 * Screens are opened from the intents the app starts: next returns the last started intent, or
 * null when there is none, and open asserts its target and builds it. Every screen opened this way
 * is kept in controllers and torn down in close before the network stops. Timeouts are driven by
 * moving a screen's m_lDateTimeStarted back and pausing and resuming it, and phoneOnWiFi makes the
 * phone look connected to a saved network so WiFi setup can prefill its name.
 */
package com.cyrazo.dlan2.view;

import static com.cyrazo.dlan2.Screens.next;
import static com.cyrazo.dlan2.Screens.shown;
import static com.cyrazo.dlan2.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.String_Helper;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.Catalogue;
import standin.Device;
import standin.HomeNetwork;
import standin.Powerline;

/**
 * J12 extending a dLAN or Magic network, J13 installing a new package through the setup chain to
 * the summary, and J15 the WiFi name and key (in the setup flow and from the drawer), against the
 * device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    /**
     * Screens built by the tests, torn down in close in the order they were opened.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private HomeNetwork home;

    @Before
    public void agreed() {
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
    }

    @After
    public void close() throws InterruptedException {
        // Screens are destroyed before the network stops so none of them keeps scanning stopped
        // devices.
        for (ActivityController<? extends Activity> c : controllers)
            c.pause().stop().destroy();
        if (home != null)
            home.stop();
    }

    private <T extends Activity> T open(Class<T> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static void tapDrawer(Activity overview, int item) {
        ((NavigationView) overview.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * The phone is on the WiFi network ssid, one it has saved.
     */
    private static void phoneOnWiFi(String ssid) {
        // WifiConfiguration keeps the SSID in double quotes while WifiInfo is given it bare; the
        // network id ties the connection to the saved entry.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"" + ssid + "\"";
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(wifi.addNetwork(saved));
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static TextInputLayout field(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * The user has plugged the new adapter in and pressed its button: it joins at PairDeviceStart.
     */
    @Test
    public void extendingADlanNetworkFindsTheNewDeviceAndShowsItsName() throws Exception {
        home = HomeNetwork.standard();
        Powerline dlan = home.device("127.0.0.2").powerline;
        Device newcomer = Catalogue.device(2729, "127.0.0.80");
        // The newcomer waits on the existing power line and becomes a member only when the app
        // pairs.
        dlan.waiting.add(newcomer);
        home.start();
        Activity overview = Screens.launch();
        // Waits until the existing network of this type is known before offering to extend it.
        Screens.await(() -> App.Networks.ExistDLanNet() ? true : null);

        tapDrawer(overview, R.id.main_menu_add_product);
        SelectProductType type = open(SelectProductType.class, next());
        Screens.await(() -> type.findViewById(R.id.btndLAN).isEnabled() ? true : null);
        type.findViewById(R.id.btndLAN).performClick();
        AddDLANDevice add = open(AddDLANDevice.class, next());
        add.findViewById(R.id.btnStart).performClick();
        // Step 2, the scan, shows right after Start.
        assertTrue(shown(add, R.id.step2));

        Screens.await(() -> shown(add, R.id.step4) ? true : null);
        assertEquals("dLAN 1200+ DINrail", text(add, R.id.text4_2));
        // The device was paired into the power line, and step 3, the not-found step, never
        // appeared.
        assertTrue(dlan.members.contains(newcomer));
        assertFalse(shown(add, R.id.step3));

        add.findViewById(R.id.btnDone).performClick();
        assertTrue(add.isFinishing());
        // The overview opened after Done must come to show the new device's product name.
        NetworkOverviewActivity extended = open(NetworkOverviewActivity.class, next());
        Screens.await(() -> Screens.texts(extended.getWindow().getDecorView()).toString().contains("dLAN 1200+ DINrail") ? true : null);
    }

    /**
     * The scan runs 180 s; the screen counts the time spent away from it when it comes back.
     */
    @Test
    public void magicExtensionTimesOutToTheNotFoundStepAndRetries() throws Exception {
        home = HomeNetwork.standard();
        home.start();
        Screens.launch();
        // the Magic network found whole, through its PLC API (its web UI alone makes it a limited one)
        Screens.await(() -> App.Networks.getNetworkByTechnology(SingleNetwork.NETWORK_TYPE.MAGIC_FULL));
        ActivityController<AddMagicDevice> c = Robolectric.buildActivity(AddMagicDevice.class).setup();
        controllers.add(c);
        AddMagicDevice add = c.get();
        add.findViewById(R.id.btnStart).performClick();
        assertEquals(add.getString(R.string.add_device_magic_step2_txt1), text(add, R.id.text2_1));

        // Moving the start back 178 s leaves two seconds of the 180 s scan; pause and resume make
        // the screen recount, and step 3 then shows.
        add.m_lDateTimeStarted -= 178_000;
        c.pause().resume();
        Screens.await(() -> shown(add, R.id.step3) ? true : null);
        assertFalse(shown(add, R.id.step2));
        assertFalse(shown(add, R.id.step4));

        add.findViewById(R.id.btnRetry).performClick();
        assertTrue(shown(add, R.id.step2));
        // A retried scan shows the alternate step-2 text txt1a rather than the first one.
        assertEquals(add.getString(R.string.add_device_magic_step2_txt1a), text(add, R.id.text2_1));
    }

    /**
     * Collects the text of each row whose status image is visible and was created from the given
     * drawable, so success and error rows can be read apart.
     */
    private static List<String> pairingRows(Activity pairing, int statusImage) {
        ListView list = pairing.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ImageView status = row.findViewById(R.id.status_img);
            if (status.getVisibility() == View.VISIBLE && shadowOf(status.getDrawable()).getCreatedFromResId() == statusImage)
                rows.add(text(row, R.id.text));
        }
        return rows;
    }

    /**
     * The user plugs the package in while following the installation guide; the WiFi adapter
     * gets the WiFi name and key typed in the setup flow.
     */
    @Test
    public void newPackageIsFoundAndTheSetupChainEndsInTheSummary() throws Exception {
        // The WiFi setup later prefills this network name.
        phoneOnWiFi("Home");
        Activity overview = Screens.launch();
        tapDrawer(overview, R.id.main_menu_add_product);
        // The product-type screen is not opened; the confirm screen is built directly with the
        // package code in FF.
        assertEquals(SelectProductType.class.getName(), next().getComponent().getClassName());
        ActivityController<SelectedPackageConfirm> confirm = Robolectric.buildActivity(SelectedPackageConfirm.class,
                new Intent().putExtra("FF", "08186")).setup();
        controllers.add(confirm);
        confirm.get().findViewById(R.id.btnYes).performClick();
        InstallationGuide guide = open(InstallationGuide.class, next());

        // The package is started only after the guide is open, as if plugged in while the user
        // reads it.
        home = Catalogue.kit("08186", "127.0.0.81", "127.0.0.82");
        home.start();
        Intent pairingIntent = null;
        // Taps Next page by page until the guide starts the next screen, for at most ten pages.
        for (int page = 0; page < 10 && pairingIntent == null; page++) {
            guide.findViewById(R.id.btnNext).performClick();
            pairingIntent = next();
        }
        PairingActivity pairing = open(PairingActivity.class, pairingIntent);
        Screens.await(() -> shown(pairing, R.id.btnContinue) ? true : null);
        // Both adapters of the package are listed as found, and neither Retry nor Cancel is shown.
        assertEquals(Arrays.asList("dLAN 1200+", "dLAN 1200+ WiFi ac"), pairingRows(pairing, R.drawable.status_success));
        assertFalse(shown(pairing, R.id.btnRetry));
        assertFalse(shown(pairing, R.id.btnCancelSetup));

        pairing.findViewById(R.id.btnContinue).performClick();
        Intent check = next();
        // Within the setup flow the firmware check must not exit the wizard.
        assertFalse(check.getBooleanExtra("ExitWizardAfter_FW_Update", true));
        open(FirmwareCheck.class, check);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Screens.await around next waits for the intent, where next alone would return null if
        // FirmwareActual has not started it yet.
        FirmwareActual actual = open(FirmwareActual.class, Screens.await(Screens::next));
        actual.findViewById(R.id.fragment_container).performClick();
        DeviceNameActivity names = open(DeviceNameActivity.class, next());
        // One name row per device of the package must appear before the names are skipped.
        Screens.await(() -> ((ViewGroup) names.findViewById(R.id.rows)).getChildCount() == 2 ? true : null);
        names.findViewById(R.id.btnSkip).performClick();

        WiFiSetupActivity wifi = open(WiFiSetupActivity.class, next());
        // In the setup flow the button reads Next; from the drawer it reads Apply, as checked
        // later.
        assertEquals(wifi.getString(R.string.common_next), text(wifi, R.id.btnNext));
        assertEquals("Home", field(wifi, R.id.layoutSSID).getEditText().getText().toString());
        field(wifi, R.id.layoutPassword).getEditText().setText("home-wifi-key");
        wifi.findViewById(R.id.btnNext).performClick();
        WizardSummaryActivity summary = open(WizardSummaryActivity.class, Screens.await(Screens::next));
        Device wifiAdapter = home.device("127.0.0.82");
        // The WiFi adapter received the prefilled name and the typed key.
        assertEquals("Home", wifiAdapter.wifiSsid);
        assertEquals("home-wifi-key", wifiAdapter.wifiKey);
        assertEquals("WIFI_SUCCESS", text(wifi, R.id.tvResult));

        summary.findViewById(R.id.mainlayout).performClick();
        Intent end = next();
        assertEquals(NetworkOverviewActivity.class.getName(), end.getComponent().getClassName());
        // The summary returns to the overview with CLEAR_TOP and puts the app back in the main
        // flow.
        assertTrue((end.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(HandleActivities.Flow.Main, App.getApp().Flow().getCurrentFlow());
    }

    /**
     * Only the LAN adapter of the package is plugged in when the 180 s are over.
     */
    @Test
    public void packageNotFoundInTimeOffersRetryAndCancel() throws Exception {
        home = new HomeNetwork();
        Device lan = home.add(new Powerline().add(Catalogue.device(2730, "127.0.0.88")));
        // Only the LAN adapter is present, and it is attached to the router.
        lan.attachedToRouter = true;
        home.start();
        Screens.launch();
        App.getApp().Flow().setCurrentFlow(HandleActivities.Flow.Setup);
        ActivityController<PairingActivity> c = Robolectric.buildActivity(PairingActivity.class,
                new Intent().putExtra("FF", "08186")).setup();
        controllers.add(c);
        PairingActivity pairing = c.get();
        // Waits until exactly one row is a success before the timeout is forced.
        Screens.await(() -> pairingRows(pairing, R.drawable.status_success).size() == 1 ? true : null);
        assertEquals(Arrays.asList("dLAN 1200+"), pairingRows(pairing, R.drawable.status_success));

        // 181 s back passes the 180 s limit, so the resume ends the scan with the missing WiFi
        // adapter as an error row.
        pairing.m_lDateTimeStarted -= 181_000;
        c.pause().resume();
        assertEquals(Arrays.asList("dLAN 1200+ WiFi ac"), pairingRows(pairing, R.drawable.status_error));
        assertFalse(shown(pairing, R.id.btnContinue));
        assertTrue(shown(pairing, R.id.btnRetry));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // The warning shows the upgrade advice text after String_Helper escapes it.
        assertEquals(String_Helper.EscapeString(pairing.getString(R.string.installation__warning_upgrade_advice_dlan)).toString(),
                text(warning.getWindow().getDecorView(), R.id.text_details));
        warning.findViewById(R.id.ok).performClick();

        pairing.findViewById(R.id.btnRetry).performClick();
        // After Retry, a resume shows the pairing progress again; a second forced timeout then
        // brings back Cancel.
        c.pause().resume();
        assertEquals(pairing.getString(R.string.pairing_progress), text(pairing, R.id.tvStatus));
        pairing.m_lDateTimeStarted -= 181_000;
        c.pause().resume();
        pairing.findViewById(R.id.btnCancelSetup).performClick();
        Intent end = next();
        assertEquals(NetworkOverviewActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(HandleActivities.Flow.Main, App.getApp().Flow().getCurrentFlow());
    }

    /**
     * A product code the catalogue doesn't know times out too; a screen gone with its warning
     * unanswered doesn't keep the next one's from showing.
     */
    @Test
    public void unknownProductTimesOutAndEachScreenWarns() throws Exception {
        // The previous round's dialog, which must not be the one shown by the next screen.
        Dialog before = null;
        for (int i = 0; i < 2; i++) {
            ActivityController<PairingActivity> c = Robolectric.buildActivity(PairingActivity.class,
                    new Intent().putExtra("FF", "09999")).setup();
            // The unknown code never finds anything, so forcing the 180 s over shows Retry and a
            // warning.
            c.get().m_lDateTimeStarted -= 181_000;
            c.pause().resume();
            assertTrue(shown(c.get(), R.id.btnRetry));
            Dialog warning = ShadowDialog.getLatestDialog();
            assertNotSame(before, warning);
            assertTrue(warning.isShowing());
            before = warning;
            // Each screen is destroyed with its warning left unanswered.
            c.pause().stop().destroy();
        }
    }

    /**
     * The screen is gone before its resume delay is over: no scan starts for it.
     */
    @Test
    public void pairingGoneBeforeItsResumeDelayScansNoMore() throws Exception {
        ActivityController<PairingActivity> c = Robolectric.buildActivity(PairingActivity.class,
                new Intent().putExtra("FF", "08186")).setup();
        ListView list = c.get().findViewById(R.id.list);
        Object first = list.getAdapter();
        // Waits for the adapter to be replaced once, which shows the scan is updating the list,
        // and keeps the one in place at destroy.
        Screens.await(() -> list.getAdapter() != first ? true : null);
        c.pause().stop().destroy();
        Object last = list.getAdapter();
        // Runs the main looper and Screens.run well past the delay; an unchanged adapter means no
        // scan result reached the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.run(4000);
        assertSame(last, list.getAdapter());
    }

    /**
     * The summary is gone before its 6 s are over: it leads nowhere.
     */
    @Test
    public void summaryGoneBeforeItsDelayOpensNothing() throws Exception {
        Robolectric.buildActivity(WizardSummaryActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // No screen was started once the summary was gone.
        assertNull(next());
    }

    @Test
    public void wifiNameAndKeyFromTheDrawerReachTheWiFiDevice() throws Exception {
        phoneOnWiFi("Home");
        home = Catalogue.kit("08711", "127.0.0.83", "127.0.0.84", "127.0.0.85");
        home.start();
        Activity overview = Screens.launch();
        // Waits until WiFi devices are found and the device API has answered, so the drawer's WiFi
        // entry has a device to reach.
        Screens.await(() -> App.Networks.WiFiDevicesFoundInNO(false) && !App.m_Discovery.GetDeviceApi().isEmpty() ? true : null);

        tapDrawer(overview, R.id.main_menu_set_wifi_security);
        WiFiSetupActivity wifi = open(WiFiSetupActivity.class, next());
        assertEquals(wifi.getString(R.string.common_apply), text(wifi, R.id.btnNext));
        assertEquals("Home", field(wifi, R.id.layoutSSID).getEditText().getText().toString());
        field(wifi, R.id.layoutSSID).getEditText().setText("Upstairs");
        field(wifi, R.id.layoutPassword).getEditText().setText("upstairs-key-1");
        wifi.findViewById(R.id.btnNext).performClick();

        // Opened from the drawer, the screen finishes itself once the settings are applied, and
        // opens no next screen.
        Screens.await(() -> wifi.isFinishing() ? true : null);
        assertEquals("WIFI_SUCCESS", text(wifi, R.id.tvResult));
        Device wifiNext = home.device("127.0.0.85");
        // The device at .85 received the name and key typed over the prefilled ones.
        assertEquals("Upstairs", wifiNext.wifiSsid);
        assertEquals("upstairs-key-1", wifiNext.wifiKey);
        assertNull(next());
    }

    @Test
    public void emptyNameTooShortKeyAndForeignSymbolsAreRefused() throws Exception {
        phoneOnWiFi("Home");
        home = HomeNetwork.standard();
        home.start();
        Screens.launch();
        Screens.await(() -> App.Networks.WiFiDevicesFoundInNO(false) ? true : null);
        WiFiSetupActivity wifi = open(WiFiSetupActivity.class, new Intent(RuntimeEnvironment.getApplication(), WiFiSetupActivity.class));
        TextInputLayout ssid = field(wifi, R.id.layoutSSID);
        TextInputLayout key = field(wifi, R.id.layoutPassword);

        // Each case gives a name and a key with the errors expected for both: an empty name with a
        // seven-character key, then a name and a key with umlauts.
        String[][] cases = {
                {"", "1234567", wifi.getString(R.string.wifi_settings_error_ssid), wifi.getString(R.string.wifi_settings_error_pass)},
                {"Küche", "schlüssel-12", wifi.getString(R.string.wifi_settings_error_ssid_symbols), wifi.getString(R.string.wifi_settings_error_pass_symbols)}};
        for (String[] c : cases) {
            ssid.getEditText().setText(c[0]);
            key.getEditText().setText(c[1]);
            wifi.findViewById(R.id.btnNext).performClick();
            assertEquals(c[2], String.valueOf(ssid.getError()));
            assertEquals(c[3], String.valueOf(key.getError()));
        }
        // No case produced a result or closed the screen, and the WiFi devices at .3 and .6 keep
        // their key.
        assertEquals("", text(wifi, R.id.tvResult));
        assertFalse(wifi.isFinishing());
        for (String ip : new String[]{"127.0.0.3", "127.0.0.6"})
            assertEquals("home-wifi-key", home.device(ip).wifiKey);
    }

    @Test
    public void withoutAWiFiDeviceTheInfoScreenShowsAndWiFiSetupEnds() throws Exception {
        phoneOnWiFi("Home");
        home = Catalogue.kit("08181", "127.0.0.86", "127.0.0.87");
        home.start();
        Screens.launch();
        Screens.await(() -> App.Networks.ExistDLanNet() ? true : null);
        WiFiSetupActivity wifi = open(WiFiSetupActivity.class, new Intent(RuntimeEnvironment.getApplication(), WiFiSetupActivity.class));
        // With no WiFi device in the network there is nothing to set, so Next is hidden.
        assertFalse(shown(wifi, R.id.btnNext));

        // The screen starts InfoScreenWiFi for a result, with request code 12346.
        ShadowActivity.IntentForResult started = shadowOf(wifi).getNextStartedActivityForResult();
        assertEquals(12346, started.requestCode);
        InfoScreenWiFi info = open(InfoScreenWiFi.class, started.intent);
        assertEquals(info.getString(R.string.info_wifi_text), text(info, R.id.text));
        info.findViewById(R.id.btnOK).performClick();
        assertTrue(info.isFinishing());

        // Hands the info screen's result back to WiFi setup, which then finishes.
        shadowOf(wifi).receiveResult(started.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertTrue(wifi.isFinishing());
    }
}
