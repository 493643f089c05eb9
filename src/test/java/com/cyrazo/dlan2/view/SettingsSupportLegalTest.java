/*
 * Opens the settings, legal and support screens through the overview's navigation drawer and
 * checks what each screen does. startOverview launches the overview before every test. drawer()
 * fires a menu item on the overview and returns the activity intent that item started, and the
 * test builds the target screen from that intent. An item that opens a dialog starts nothing, so
 * drawer() gives null for it, and the feedback check relies on this.
 */
package com.cyrazo.dlan2.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.Screens;
import com.cyrazo.dlan2.model.Constants;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J9, J10: settings, support, feedback and legal screens opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSupportLegalTest {

    private Activity overview;

    @Before
    public void startOverview() throws Exception {
        App.getApp().storeWelcomeDT(App.m_HardcodedWelcomeDT);
        overview = Screens.launch();
    }

    @Test
    public void expertModeSwitchedOnIsStoredForTheNextStart() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsScreen.class, drawer(R.id.main_menu_settings)).setup().get();
        Screens.run(0);
        // Climbs from the matched title text to the view directly under the RecyclerView, i.e. the
        // whole settings row, and clicks the row instead of the title text.
        View title = shown(settings, settings.getString(R.string.settings_diagnostic_expert_mode));
        while (!(title.getParent() instanceof RecyclerView))
            title = (View) title.getParent();
        title.performClick();

        // One click turns on both expert mode and the bandwidth display, both in memory and in the
        // "dLAN2" preferences.
        assertTrue(App.DiagnosticExpertMode);
        assertTrue(App.ShowBandWidth);
        // what App.onCreate reads at the next start
        SharedPreferences stored = settings.getSharedPreferences("dLAN2", 0);
        assertTrue(stored.getBoolean(Constants.__EXPERT_MODE__, false));
        assertTrue(stored.getBoolean(Constants.__BANDWIDTH_MODE__, false));
    }

    @Test
    public void legalDocumentsOpenWithTheirTextOrInTheBrowser() throws Exception {
        Activity legal = Robolectric.buildActivity(LegalScreen.class, drawer(R.id.main_menu_legal)).setup().get();
        // Rows 2 and 3 open LegalScreenDetails with the document's text. Row 1 instead opens the
        // privacy policy in a browser.
        details(legal, 2, "You may use it free of charge");
        details(legal, 3, "Material Components for Android");

        tapRow(legal, 1);
        Intent browser = shadowOf(legal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(legal.getString(R.string.privacy_policy_url)), browser.getData());
    }

    @Test
    public void supportLinksOpenTheBrowserAndFeedbackTheMailChooser() throws Exception {
        Activity support = Robolectric.buildActivity(SupportScreen.class, drawer(R.id.main_menu_support_screen)).setup().get();
        // l4 stays hidden until btn4 expands it. Its txt4 link opens the support page, and txt1a
        // opens a URL taken from the strings.
        assertEquals(View.GONE, support.findViewById(R.id.l4).getVisibility());
        support.findViewById(R.id.btn4).performClick();
        assertEquals(View.VISIBLE, support.findViewById(R.id.l4).getVisibility());
        support.findViewById(R.id.txt4).performClick();
        assertEquals(Uri.parse("http://www.vendor.example/uk/support"), shadowOf(support).getNextStartedActivity().getData());
        support.findViewById(R.id.txt1a).performClick();
        assertEquals(Uri.parse(support.getString(R.string.support_url_david_de)), shadowOf(support).getNextStartedActivity().getData());

        // The feedback item starts no activity, so drawer() returns null. The item shows a dialog
        // instead, and that dialog's feedback button starts the mail chooser from the overview.
        assertNull(drawer(R.id.main_menu_feedback_screen));
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback).performClick();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent mail = shadowOf(overview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(overview.getString(R.string.feedback_warning)));
    }

    /**
     * Fires the drawer item as if tapped and returns the next intent the overview started, or null
     * if it started none. Each call consumes that intent.
     */
    private Intent drawer(int item) {
        ((NavigationView) overview.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(overview).getNextStartedActivity();
    }

    private static void tapRow(Activity legal, int position) {
        ListView list = legal.findViewById(R.id.list);
        // The row's view is built from the adapter, and position is passed as both the position
        // and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Taps the row and opens the details screen it starts; checks that it shows the text.
     */
    private static void details(Activity legal, int position, String text) {
        tapRow(legal, position);
        // The details screen is built from the intent the tapped row started.
        Activity details = Robolectric.buildActivity(LegalScreenDetails.class, shadowOf(legal).getNextStartedActivity()).setup().get();
        String shown = ((TextView) details.findViewById(R.id.text)).getText().toString();
        assertTrue(shown, shown.contains(text));
    }

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case. The first
     * match is returned, and the assert fails with a readable message if there is none.
     */
    private static View shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text + " not shown", found.isEmpty());
        return found.get(0);
    }
}
