/*
 * Robolectric tests that walk the product-choice screens. Each test builds an activity, clicks or
 * types a code, then takes the next started intent from Screens.next and checks its target class
 * and its "FF" extra. The helpers open an intent as a fully set-up activity, check the target
 * class before opening, build SelectedPackageConfirm straight from a code, and read the row1 text
 * of every list row. The welcome data is stored before every test. One test starts a HomeNetwork
 * and waits for App.Networks to report a network before it confirms a package.
 */
package com.cyrazo.dlan2.view;

import static com.cyrazo.dlan2.Screens.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.model.repositories.device_api.barcode.BarcodeCaptureActivity;
import com.cyrazo.dlan2.view.mesh.MeshInstallationStep1;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garlalio.net;
import standin.Device;
import standin.HomeNetwork;
import standin.Powerline;

/**
 * J11 choosing a product (type, typed/listed/scanned code, package confirmation, installation
 * guide) and J14 the guidance for products the app does not set up.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductChoiceTest {

    @Before
    public void agreed() {
        // Runs before every test, so each screen starts with the hardcoded welcome data already in
        // the App; Repeater1200Test stores it the same way before it launches the overview.
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Resolves the intent's component by class name and builds it through setup with that
        // intent, so extras such as "FF" reach the activity. A name that resolves to no class
        // throws ClassNotFoundException, and asSubclass throws ClassCastException for a class that
        // is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static Activity opened(Class<?> expected) throws ClassNotFoundException {
        Intent intent = next();
        // Compares class names first, so a wrong target fails before anything is built; a null
        // intent from next fails here with a NullPointerException.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static Activity confirm(String ff) {
        // Skips the typing path and hands the package code straight to the confirmation screen
        // under "FF".
        return Robolectric.buildActivity(SelectedPackageConfirm.class, new Intent().putExtra("FF", ff)).setup().get();
    }

    /**
     * Only the text is set and no button is pressed; the tests expect the lookup, with its dialog,
     * message or started intent, to follow from this alone.
     */
    private static void type(Activity selectNewProduct, String code) {
        ((TextInputLayout) selectNewProduct.findViewById(R.id.layoutFFnumber)).getEditText().setText(code);
    }

    private static List<String> rows(Activity a) {
        ListView list = a.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        // getView is given a null convertView, so every index inflates a fresh row and the result
        // follows adapter order, not what is on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.row1)).getText().toString());
        return rows;
    }

    @Test
    public void addProductFromTheDrawerConfirmsTheTypedPackage() throws Exception {
        Activity overview = Screens.launch();
        ((NavigationView) overview.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.main_menu_add_product, 0);
        Activity type = opened(SelectProductType.class);
        // The supplier yields null until btndLAN is enabled, and await waits for a non-null
        // result, so the click below is made only on an enabled button.
        Screens.await(() -> type.findViewById(R.id.btndLAN).isEnabled() ? true : null);
        type.findViewById(R.id.btndLAN).performClick();

        Activity select = opened(SelectNewProduct.class);
        type(select, "08181");
        // Typing the five-digit code alone starts the confirmation screen, and the code travels on
        // as "FF".
        Intent confirmIntent = next();
        assertEquals("08181", confirmIntent.getStringExtra("FF"));
        Activity confirm = open(confirmIntent);
        assertEquals("dLAN 1200+ Starter Kit", ((TextView) confirm.findViewById(R.id.tvDescription)).getText().toString());
        // The package description is one line, and the list has one row per device in the kit: two
        // here.
        assertEquals(Arrays.asList("dLAN 1200+", "dLAN 1200+"), rows(confirm));

        confirm.findViewById(R.id.btnYes).performClick();
        // With no network known to the App, confirming this code leads to IsDLANNetworkExisting,
        // which keeps the code.
        Intent guidance = next();
        assertEquals(IsDLANNetworkExisting.class.getName(), guidance.getComponent().getClassName());
        assertEquals("08181", guidance.getStringExtra("FF"));
    }

    private static void goesOn(String ff, Class<?> expected) {
        confirm(ff).findViewById(R.id.btnYes).performClick();
        Intent intent = next();
        // The code is the assertion message, so a failing case names its code.
        assertEquals(ff, expected.getName(), intent.getComponent().getClassName());
        assertEquals(ff, intent.getStringExtra("FF"));
    }

    /**
     * dLAN without a network (IsDLANNetworkExisting), the dLAN hotspot kit (InstallationGuide) and
     * the single Magic adapter (WarningInstallSingleMagic) are the starts of the tests below.
     */
    @Test
    public void eachProductKindGoesOnToItsNextScreen() throws Exception {
        // None of these four codes depends on a network, so they are checked before any
        // HomeNetwork is started.
        goesOn("08711", InstallationGuide.class);
        goesOn("08923", MeshInstallationStep1.class);
        goesOn("08950", RepeaterPlugin.class);
        goesOn("08960", Repeater1200Plugin.class);

        HomeNetwork home = new HomeNetwork();
        Device adapter = home.add(new Powerline().add(new Device("127.0.0.50", "00:0B:3B:10:00:50", "1710000000000050", 2730,
                "dLAN 1200+", "Study", "5.4.1", net.GetNetworkOverview.Device.Technology.HPAV_THUNDERBOLT)));
        adapter.faq = true;
        // The network is started before the overview launches, and await holds the test until
        // App.Networks.ExistDLanNet is true. That condition is why the same 08181 now goes to
        // AddDLANDevice rather than IsDLANNetworkExisting.
        home.start();
        try {
            Screens.launch();
            Screens.await(() -> App.Networks.ExistDLanNet() ? true : null);
            goesOn("08181", AddDLANDevice.class);
        } finally {
            // Stopped in finally, so later tests never see this network even when an assertion
            // fails.
            home.stop();
        }
    }

    @Test
    public void unsupportedCodeIsWarnedAndUnknownCodeRefused() {
        Activity select = Robolectric.buildActivity(SelectNewProduct.class).setup().get();
        // An unsupported code shows a dialog with the warning string rather than starting a
        // screen; btnOK dismisses it.
        type(select, "08013");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(select.getString(R.string.installation__warning_unsupported_dlan),
                ((TextView) warning.findViewById(R.id.text)).getText().toString());
        warning.findViewById(R.id.btnOK).performClick();
        assertFalse(warning.isShowing());

        // An unknown code only writes its message to tvResult.
        type(select, "12345");
        assertEquals(select.getString(R.string.manual_selection_unknown_code),
                ((TextView) select.findViewById(R.id.tvResult)).getText().toString());
        // Neither the warning nor the refusal started any screen.
        assertNull(next());
    }

    @Test
    public void productListGroupsTheCatalogue() throws Exception {
        // ProductType and ProductMesh are passed as extras; the list opened by btnProductList
        // shows the grouped catalogue for them.
        Activity select = Robolectric.buildActivity(SelectNewProduct.class,
                new Intent().putExtra("ProductType", "Magic").putExtra("ProductMesh", false)).setup().get();
        select.findViewById(R.id.btnProductList).performClick();
        Activity list = opened(ProductListActivity.class);
        assertEquals(Arrays.asList("Magic 2 LAN 1-1 Single Adapter", "Magic 2 LAN 1-1 Starter Kit",
                "Magic 2 WiFi next Single Adapter", "Magic 2 WiFi next Whole Home WiFi Kit", "Magic 2 WiFi next Multiroom Kit",
                "Magic 1 WiFi mini Multiroom Kit", "Magic 1 WiFi mini Starter Kit", "Magic 2 WiFi next Operator Kit"), rows(list));

        ListView listView = list.findViewById(R.id.list);
        // Position 6 is the seventh row, the mini starter kit, and choosing it starts an intent
        // whose "FF" is 08730.
        listView.performItemClick(null, 6, 6);
        assertEquals("08730", next().getStringExtra("FF"));

        // Built directly with ProductMesh true, the same type lists only the two mesh kits.
        Activity mesh = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("ProductType", "Magic").putExtra("ProductMesh", true)).setup().get();
        assertEquals(Arrays.asList("Mesh WiFi 2 Starter Kit", "Mesh WiFi mini Whole Home Kit"), rows(mesh));
    }

    @Test
    public void scannedCodeTakesTheTypedCodePath() throws Exception {
        // Encodes 08960 as a CODE_128 barcode in a 160 by 40 matrix; the loops paint set modules
        // black (0x000000) and clear ones white (0xffffff) into a greyscale image.
        BitMatrix code = new MultiFormatWriter().encode("08960", BarcodeFormat.CODE_128, 160, 40);
        BufferedImage picture = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                picture.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
        File file = File.createTempFile("barcode", ".png");
        ImageIO.write(picture, "png", file);
        // The property points at the written image. It is cleared and the file deleted in finally,
        // so other tests see no picture.
        System.setProperty("standin.camera.picture", file.getPath());
        try {
            Activity select = Robolectric.buildActivity(SelectNewProduct.class,
                    new Intent().putExtra("ProductType", "Repeater").putExtra("ProductMesh", false)).setup().get();
            select.findViewById(R.id.btnScan).performClick();
            opened(BarcodeCaptureActivity.class);
            // The confirmation intent comes after BarcodeCaptureActivity has handled the picture,
            // not at the click, so the test waits for it. A scanned code then reaches
            // SelectedPackageConfirm just as a typed one does.
            Intent confirm = Screens.await(Screens::next);
            assertEquals(SelectedPackageConfirm.class.getName(), confirm.getComponent().getClassName());
            assertEquals("08960", confirm.getStringExtra("FF"));
        } finally {
            System.clearProperty("standin.camera.picture");
            file.delete();
        }
    }

    @Test
    public void installationGuidePagesThroughItsScenarioToPairing() throws Exception {
        confirm("08186").findViewById(R.id.btnYes).performClick();
        Activity guide = opened(InstallationGuide.class);
        TextView text = guide.findViewById(R.id.tvDescription);
        ImageView image = guide.findViewById(R.id.image);
        View next = guide.findViewById(R.id.btnNext);
        // There are five pages, with text and image paired by index; the same step-3 text appears
        // on pages 2 and 4, each with its own image.
        int[] texts = {R.string.install_dlan_1_dlan, R.string.install_dlan_2_dlan_lan, R.string.install_dlan_3_dlan,
                R.string.install_dlan_2_dlan_wifi, R.string.install_dlan_3_dlan};
        int[] images = {R.drawable.install_dlan_1_lan_big_to_router, R.drawable.install_dlan_2_lan_big,
                R.drawable.install_dlan_3_lan_big, R.drawable.install_dlan_2_wifi_big, R.drawable.install_dlan_3_wifi_big};
        for (int page = 0; page < texts.length; page++) {
            assertEquals(guide.getString(texts[page]), text.getText().toString());
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
            // Prev is hidden only on the first page.
            assertEquals(page == 0 ? View.INVISIBLE : View.VISIBLE, guide.findViewById(R.id.btnPrev).getVisibility());
            // Turning pages starts nothing.
            assertNull(next());
            next.performClick();
        }
        // Of the five clicks in the loop, the first four turn pages, and the fifth, made on the
        // last page, starts pairing. The button then reads common_continue.
        assertEquals(guide.getString(R.string.common_continue), ((TextView) next).getText().toString());
        Intent pairing = next();
        assertEquals(PairingActivity.class.getName(), pairing.getComponent().getClassName());
        assertEquals("08186", pairing.getStringExtra("FF"));
    }

    @Test
    public void dlanPackageGuidanceEndsInTheOverview() throws Exception {
        confirm("08181").findViewById(R.id.btnYes).performClick();
        Activity guidance = opened(IsDLANNetworkExisting.class);
        // s1_ask is the first panel. Answering No hides it and shows s4_i3, and Yes there ends in
        // the overview.
        assertTrue(guidance.findViewById(R.id.s1_ask).isShown());
        guidance.findViewById(R.id.btnNo_s1).performClick();
        assertFalse(guidance.findViewById(R.id.s1_ask).isShown());
        assertTrue(guidance.findViewById(R.id.s4_i3).isShown());
        guidance.findViewById(R.id.btnYes_s4).performClick();
        assertEquals(NetworkOverviewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void dlanGuidancePanelFollowsTheAnswerTheDeviceCountAndWiFi() throws Exception {
        // Each row gives the code (null means the extra is absent), the button pressed on s1_ask,
        // and the panel expected. Yes leads to s6_e1l for 08180, s5_e1w for 08185, and s7_e3 for
        // 08181 or no code.
        Object[][] cases = {
                {"08180", R.id.btnYes_s1, R.id.s6_e1l}, {"08180", R.id.btnNo_s1, R.id.s3_i1},
                {"08185", R.id.btnYes_s1, R.id.s5_e1w}, {"08181", R.id.btnYes_s1, R.id.s7_e3},
                {null, R.id.btnYes_s1, R.id.s7_e3}, {null, R.id.btnNo_s1, R.id.s4_i3}};
        for (Object[] c : cases) {
            Activity guidance = Robolectric.buildActivity(IsDLANNetworkExisting.class,
                    new Intent().putExtra("FF", (String) c[0])).setup().get();
            guidance.findViewById((int) c[1]).performClick();
            // The message names the code and the panel id, so a failing row can be found.
            assertTrue(c[0] + " " + c[2], guidance.findViewById((int) c[2]).isShown());
            // Only the s3_i1 panel is checked for its link to SupportScreen.
            if ((int) c[2] == R.id.s3_i1) {
                guidance.findViewById(R.id.tvDescription2_s3).performClick();
                assertEquals(SupportScreen.class.getName(), next().getComponent().getClassName());
            }
            // Back returns to the first question instead of leaving, which each case checks before
            // the next builds a new activity.
            guidance.onBackPressed();
            assertTrue(guidance.findViewById(R.id.s1_ask).isShown());
        }
    }

    @Test
    public void singleMagicWarningLinksAndEndsInTheOverview() throws Exception {
        // Confirming 08700 leads to WarningInstallSingleMagic.
        confirm("08700").findViewById(R.id.btnYes).performClick();
        Activity warning = opened(WarningInstallSingleMagic.class);

        TextView text1 = warning.findViewById(R.id.text1);
        ClickableSpan[] link = ((Spanned) text1.getText()).getSpans(0, text1.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        link[0].onClick(text1);
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://" + warning.getString(R.string.warning_install_single_magic_link)), web.getData());

        warning.findViewById(R.id.text2).performClick();
        assertEquals(SupportScreen.class.getName(), next().getComponent().getClassName());

        warning.findViewById(R.id.btnYes).performClick();
        // Yes finishes the warning and opens the overview.
        assertTrue(warning.isFinishing());
        assertEquals(NetworkOverviewActivity.class.getName(), next().getComponent().getClassName());
    }
}
