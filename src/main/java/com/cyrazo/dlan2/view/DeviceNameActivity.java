/*
 * Lets the user view and rename the devices found in the known networks, one row per device.
 * onCreate wires the buttons and starts _FindDevicesList, which on a background thread collects
 * the allowed product names of the chosen product family and wraps every network device in a
 * DeviceNamesInfo, then posts __FillListOnUI to the UI thread to filter, sort, snapshot the
 * current names by MAC and build the rows. Typing in a row's editor rewrites that entry in
 * m_DeviceNames. Next validates the edits, renames the changed devices in RenameTask and then
 * calls Exit. Selecting a row makes its device blink and stops the previously selected one.
 */
package com.cyrazo.dlan2.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.repositories.PLCRepository;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListProductFF;
import com.cyrazo.dlan2.model.repositories.Products.ProductFF;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.AppResources;
import com.cyrazo.dlan2.model.unsorted.HandleActivities;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.view.custom.DePopupPlus;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import garlalio.net;

@SuppressLint("Registered")
public class DeviceNameActivity extends BaseActivityActionBar {
    /**
     * Used as a character limit for MagicType names and as a UTF-8 byte limit for all other names.
     */
    private static final int m_nMaxNameLength = 63;// the maximum length of a device name
    /**
     * Anchored, so the whole name must consist of the listed characters, and at most 63 of them;
     * it is only applied to non-empty MagicType names whose length already passed the size check.
     */
    private final Pattern m_nameRegex = Pattern.compile("^[-a-zA-Z0-9 !@#$%^&*)(\\[\\]{}|\\\\,:;'\"`~+=._\\/?<>]{0,63}$");//the device names can only contain these characters for MagicType devices
    private LayoutInflater m_inflater;
    private List<DeviceNamesInfo> m_DeviceNames;
    /**
     * Index into m_DeviceNames of the highlighted row; -1 means nothing is selected yet, so there
     * is no earlier device to stop blinking.
     */
    private int m_nCurrentSelected = -1;
    /**
     * Row view whose highlight SelectRow removes when another row is chosen.
     */
    private View m_vCurrentSelected = null;
    private Button m_buttonNext;
    private Button m_buttonSkip;
    /**
     * Filled by the background thread in _FindDevicesList and read on the UI thread only after
     * that thread posts __FillListOnUI.
     */
    private ArrayList<String> m_listAllowedNames;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_name);
        m_inflater = LayoutInflater.from(this);

        setTitle(getString(R.string.device_name_title));

        m_buttonSkip = findViewById(R.id.btnSkip);
        m_buttonSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Exit();
            }
        });

        m_buttonNext = findViewById(R.id.btnNext);

        // Outside the setup flow the buttons read Apply/Cancel and Exit simply finishes; in setup
        // they read Next/Skip and Exit moves on to the next wizard screen.
        if (App.getApp().Flow().getCurrentFlow() != HandleActivities.Flow.Setup) {
            m_buttonNext.setText(getString(R.string.common_apply));
            m_buttonSkip.setText(getString(R.string.common_cancel));
        } else {
            m_buttonNext.setText(getString(R.string.common_next));
            m_buttonSkip.setText(getString(R.string.common_skip));
        }

        m_buttonNext.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Ignores taps that come before any device has been loaded.
                if (m_DeviceNames == null || m_DeviceNames.size() == 0)
                    return;

                // The statistics event is sent before validation, so it is sent even when errors
                // are shown and nothing is renamed.
                renameDeviceEvent();

                // check m_DeviceNames for correct name sizes
                StringBuilder sb = CheckNamesForErrors();
                // An empty builder means every changed name passed the checks.
                if (sb.length() == 0) {
                    UpdateNamesIfNecessary();
                } else {
                    ShowErrors(sb);
                }
            }
        });

        // Both lists must exist before _FindDevicesList starts, since its thread appends to
        // m_listAllowedNames; Next stays hidden until __FillListOnUI finds devices.
        m_listAllowedNames = new ArrayList<>();
        m_DeviceNames = new ArrayList<>();
        m_buttonNext.setVisibility(View.INVISIBLE);
        _FindDevicesList();
    }

    /**
     * hides the soft keyboard
     *
     * @param activity - current activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Hides the keyboard only when the input method is active and some view holds focus, since
        // the window token comes from the focused view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (imm.isActive() && activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the selected device from blinking once the screen is no longer in front.
        __StopBlinkOnExit();
        hideSoftKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getApplicationContext())
                .setCurrentScreen(this, getString(R.string.screen_name_device_name), null);

    }


    /**
     * Set by the background thread; true sends Exit to WizardSummaryActivity instead of
     * WiFiSetupActivity during setup.
     */
    private boolean m_bLanOnlyFound = false;

    /**
     * Maps each device's MAC to its name at the time the list was filled; it is the baseline that
     * CheckNamesForErrors and UpdateNamesIfNecessary compare the edited names against.
     */
    public HashMap<String, String> m_old_names;

    /**
     * Runs on the UI thread with the list gathered in the background; it replaces m_DeviceNames,
     * so row positions always index the filtered and sorted list.
     */
    private void __FillListOnUI(List<DeviceNamesInfo> deviceNames) {
        //arrange list in right order
        List<DeviceNamesInfo> listFiltered = new ArrayList<>();

        if (deviceNames == null)
            deviceNames = new ArrayList<>();

        // without allowed names all devices are shown
        if (m_listAllowedNames == null || m_listAllowedNames.size() == 0) {

            listFiltered = deviceNames;

        } else {
            for (DeviceNamesInfo device : deviceNames) {
                String deviceTypeName = device._Device.getProductName();
                if (deviceTypeName != null && deviceTypeName.length() > 0) {
                    if (m_listAllowedNames.contains(deviceTypeName)) {
                        listFiltered.add(device);
                    }
                }
            }

            // If the family filter would leave nothing, every device is shown instead of an empty
            // screen.
            if (listFiltered.size() == 0) {
                listFiltered = deviceNames;
            }
        }

        // Groups rows by network position, then by product name: devices of network 0 come first,
        // ordered alphabetically by product, then those of network 1.
        Collections.sort(listFiltered, new Comparator<DeviceNamesInfo>() {
            public int compare(DeviceNamesInfo lhs, DeviceNamesInfo rhs) {
                if (lhs._NetworkID == rhs._NetworkID)
                    return lhs._Device.getProductName().compareTo(rhs._Device.getProductName());
                else
                    return Integer.valueOf(lhs._NetworkID).compareTo(Integer.valueOf(rhs._NetworkID));
            }
        });

        m_DeviceNames = listFiltered;

        // Snapshot is taken after filtering, so only the shown devices get a baseline name.
        m_old_names = new HashMap<>();

        for (DeviceNamesInfo dev : m_DeviceNames) {
            m_old_names.put(dev._Device.getMacAddress(), dev._Device.getUserDeviceName());
        }

        LinearLayout rows = this.findViewById(R.id.rows);
        rows.removeAllViews();

        // The first row built is position 0, because __CreateRow only returns null for positions
        // outside the list.
        boolean first = true;
        for (int i = 0; i < m_DeviceNames.size(); i++) {
            View cv = __CreateRow(i);
            if (cv != null) {
                rows.addView(cv);

                if (first) {
                    m_vCurrentSelected = cv;
                    first = false;
                }
            }
        }

        // Highlights the first row, starts its device blinking and focuses its editor if it has
        // one.
        if (m_vCurrentSelected != null)
            SelectRow(m_vCurrentSelected, 0, true);

        boolean haveDevices = (m_DeviceNames != null && m_DeviceNames.size() > 0);
        int cntDevices = m_DeviceNames != null ? m_DeviceNames.size() : 0;
        m_buttonNext.setVisibility(haveDevices ? View.VISIBLE : View.INVISIBLE);
        // With zero devices the repeater count also equals the device count; either case shows the
        // popup whose OK leaves the screen.
        boolean allRepeaters = getRepeatersCount() == cntDevices;

        if (!haveDevices || allRepeaters)
            __NoDevicesSupportingRename();
    }

    /**
     * Counts entries whose support level is Repeater; null entries are not counted.
     */
    private int getRepeatersCount() {
        if (m_DeviceNames == null)
            return 0;
        int r = 0;
        for (DeviceNamesInfo dev : m_DeviceNames) {
            if (dev != null && dev._Supported == DeviceNamesInfo.Supported.Repeater)
                r++;
        }
        return r;
    }

    /**
     * Runs the switch only when the position changes: clears the old highlight, stops the old
     * device blinking, starts the new one and highlights it. The keyboard check at the end runs on
     * every call, so tapping a read-only row always hides the keyboard.
     */
    private void SelectRow(View cv, int position, boolean bGetFocus) {
        if (m_nCurrentSelected != position) {
            __UpdateBackground(m_vCurrentSelected, false);

            LogUtils.debug("setOnFocusChangeListener => clickListenerCV -select row " + String.valueOf(position));

            // Skips stopping a blink when no row was selected before.
            if (m_nCurrentSelected != -1) {
                _IdentifyByRow(m_nCurrentSelected, false);
            }

            m_nCurrentSelected = position;
            m_vCurrentSelected = cv;


            if (m_nCurrentSelected != -1)
                _IdentifyByRow(m_nCurrentSelected, true);

            __UpdateBackground(cv, true);

            // The touch listener passes false here because the touch itself gives the editor
            // focus.
            if (bGetFocus) {
                EditText et = cv.findViewById(R.id.edit);
                if (et != null)
                    et.requestFocus();
                else {
                    // Read-only rows have no editor; their name text gives up focus instead.
                    TextView tv = cv.findViewById(R.id.text_ro);
                    if (tv != null) {
                        tv.clearFocus();
                    }
                }
            }
        }

        // Only Full rows can be edited, so for the other rows the keyboard is hidden and focus
        // cleared.
        if (m_DeviceNames != null && position >= 0 && position < m_DeviceNames.size() && m_DeviceNames.get(position)._Supported != DeviceNamesInfo.Supported.Full) {
            hideSoftKeyboard(this);
            cv.getRootView().clearFocus();
        }
    }

    private void __NoDevicesSupportingRename() {
        // Single-button popup; its OK closes it and leaves the screen through Exit.
        final DePopupPlus dlg = new DePopupPlus(this, getString(R.string.device_name_title), getString(R.string.device_name_no_devices_supporting_rename), 0, getString(R.string.common_ok), false);
        dlg.SetOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                Exit();
            }
        });
        dlg.show(DeviceNameActivity.this);
    }

    private void __RepeaterWarn() {
        // Shown when a Repeater row is tapped; title and message use the same string.
        final DePopupPlus dlg = new DePopupPlus(this, getString(R.string.under_development_title_default), getString(R.string.under_development_title_default), 0, getString(R.string.common_ok), true);

        dlg.show(DeviceNameActivity.this);
    }

    private void __UnderDevelopmentScreen() {
        // Shown when a row from a MAGIC_LIMITED network is tapped.
        final DePopupPlus dlg = new DePopupPlus(this, getString(R.string.network_overview_limited_name_helper), getString(R.string.under_development_text_devicenames), 0, getString(R.string.common_ok), true);

        dlg.show(DeviceNameActivity.this);
    }

    @SuppressLint({"ClickableViewAccessibility", "ResourceType"})
    private View __CreateRow(int position) {

        View cv = null;
        if (!(position < 0 || m_DeviceNames == null || position >= m_DeviceNames.size())) {
            final DeviceNamesInfo dev = m_DeviceNames.get(position);

            //not full support - show simple view
            if (dev._Supported != DeviceNamesInfo.Supported.Full) {
                cv = m_inflater.inflate(R.layout.device_name_row2, null);
                final View rowView = cv;
                // The tag holds the position, and the generated id keeps each inflated row's id
                // distinct.
                cv.setTag(position);
                cv.setId(View.generateViewId());

                ImageView iv = cv.findViewById(R.id.image);

                // A product code of 0 sets no picture, so the layout's default image stays.
                int nProductID = DeviceMT.MTCodeFromString(dev._Device.getProductId());
                if (nProductID != 0) {
                    iv.setImageResource(AppResources.getDrawableResourceID(ListDeviceMT.getInstance().Get(nProductID, dev._Device.getProductName()).Photo));
                }


                TextView tv = cv.findViewById(R.id.text);
                tv.setText(dev._Device.getProductName());
                // Content descriptions are built from the MAC plus a suffix, giving each row's
                // views distinct descriptions.
                tv.setContentDescription(dev._Device.getMacAddress() + "_text");

                TextView tv2 = cv.findViewById(R.id.text_ro);
                tv2.setText(dev._Device.getUserDeviceName());
                tv2.setContentDescription(dev._Device.getMacAddress() + "_ro");

                __UpdateBackground(rowView, m_nCurrentSelected == position);

                // The row and its name text react the same way: select the row, then show the
                // popup that matches its support level.
                rowView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        SelectRow(rowView, position, true);
                        if (dev._Supported == DeviceNamesInfo.Supported.MagicLimitedLan)
                            __UnderDevelopmentScreen();
                        else
                            __RepeaterWarn();
                    }
                });

                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectRow(rowView, position, true);
                        if (dev._Supported == DeviceNamesInfo.Supported.MagicLimitedLan)
                            __UnderDevelopmentScreen();
                        else
                            __RepeaterWarn();
                    }
                });


                // Dims the row to a quarter of full opacity to mark it as not renameable.
                rowView.setAlpha((float) 0.25);
            }
            //Full support
            else {
                cv = m_inflater.inflate(R.layout.device_name_row, null);
                cv.setTag(position);
                cv.setId(View.generateViewId());

                final View rowView = cv;

                ImageView iv = cv.findViewById(R.id.image);
                // Stays empty unless the device is attached to the router; that check only runs
                // when the product code is non-zero, so a code of 0 gives neither picture nor
                // warning.
                String conn2RouterWarn = "";
                int nProductID = DeviceMT.MTCodeFromString(dev._Device.getProductId());
                if (nProductID != 0) {
                    int r = AppResources.getDrawableResourceID(ListDeviceMT.getInstance().Get(nProductID, dev._Device.getProductName()).Photo);
                    if (dev._Device.getAttachedToRouter()) {
                        r = R.drawable.device_con2_router;
                        conn2RouterWarn = getString(R.string.mesh_rename_connected_to_router);
                    }
                    iv.setImageResource(r);
                }

                TextView tv2 = cv.findViewById(R.id.text2);
                tv2.setText(conn2RouterWarn);
                tv2.setContentDescription(dev._Device.getMacAddress() + "_2router");
                // INVISIBLE rather than GONE keeps the row height the same with or without the
                // warning.
                tv2.setVisibility(conn2RouterWarn.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                TextView tv = cv.findViewById(R.id.text);
                tv.setText(dev._Device.getProductName());
                tv.setContentDescription(dev._Device.getMacAddress() + "_text");

                EditText et = cv.findViewById(R.id.edit);
                // The watcher is attached before setText, so filling in the current name fires it
                // once and writes the unchanged name back into m_DeviceNames.
                et.addTextChangedListener(new MyTextWatcher(position));

                et.setText(dev._Device.getUserDeviceName());
                // Places the cursor after the last character.
                et.setSelection(et.getText().toString().length());
                et.setContentDescription(dev._Device.getMacAddress() + "_edit");

                __UpdateBackground(rowView, m_nCurrentSelected == position);


                cv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        SelectRow(rowView, position, true);
                    }
                });

                // Selects the row on touch without requesting focus, and returns false so the
                // editor still handles the touch itself.
                et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        SelectRow(rowView, position, false);

                        return false;
                    }
                });

                // Opens the keyboard whenever an editor gains focus.
                et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            mgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            }
        }

        return cv;
    }

    private void __UpdateBackground(View cv, boolean bSelected) {
        if (cv != null) {
            // mid_gray marks the selected row, gray the others; a null view is ignored.
            cv.setBackgroundColor(getResources().getColor((bSelected) ? R.color.mid_gray : R.color.gray));
        }
    }

    private void _FindDevicesList() {
        // Network lookups run on a separate thread; the results go back to the UI thread at the
        // end.
        Thread threadGetDevices = new Thread(new Runnable() {
            public void run() {
                try {

                    // collect the product names of the selected product family
                    String sProductFF = getIntent().getStringExtra("FF");
                    if (sProductFF == null)
                        sProductFF = SelectedProductHelper.FF;

                    if (sProductFF != null) {
                        ProductFF productFF = ListProductFF.getInstance().Get(sProductFF);
                        if (productFF != null) {
                            List<DeviceMT> listD = productFF.GetDevices();
                            for (DeviceMT d : listD) {
                                m_listAllowedNames.add(d.ProductName);
                            }
                        }
                    }

                    Collections.sort(m_listAllowedNames, new Comparator<String>() {
                        public int compare(String lhs, String rhs) {
                            return lhs.compareTo(rhs);
                        }
                    });

                } catch (Exception ee) {
                    // A failure here is only logged; device collection continues, and an empty
                    // allowed list means all devices are shown.
                    LogUtils.error(ee.toString());
                }

                LogUtils.debug("get devices from backend");
                final List<DeviceNamesInfo> listDeviceNames = new ArrayList<>();
                // If no network is known yet, NetManager.Update runs first so there is something
                // to list.
                if (App.Networks.Count() == 0)
                    NetManager.Update();

                // Records whether WiFiDevicesFoundInNO(true) returned false; Exit uses it to pick
                // the next setup screen.
                m_bLanOnlyFound = !App.Networks.WiFiDevicesFoundInNO(true);


                // The loop index becomes the entry's network ID, which is later the first sort
                // key.
                for (int networkID = 0; networkID < App.Networks.Count(); networkID++) {
                    SingleNetwork networkInfo = App.Networks.getNetworkByPosition(networkID);
                    if (networkInfo == null)
                        continue;

                    for (net.GetNetworkOverview.Device device : networkInfo.getDevices()) {
                        // The support level comes from the network type: MAGIC_LIMITED gives
                        // MagicLimitedLan, REPEATER gives Repeater, any other type gives Full.
                        DeviceNamesInfo.Supported supported;
                        if (networkInfo.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED)
                            supported = DeviceNamesInfo.Supported.MagicLimitedLan;
                        else if (networkInfo.NetType == SingleNetwork.NETWORK_TYPE.REPEATER)
                            supported = DeviceNamesInfo.Supported.Repeater;
                        else
                            supported = DeviceNamesInfo.Supported.Full;

                        listDeviceNames.add(new DeviceNamesInfo(networkID, device, networkInfo.GatewayMAC, supported));
                    }
                }

                // Views may only be touched on the UI thread, so the list is handed over with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        __FillListOnUI(listDeviceNames);
                    }
                });
            }
        });
        threadGetDevices.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * In the setup flow it starts the next wizard screen without finishing this one; in any other
     * flow it finishes and returns to the caller.
     */
    private void Exit() {
        Class nextClass = WiFiSetupActivity.class;
        if (m_bLanOnlyFound)
            nextClass = WizardSummaryActivity.class;
        if (App.getApp().Flow().getCurrentFlow() == HandleActivities.Flow.Setup) {
            Intent intent = new Intent(this, nextClass);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Collects devices whose current name differs from the snapshot, e.g. old "Office" edited to
     * "Office 2", and renames them in RenameTask, which calls Exit when done; with no changes it
     * calls Exit at once. Devices without a snapshot entry are skipped.
     */
    public void UpdateNamesIfNecessary() {

        List<DeviceNamesInfo> forRename = new ArrayList<>();
        for (DeviceNamesInfo dev : m_DeviceNames) {
            String oldName = m_old_names.get(dev._Device.getMacAddress());

            if (oldName != null) {
                String newName = dev._Device.getUserDeviceName();

                if (oldName.compareTo(newName) != 0)
                    forRename.add(dev);
            }
        }

        if (forRename.size() > 0) {
            new RenameTask(this, forRename).execute();
        } else
            Exit();
    }

    /**
     * Returns one text block listing every changed name that breaks a rule; unchanged names are
     * never checked. A device without a snapshot entry leaves oldName null, so compareTo throws
     * and the catch skips that device.
     */
    private StringBuilder CheckNamesForErrors() {
        StringBuilder errors = new StringBuilder();

        for (DeviceNamesInfo device : m_DeviceNames) {
            try {
                // checks only user entered names
                String newName = device._Device.getUserDeviceName();
                String oldName = m_old_names.get(device._Device.getMacAddress());
                if (oldName.compareTo(newName) == 0)
                    continue;

                if (DeviceMT.IsMagicType(device._Device)) {
                    // For MagicType devices the length is counted in characters; an empty name
                    // passes both checks.
                    if (newName.length() > m_nMaxNameLength) {
                        // Each message is the name, a blank line, the size text with count and
                        // limit, e.g. "70/63", then blank lines separating it from the next error.
                        errors.append(newName).append(System.lineSeparator()).append(System.lineSeparator()).append(getString(R.string.device_name_wrong_size)).append(newName.length()).append("/").append(String.valueOf(m_nMaxNameLength)).append(System.lineSeparator()).append(System.lineSeparator()).append(System.lineSeparator());
                    } else if (newName.length() > 0) {
                        // false = invalid name
                        if (!m_nameRegex.matcher(newName).matches()) {
                            // Reached only for non-empty names within 63 characters, so a name
                            // gets either the size error or the characters error, never both.
                            errors.append(newName).append(System.lineSeparator()).append(System.lineSeparator()).append(getString(R.string.device_name_wrong_characters)).append(".").append(System.lineSeparator()).append(System.lineSeparator()).append(System.lineSeparator());
                        }
                    }
                } else {
                    // Non-MagicType names are limited by UTF-8 byte count, not by characters. For
                    // example 32 "ä" are 32 characters but 64 bytes, which exceeds 63 and is
                    // rejected. The figure appended to the message is the byte count too.
                    if (newName.getBytes(Charset.forName("UTF-8")).length > m_nMaxNameLength) {
                        errors.append(newName).append(System.lineSeparator()).append(System.lineSeparator()).append(getString(R.string.device_name_wrong_size)).append(newName.getBytes(Charset.forName("UTF-8")).length).append("/").append(String.valueOf(m_nMaxNameLength)).append(System.lineSeparator()).append(System.lineSeparator()).append(System.lineSeparator());
                    }
                }
            } catch (Exception ee) {
                LogUtils.error("CheckNamesForErrors");
            }
        }

        return errors;
    }

    private void ShowErrors(StringBuilder sb) {
        // Shows all errors in one dialog with a single OK button that just closes it, leaving the
        // user on the screen to correct the names.
        final AlertDialog.Builder builder = new AlertDialog.Builder(DeviceNameActivity.this);

        builder.setTitle("");
        builder.setMessage(sb.toString());
        builder.setPositiveButton(getString(R.string.common_ok), null);

        final AlertDialog dialog = builder.create();

        // Display the alert dialog on interface
        dialog.show();

        // Change the alert dialog label color programmatically
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.gray));
        // Button colors are set after show(), once the dialog's buttons exist.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.cyrazo_blue));

    }

    /**
     * Rebuilds the device through its builder with the new name and puts a new DeviceNamesInfo at
     * the same position; network ID, network MAC, support level and MAC carry over, so m_old_names
     * lookups still find the entry.
     */
    private void SetDeviceUserName(int position, String userName) {
        final DeviceNamesInfo deviceInfo = m_DeviceNames.get(position);
        final net.GetNetworkOverview.Device d = net.GetNetworkOverview.Device.newBuilder(deviceInfo._Device).setUserDeviceName(userName).build();
        DeviceNamesInfo deviceNamesInfo = new DeviceNamesInfo(deviceInfo._NetworkID, d, deviceInfo._NetworkMAC, deviceInfo._Supported);
        m_DeviceNames.set(position, deviceNamesInfo);
    }


    // starts or stops blinking of the device in the given row
    private void _IdentifyByRow(int row, boolean bStart) {

        // Out-of-range rows are ignored, so a stale index cannot throw here.
        if (row >= 0 && row < m_DeviceNames.size()) {
            DeviceNamesInfo data = m_DeviceNames.get(row);
            if (data == null)
                return;
            __Blink(data._Device.getMacAddress(), bStart);
        }
    }

    /**
     * Stops the blink of the currently selected device, if any row is selected.
     */
    public void __StopBlinkOnExit() {
        if (m_nCurrentSelected != -1)
            _IdentifyByRow(m_nCurrentSelected, false);
    }

    /**
     * Each call starts its own thread for the repository's Blink call, keeping the network request
     * off the UI thread; failures are only logged with the MAC and the start flag.
     */
    private void __Blink(final String mac, final boolean bStart) {
        class taskBlink implements Runnable {
            String m_mac;
            boolean m_bStart;

            taskBlink(String mac, boolean bStart) {
                m_mac = mac;
                m_bStart = bStart;
            }

            public void run() {
                try {
                    PLCRepository.getInstance().Blink(mac, bStart);
                } catch (Exception ee) {
                    LogUtils.error("DeviceNameAdapter->Blink mac=" + mac + " bStart=" + bStart + " exception=" + ee.toString());
                }
            }
        }
        
        new Thread(new taskBlink(mac, bStart)).start();
    }

    private void renameDeviceEvent() {
        // Labels the rename event "install" in the setup flow and "menu" in any other flow.
        if (App.getApp().Flow().getCurrentFlow() != HandleActivities.Flow.Setup)
            StatisticsHelper.SendEvent("1_15_Rename_Devices", "menu");
        else
            StatisticsHelper.SendEvent("1_15_Rename_Devices", "install");
    }

    /**
     * Runs the rename of the changed devices off the UI thread behind a progress dialog that
     * cannot be cancelled, then leaves the screen.
     */
    class RenameTask extends AsyncTask<Void, Integer, List<String>> {

        private Context m_Context;
        private ProgressDialog m_ProgressDialog;
        private List<DeviceNamesInfo> m_forRename;

        public RenameTask(Context context, List<DeviceNamesInfo> forRename) {
            m_Context = context;
            m_forRename = forRename;
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            PLCRepository repository = PLCRepository.getInstance();
            // The repository returns a list of error texts; an empty list means every rename went
            // through.
            return repository.SetUserDeviceNames(m_forRename);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Made non-cancelable so the user cannot interact with the screen while the rename
            // runs.
            m_ProgressDialog = ProgressDialog.show(m_Context, "Rename", "Renaming devices ...");
            m_ProgressDialog.setCanceledOnTouchOutside(false);
            m_ProgressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(List<String> errors) {
            // If the activity was destroyed during the rename, nothing else is done, not even
            // dismissing the dialog.
            if (isDestroyed())
                return;

            if (m_ProgressDialog != null) {
                m_ProgressDialog.dismiss();
            }

            // Exit is called in both cases; failed renames are only written to the log.
            if (errors.size() == 0) {
                Exit();
            } else {
                LogUtils.error("DeviceNameActivity->OnPostExecute errors> 0 =" + TextUtils.join(System.lineSeparator(), errors));

                Exit();
            }
        }
    }

    /**
     * Bound to one row position, so every finished edit in that row's editor rewrites the matching
     * m_DeviceNames entry through SetDeviceUserName.
     */
    public class MyTextWatcher implements TextWatcher {
        private int m_position;

        public MyTextWatcher(int position) {
            this.m_position = position;
        }

        public void afterTextChanged(Editable s) {
            // Stores the whole current text, including an empty string when the field is cleared.
            SetDeviceUserName(this.m_position, s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
