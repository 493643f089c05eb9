/*
 * Shows text steps for setting up the repeater through its web page, and keeps the toolbar title
 * showing which Wi-Fi network the phone is on. onCreate resolves the product from the "FF" extra
 * and wires three buttons: one opens the system Wi-Fi picker, one opens the repeater's
 * configuration page in a browser, and one jumps to the network overview. The title is computed in
 * onCreate and again in onResume, so it updates after the user comes back from the Wi-Fi settings.
 * The configuration page opens only when WiFiHelper.IsConnectedToUnconfiguredRepeater() returns 3
 * at click time.
 */
package com.cyrazo.dlan2.view;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.DevicesWiFiRepo;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.repeater.wps.Repeater1200WPSSetup;

public class Repeater1200NoWPSButtonTextInstructions extends BaseActivityActionBar {

    private AppCompatButton textInstructionsGoToSettings;
    private AppCompatButton textInstructionsOpenConfigPage;
    private AppCompatButton textInstructionsGoToNetworkOverview;
    /**
     * Resolved once in onCreate; its FF and Type are forwarded when the home arrow opens the WPS
     * setup screen.
     */
    ProductFF product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_instructions_repeater1200);

        textInstructionsGoToSettings = findViewById(R.id.goToSettingsButton);
        textInstructionsOpenConfigPage = findViewById(R.id.openConfigurationPageButton);
        textInstructionsGoToNetworkOverview = findViewById(R.id.networkOverviewButton);

        String productFF = getIntent().getStringExtra("FF");
        // When the launching intent has no "FF" extra, the product currently held by
        // SelectedProductHelper is used instead.
        String productFFValue = productFF == null ? SelectedProductHelper.FF : productFF;

        product = ListProductFF.getInstance().Get(productFFValue);

        String wifiName = getWifiName();
        // Kept in a one-element array so the anonymous click listener, which may only capture
        // effectively final locals, can still overwrite the value.
        final int[] repeaterVersion = new int[]{WiFiHelper.IsConnectedToUnconfiguredRepeater()};
        setTitleOfToolbar(repeaterVersion[0],wifiName);

        // findViewById called on the button itself returns that same button, since a view matches
        // its own id first, so the listener lands on the field's view.
        textInstructionsGoToSettings.findViewById(R.id.goToSettingsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent showWifiList = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
                startActivity(showWifiList);
            }
        });



        textInstructionsOpenConfigPage.findViewById(R.id.openConfigurationPageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Queried again on click instead of reusing the onCreate value, because the user
                // may have changed networks through the settings button in between.
                repeaterVersion[0] = WiFiHelper.IsConnectedToUnconfiguredRepeater();
                if( repeaterVersion[0] == 3 ){
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://" + DevicesWiFiRepo.getUnconfiguredRepeater1200IP()));
                    // The intent is started from the application context rather than an activity,
                    // which requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }else{
                    final Toast toast = Toast.makeText(getBaseContext(),
                            getText(R.string.repeater1200_connect_phone_to_repeater_network),
                            Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        textInstructionsGoToNetworkOverview.findViewById(R.id.networkOverviewButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Repeater1200NoWPSButtonTextInstructions.this,
                        NetworkOverviewActivity.class);
                // This screen is finished before the overview starts, so pressing back from the
                // overview does not return here.
                finish();
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String wifiName = getWifiName();
        // Recomputed on every resume, so a network picked in the system Wi-Fi list shows up in the
        // title straight away.
        int flag = WiFiHelper.IsConnectedToUnconfiguredRepeater();
        setTitleOfToolbar(flag,wifiName);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Instead of finishing, the home arrow starts a new WPS setup screen with the product's FF
        // and Type; this activity remains on the back stack.
        if (id == android.R.id.home) { //handle back button
            Intent i = new Intent(this, Repeater1200WPSSetup.class);
            i.putExtra("FF", product.FF);
            i.putExtra("ProductType", product.Type);
            startActivity(i);
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Chooses the title in priority order. A config state of 3 wins whatever the network name is.
     * Otherwise an empty name, or the system placeholder "<unknown ssid>" that is returned when
     * the SSID cannot be read, gives the generic web-page configuration title. Any other name is
     * appended after the connected-to label, for example "Home" for a network named Home.
     */
    private void setTitleOfToolbar(int configState, String wifiName){
        if( configState == 3 ){
            setTitle(getString(R.string.repeater1200_connected_to_wifi_name) + " " + "Acme WiFi Repeater");
        }
        else if(wifiName.equals("")){
            setTitle(R.string.repeater1200_web_page_configuration);
        }
        else if(configState != 3 && wifiName.equalsIgnoreCase("<unknown ssid>")) {
            setTitle(R.string.repeater1200_web_page_configuration);
        }

        else setTitle(getString(R.string.repeater1200_connected_to_wifi_name) + " " + wifiName);
    }
    /**
     * Returns an empty string when the WifiManager, the connection info or the SSID is missing, so
     * setTitleOfToolbar never receives null.
     */
    private String getWifiName() {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (manager == null) {
            return "";
        }

        WifiInfo wifiInfo = manager.getConnectionInfo();
        if (wifiInfo == null) {
            return "";
        }
        String wifiName = wifiInfo.getSSID();
        if (wifiName == null) {
            return "";
        }
        return wifiName;
        }

}
