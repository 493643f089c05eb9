/*
 * Lets the user rename the devices found across the app's known networks, then sends only the
 * changed names and returns to the installer selection screen. On create, a background thread
 * gathers the allowed product names for a product family and every device of every network in
 * App.Networks, then hands the device list to __FillListOnUI on the UI thread. That method filters
 * and sorts the list, snapshots the original names by MAC, builds one row per device and selects
 * the first row. Edits replace the matching entry in m_DeviceNames through MyTextWatcher, and
 * Apply validates the changed names before RenameTask sends them. Selecting a row starts the
 * matching device blinking and stops the one selected before.
 */
package com.cyrazo.dlan2.view.mesh;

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
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.NetManager;
import com.cyrazo.dlan2.model.unsorted.SelectedProductHelper;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork.NETWORK_TYPE;
import com.cyrazo.dlan2.view.BaseActivityActionBar;
import com.cyrazo.dlan2.view.DeviceNamesInfo;
import com.cyrazo.dlan2.view.DeviceNamesInfo.Supported;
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
import garlalio.net.GetNetworkOverview.Device;

/**
 * Rows follow the order of m_DeviceNames, and the position captured by each row's listeners and
 * its MyTextWatcher is an index into that list, so the list must not be reordered once the rows
 * are built.
 */
public class MeshRenameActivity extends BaseActivityActionBar {
    private LayoutInflater m_inflater;
    /**
     * Devices shown, in row order; an edited entry is replaced by a new DeviceNamesInfo rather
     * than changed, so _Device always carries the name currently typed.
     */
    private List<DeviceNamesInfo> m_DeviceNames;
    /**
     * Product names of the selected family, filled and sorted on the background thread; when it is
     * empty, __FillListOnUI shows every device unfiltered.
     */
    private ArrayList<String> m_listAllowedNames;
    /**
     * Maps each MAC address to the user device name as first loaded, so that Apply can tell which
     * names changed; it is rebuilt on every fill.
     */
    public HashMap<String, String> m_old_names;
    private Button m_buttonNext, m_buttonSkip;

    /**
     * Index of the selected row, or -1 before any selection; the device at this index is the one
     * told to blink.
     */
    private int m_nCurrentSelected = -1;
    /**
     * View of the selected row. __FillListOnUI first points it at the first row before calling
     * SelectRow, so that row's background is reset and then highlighted.
     */
    private View m_vCurrentSelected = null;

    /**
     * Allowed characters for names of magic-type devices: ASCII letters, digits, space and the
     * listed punctuation, 0 to 63 of them, so an empty name also matches.
     */
    private final Pattern m_nameRegex = Pattern.compile("^[-a-zA-Z0-9 !@#$%^&*)(\\[\\]{}|\\\\,:;'\"`~+=._\\/?<>]{0,63}$");

    /**
     * Limit used by CheckNamesForErrors, counted in characters for magic-type devices and in UTF-8
     * bytes for all others.
     */
    private static final int m_nMaxNameLength = 63;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated, so the options menu has no entries.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_name);
        m_inflater = LayoutInflater.from(this);
        setTitle(this.getString(R.string.device_name_title));

        m_buttonSkip = findViewById(R.id.btnSkip);
        m_buttonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is relabelled Cancel below; it leaves without saving by starting the
                // installer selection screen.
                Exit();
            }
        });

        m_buttonNext = findViewById(R.id.btnNext);
        m_buttonNext.setText(this.getString(R.string.common_apply));
        m_buttonSkip.setText(this.getString(R.string.common_cancel));

        m_buttonNext.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to apply before the device list has loaded or when it is empty.
                if (m_DeviceNames == null || m_DeviceNames.size() == 0)
                    return;

                StatisticsHelper.SendEvent("1_15_Rename_Devices", "install");

                // An empty result means every changed name passed; otherwise the text holds each
                // failing name followed by its reason.
                StringBuilder check = CheckNamesForErrors();
                if (check.length() == 0) {
                    UpdateNamesIfNecessary();
                } else {
                    ShowErrors(check);
                }
            }
        });

        // Both lists start empty. The thread started by _FindDevicesList appends to
        // m_listAllowedNames, and __FillListOnUI later replaces m_DeviceNames.
        m_listAllowedNames = new ArrayList<>();
        m_DeviceNames = new ArrayList<>();

        // Apply stays hidden until __FillListOnUI finds at least one device.
        m_buttonNext.setVisibility(View.INVISIBLE);

        _FindDevicesList();
    }

    /**
     * The keyboard is hidden only when the input method is active and a view has focus, because
     * hiding it needs the focused view's window token.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            View currentView = activity.getCurrentFocus();
            if (null != currentView) {
                inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the selected device's blink when the screen goes to the background, so it does not
        // keep blinking.
        __StopBlinkOnExit();
        hideSoftKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(this.getApplicationContext()).setCurrentScreen(this, this.getString(R.string.screen_name_device_name), null /* class override */);
    }

    /**
     * Runs on the UI thread with the list built by _FindDevicesList; a null list is treated as
     * empty.
     */
    private void __FillListOnUI(List<DeviceNamesInfo> listAllDeviceNamesInfo) {
        List<DeviceNamesInfo> listDeviceNameInfos = new ArrayList<DeviceNamesInfo>();

        if (listAllDeviceNamesInfo == null) {
            listAllDeviceNamesInfo = new ArrayList<DeviceNamesInfo>();
        }

        // With no allowed names, every device is shown. Otherwise only devices whose product name
        // is in the family list are kept, falling back to all devices if none match. For example,
        // with allowed names [A, B], devices of products A and C leave only the A device, while
        // devices C and D alone are both shown.
        if (m_listAllowedNames == null || m_listAllowedNames.size() == 0) {
            listDeviceNameInfos = listAllDeviceNamesInfo;
        } else {
            for (DeviceNamesInfo di : listAllDeviceNamesInfo) {
                String s = di._Device.getProductName();
                if (null != s && s.length() > 0 && m_listAllowedNames.contains(s)) {
                    listDeviceNameInfos.add(di);
                }
            }
            if (listDeviceNameInfos.size() == 0) {
                listDeviceNameInfos = listAllDeviceNamesInfo;
            }
        }

        // sort the list by networkID and by product name
        Collections.sort(listDeviceNameInfos, new Comparator<DeviceNamesInfo>() {
            @Override
            public int compare(DeviceNamesInfo lhs, DeviceNamesInfo rhs) {
                // Sorts by network index first, then by product name within a network; for example
                // (1, B), (0, Z), (1, A) becomes (0, Z), (1, A), (1, B).
                if (lhs._NetworkID == rhs._NetworkID) {
                    return lhs._Device.getProductName().compareTo(
                            rhs._Device.getProductName());
                }
                return Integer.valueOf(lhs._NetworkID).compareTo(rhs._NetworkID);
            }
        });
        m_DeviceNames = listDeviceNameInfos;
        // Snapshot taken before any row exists, keyed by MAC, and a duplicate MAC keeps the last
        // name. The setText in __CreateRow fires MyTextWatcher but only touches m_DeviceNames, not
        // this map.
        m_old_names = new HashMap<String, String>();
        for (DeviceNamesInfo i : m_DeviceNames)
            m_old_names.put(i._Device.getMacAddress(),
                    i._Device.getUserDeviceName());

        // Only the first row actually created is remembered for the initial selection.
        boolean bFirstEdittedRowSelected = true;
        final LinearLayout pRowsLayout = findViewById(R.id.rows);
        // Drops any rows left from an earlier fill.
        pRowsLayout.removeAllViews();
        for (int index = 0; index < m_DeviceNames.size(); ++index) {
            final View v = __CreateRow(index);
            if (v != null) {
                pRowsLayout.addView(v);
                if (bFirstEdittedRowSelected) {
                    m_vCurrentSelected = v;
                    bFirstEdittedRowSelected = false;
                }
            }
        }
        // Selects the first row as position 0 and focuses its editor, which also starts that
        // device blinking.
        if (m_vCurrentSelected != null)
            SelectRow(m_vCurrentSelected, 0, true);
        boolean bEnableRename = m_DeviceNames != null && m_DeviceNames.size() > 0;
        int nListedItems = m_DeviceNames != null ? m_DeviceNames.size() : 0;
        m_buttonNext.setVisibility(bEnableRename ? View.VISIBLE : View.INVISIBLE);

        // When every listed entry is marked Supported.Repeater, or the list is empty, a popup says
        // nothing can be renamed and its OK leaves the screen.
        int nAllItemRepeaters = getRepeatersCount();
        boolean allRepeaters_or_magicLAN_only = nAllItemRepeaters == nListedItems;
        if (!bEnableRename || allRepeaters_or_magicLAN_only)
            __NoDevicesSupportingRename();
    }

    /**
     * Counts the entries marked Supported.Repeater, skipping null entries, and returns 0 for a
     * null list.
     */
    private int getRepeatersCount() {
        if (m_DeviceNames == null)
            return 0;

        int nRez = 0;
        for (DeviceNamesInfo i : m_DeviceNames) {
            if (i == null)
                continue;
            if (i._Supported == Supported.Repeater)
                nRez++;
        }
        return nRez;
    }

    /**
     * Moves the highlight and the blink to the row at position. This happens only when position
     * differs from the current one, so tapping the selected row again skips it, but read-only rows
     * still hide the keyboard.
     */
    private void SelectRow(View v, int position, boolean bRequestFocus) {
        if (m_nCurrentSelected != position)
        {
            __UpdateBackground(m_vCurrentSelected, false);

            LogUtils
                    .debug("setOnFocusChangeListener => clickListenerCV -select row "
                            + position);

            // Stops the previous device's blink before the new one starts; -1 means nothing was
            // selected yet.
            if (m_nCurrentSelected != -1)
                _IdentifyByRow(m_nCurrentSelected, false);

            m_nCurrentSelected = position;
            m_vCurrentSelected = v;

            if (m_nCurrentSelected != -1) {
                _IdentifyByRow(m_nCurrentSelected, true);
            }
            __UpdateBackground(v, true);

            // Editable rows focus their editor. Read-only rows have no R.id.edit, so their name
            // label's focus is cleared instead. The touch listener passes false because the touch
            // itself focuses the editor.
            if (bRequestFocus) {
                View focus = v.findViewById(R.id.edit);
                if (focus != null) {
                    focus.requestFocus();
                } else {
                    focus = v.findViewById(R.id.text_ro);
                    if (focus != null)
                        focus.clearFocus();
                }
            }
        }
        // Rows without full rename support have no editor, so the keyboard is hidden and focus is
        // cleared from the whole window.
        if (m_DeviceNames != null && position >= 0 && position < m_DeviceNames.size() &&
                m_DeviceNames.get(position)._Supported != Supported.Full) {
            hideSoftKeyboard(this);
            v.getRootView().clearFocus();
        }
    }

    /**
     * Shown when nothing can be renamed; its OK button dismisses it and leaves the screen through
     * Exit.
     */
    private void __NoDevicesSupportingRename() {
        final DePopupPlus dlg = new DePopupPlus(this,
                this.getString(R.string.device_name_title),
                this.getString(R.string.device_name_no_devices_supporting_rename), 0
                , this.getString(R.string.common_ok), false);

        dlg.SetOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                Exit();
            }
        });
        dlg.show(this);
    }

    /**
     * Shown when a read-only row whose support level is not MagicLimitedLan is tapped.
     */
    private void __RepeaterWarn() {
        new DePopupPlus(this,
                this.getString(R.string.under_development_title_default),
                this.getString(R.string.under_development_title_default), 0
                , this.getString(R.string.common_ok), true).show(this);
    }

    /**
     * Shown when a read-only row marked MagicLimitedLan is tapped.
     */
    private void __UnderDevelopmentScreen() {
        new DePopupPlus(this,
                this.getString(R.string.network_overview_limited_name_helper),
                this.getString(R.string.under_development_text_devicenames), 0
                , this.getString(R.string.common_ok), true).show(this);
    }

    /**
     * Builds the row for m_DeviceNames[position] and returns null for an out-of-range position.
     * Devices without full support get a read-only layout at 0.25 opacity, and all others get an
     * editable layout bound to a MyTextWatcher.
     */
    private View __CreateRow(int position) {
        if ((position < 0) || (m_DeviceNames == null)
                || (position >= m_DeviceNames.size())) {
            return null;
        }

        final DeviceNamesInfo dev = m_DeviceNames.get(position);
        View tmp;

        View v;
        if (dev._Supported != Supported.Full) {
            v = tmp = m_inflater.inflate(R.layout.device_name_row2, null);
            // The tag holds the row's index, and a generated id keeps each inflated row's id
            // distinct.
            tmp.setTag(position);
            tmp.setId(View.generateViewId());

            // set correct default product image;
            ImageView imageview = tmp.findViewById(R.id.image);
            // When the product id converts to code 0, the image from the layout is kept.
            int PID = DeviceMT.MTCodeFromString(dev._Device
                    .getProductId());
            if (PID != 0) {
                DeviceMT deviceMT = ListDeviceMT.getInstance().Get(PID, dev._Device.getProductName());
                int id = AppResources.getDrawableResourceID(deviceMT.Photo);
                imageview.setImageResource(id);
            }

            // set productname;
            TextView text1 = tmp.findViewById(R.id.text);
            text1.setText(dev._Device.getProductName());
            // Each view's content description is the MAC plus a suffix naming the field, so the
            // views of every row get distinct labels.
            text1.setContentDescription(dev._Device.getMacAddress() + "_text");

            {
                //set device name
                text1 = tmp.findViewById(R.id.text_ro);
                text1.setText(dev._Device.getUserDeviceName());
                text1.setContentDescription(dev._Device.getMacAddress() + "_ro");
            }

            final View row = tmp;

            // During a refill m_nCurrentSelected may still hold an index from before, so the row
            // at that index starts highlighted.
            boolean isCurrentSelected = m_nCurrentSelected == position;
            __UpdateBackground(tmp, isCurrentSelected);

            // The row and its name label react the same way to a tap: they select the row, then
            // show the popup that matches the device's support level.
            tmp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View unused) {
                    SelectRow(row, position, true);
                    if (dev._Supported == Supported.MagicLimitedLan)
                        __UnderDevelopmentScreen();
                    else
                        __RepeaterWarn();
                }
            });
            text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectRow(row, position, true);
                    if (dev._Supported == Supported.MagicLimitedLan)
                        __UnderDevelopmentScreen();
                    else
                        __RepeaterWarn();
                }
            });

            v.setAlpha((float) 0.25);
        } else {
            // Stays empty unless the device is attached to the router, and the second text line is
            // shown only when this caption is set.
            String product_desc = "";
            v = tmp = m_inflater.inflate(R.layout.device_name_row, null);
            tmp.setTag(position);
            tmp.setId(View.generateViewId());

            // set correct default product image;
            ImageView imageview = tmp.findViewById(R.id.image);
            int PID = DeviceMT.MTCodeFromString(dev._Device
                    .getProductId());
            if (PID != 0) {
                DeviceMT deviceMT = ListDeviceMT.getInstance().Get(PID, dev._Device.getProductName());
                int id = AppResources.getDrawableResourceID(deviceMT.Photo);

                // A device attached to the router shows the router image and an extra caption
                // instead of its product photo; this is checked only when the product code is
                // known, that is when PID is not 0.
                if (dev._Device.getAttachedToRouter()) {
                    id = R.drawable.device_con2_router;
                    product_desc = this
                            .getString(R.string.mesh_rename_connected_to_router);
                }
                imageview.setImageResource(id);
            }

            TextView text1 = tmp.findViewById(R.id.text2);
            text1.setText(product_desc);
            text1.setContentDescription(dev._Device.getMacAddress() + "_2router");
            // INVISIBLE keeps the caption's space in the layout, so rows keep the same height.
            text1.setVisibility(product_desc != null && product_desc.length() > 0 ? View.VISIBLE : View.INVISIBLE);

            // set productname;
            text1 = tmp.findViewById(R.id.text);
            text1.setText(dev._Device.getProductName());
            text1.setContentDescription(dev._Device.getMacAddress() + "_text");

            EditText et = tmp.findViewById(R.id.edit);
            // The watcher is attached before setText, so loading the current name already calls
            // SetDeviceUserName once with the unchanged name.
            et.addTextChangedListener(new MyTextWatcher(position));

            et.setText(dev._Device.getUserDeviceName());
            // Places the cursor at the end of the loaded name.
            et.setSelection(et.getText().toString().length());
            et.setContentDescription(dev._Device.getMacAddress() + "_edit");

            final View row = tmp;

            boolean isCurrentSelected = m_nCurrentSelected == position;
            __UpdateBackground(tmp, isCurrentSelected);

            tmp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View unused) {
                    SelectRow(row, position, true);
                }
            });
            // Touching the editor selects its row without forcing focus, and returning false lets
            // the EditText handle the touch as usual.
            et.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    SelectRow(row, position, false);
                    return false;
                }
            });
            // Opens the keyboard whenever the editor gains focus, including focus requested by
            // SelectRow.
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
        return tmp;
    }

    /**
     * Selected rows use mid gray and all other rows use gray. A null view is ignored, which covers
     * the case where nothing was selected yet.
     */
    private void __UpdateBackground(View v, boolean isCurrentSelected) {
        if (v == null)
            return;

        int cid = isCurrentSelected ? R.color.mid_gray : R.color.gray;
        v.setBackgroundColor(this.getResources().getColor(cid));
    }

    /**
     * Collects the data on a new thread and posts the result back to the UI thread, where
     * __FillListOnUI builds the rows.
     */
    private void _FindDevicesList() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // collect the product names of the selected product family
                try {
                    // The product family key comes from the FF intent extra and falls back to
                    // SelectedProductHelper.FF.
                    String FF = getIntent().getStringExtra("FF");
                    if ((null == FF) || (null == FF))
                        FF = SelectedProductHelper.FF;

                    if (null != FF) {
                        final ProductFF product = ListProductFF.getInstance().Get(FF);
                        if (null != product) {
                            final List<DeviceMT> devices = product.GetDevices();
                            for (DeviceMT d : devices) {
                                m_listAllowedNames.add(d.ProductName);
                            }
                        }
                    }
                    // Any failure while reading the family is logged, and the device list is still
                    // built, possibly with no allowed names.
                    Collections.sort(m_listAllowedNames, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            return o1.compareTo(o2);
                        }
                    });
                } catch (Exception ex) {
                    LogUtils.error(ex.toString());
                }

                LogUtils.debug("get devices from backend");
                final List<DeviceNamesInfo> listDeviceNameInfos = new ArrayList<DeviceNamesInfo>();
                // Networks are refreshed only when none are known yet.
                if (App.Networks.Count() == 0) {
                    NetManager.Update();
                }

                // Each device gets its network's index, the gateway MAC and a support level taken
                // from the network type: MAGIC_LIMITED, REPEATER, or Full for any other type.
                for (int i = 0; i < App.Networks.Count(); ++i) {
                    SingleNetwork nc = App.Networks.getNetworkByPosition(i);
                    if (nc != null) {
                        List<Device> devices = nc.getDevices();
                        for (Device d : devices) {
                            Supported supported = Supported.Full;
                            if (nc.NetType == NETWORK_TYPE.MAGIC_LIMITED) {
                                supported = Supported.MagicLimitedLan;
                            } else if (nc.NetType == NETWORK_TYPE.REPEATER) {
                                supported = Supported.Repeater;
                            }
                            DeviceNamesInfo deviceNamesInfo = new DeviceNamesInfo(
                                    i, d, nc.GatewayMAC, supported);
                            listDeviceNameInfos.add(deviceNamesInfo);
                        }
                    }
                }

                // Views may only be changed on the main thread, so the fill is posted there.
                MeshRenameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        __FillListOnUI(listDeviceNameInfos);
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves by starting MeshInstallatorSelect; this activity is not finished here.
     */
    private void Exit() {
        Intent intent = new Intent(this, MeshInstallatorSelect.class);
        startActivity(intent);
    }

    /**
     * Collects the devices whose current name differs from the snapshot in m_old_names and skips
     * devices with no snapshot entry. With no changes it exits at once; otherwise RenameTask sends
     * the changes.
     */
    public void UpdateNamesIfNecessary() {
        List<DeviceNamesInfo> forRename = new ArrayList<>();
        for (DeviceNamesInfo dev : m_DeviceNames) {
            String mac = dev._Device.getMacAddress();
            String OLD = m_old_names.get(mac);
            if (OLD == null)
                continue;
            if (OLD.compareTo(dev._Device.getUserDeviceName()) != 0) {
                forRename.add(dev);
            }
        }
        if (forRename.size() > 0) {
            new RenameTask(this, forRename).execute();
        } else {
            Exit();
        }
    }

    /**
     * Sends the renames off the UI thread behind a progress dialog that cannot be cancelled, then
     * leaves the screen.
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
            // The result is the repository's list of error strings, and an empty list means every
            // rename succeeded.
            return PLCRepository.getInstance().SetUserDeviceNames(m_forRename);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            m_ProgressDialog = ProgressDialog
                    .show(m_Context, "Rename", "Renaming devices ...");
            m_ProgressDialog.setCanceledOnTouchOutside(false);
            m_ProgressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(List<String> errors) {
            // If the activity is already destroyed when renaming finishes, nothing more is done.
            if (isDestroyed())
                return;
            if (m_ProgressDialog != null)
                m_ProgressDialog.dismiss();
            // The screen is left in both cases; errors are only written to the log.
            if (errors.size() == 0) {
                Exit();
            } else {
                LogUtils.error("DeviceNameActivity->OnPostExecute errors> 0 ="
                        + TextUtils.join(System.lineSeparator(), errors));
                Exit();
            }
        }
    }

    /**
     * Keeps m_DeviceNames in step with one editor: each text change replaces the device entry at
     * the row's position.
     */
    public class MyTextWatcher implements TextWatcher {
        private int m_position;

        public MyTextWatcher(int position) {
            m_position = position;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            SetDeviceUserName(m_position, editable.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Checks only names that changed. Magic-type devices are limited by character count and the
     * regex, and an empty name is allowed; other devices are limited only by UTF-8 byte length.
     * For example, 40 two-byte letters make 80 bytes, so a non-magic device fails with 80/63,
     * while a magic device passes the length check but fails the regex.
     */
    private StringBuilder CheckNamesForErrors() {
        StringBuilder sb = new StringBuilder();

        for (DeviceNamesInfo dev : m_DeviceNames) {
            try {
                String name = dev._Device.getUserDeviceName();
                String OLD = m_old_names.get(dev._Device.getMacAddress());
                // Unchanged names are skipped, so a name already stored on a device is never
                // rejected.
                if (OLD.compareTo(name) == 0)
                    continue;
                if (DeviceMT.IsMagicType(dev._Device)) {
                    int nSize = name.length();
                    if (nSize > m_nMaxNameLength) {
                        sb.append(name);
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                        sb.append(this.getString(R.string.device_name_wrong_size));
                        sb.append(name.length());
                        sb.append("/");
                        sb.append(String.valueOf(m_nMaxNameLength));
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                    } else if ((nSize > 0) && !m_nameRegex.matcher(name).matches()) {
                        sb.append(name);
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                        sb.append(this.getString(R.string.device_name_wrong_characters));
                        sb.append(".");
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                    }
                } else {
                    byte[] bytes = name.getBytes(Charset.forName("UTF-8"));
                    if (bytes.length > m_nMaxNameLength) {
                        sb.append(name);
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                        sb.append(this.getString(R.string.device_name_wrong_size));
                        sb.append(bytes.length);
                        sb.append("/");
                        sb.append(String.valueOf(m_nMaxNameLength));
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator());
                    }
                }
            } catch (Exception e) {
                // A failure on one device is logged, and the loop goes on with the next device.
                LogUtils.error("CheckNamesForErrors");
            }
        }
        return sb;
    }

    /**
     * Shows the collected messages with an OK button that only closes the dialog. The button is
     * styled after show() because AlertDialog.getButton returns the buttons only once the dialog
     * is shown.
     */
    private void ShowErrors(StringBuilder sb) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(sb.toString());
        builder.setPositiveButton(this.getString(R.string.common_ok), null);

        final AlertDialog dlg = builder.create();
        dlg.show();

        dlg.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.getResources().getColor(R.color.gray));
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(this.getResources().getColor(R.color.cyrazo_blue));
    }

    /**
     * Builds a copy of the device with the new name and stores a new DeviceNamesInfo at the same
     * index, keeping the network id, network MAC and support level.
     */
    private void SetDeviceUserName(int position, String name) {
        DeviceNamesInfo info = m_DeviceNames.get(position);
        net.GetNetworkOverview.Device d = net.GetNetworkOverview.Device.newBuilder(info._Device)
                .setUserDeviceName(name).build();
        DeviceNamesInfo dni = new DeviceNamesInfo(info._NetworkID, d, info._NetworkMAC, info._Supported);
        m_DeviceNames.set(position, dni);
    }

    /**
     * Starts or stops the identify blink for the device at position; out-of-range positions and
     * null entries are ignored.
     */
    private void _IdentifyByRow(int position, boolean blink) {
        if ((position < 0) || (position >= m_DeviceNames.size())) {
            return;
        }

        final DeviceNamesInfo dev = m_DeviceNames.get(position);
        if (dev == null) {
            return;
        }
        __Blink(dev._Device.getMacAddress(), blink);
    }

    /**
     * Stops only the blink of the selected device, and m_nCurrentSelected keeps its value.
     */
    public void __StopBlinkOnExit() {
        if (m_nCurrentSelected != -1)
        {
            _IdentifyByRow(m_nCurrentSelected, false);
        }
    }

    /**
     * Each call runs the repository's Blink on its own new thread, so the UI thread does not make
     * the call, and calls made on separate threads have no fixed order relative to one another.
     * Exceptions are logged with the MAC and the start flag.
     */
    private void __Blink(String mac, boolean bStart) {
        class taskBlink implements Runnable {
            String m_mac;
            boolean m_bStart;

            taskBlink(String mac, boolean Start) {
                m_mac = mac;
                m_bStart = Start;
            }

            public void run() {
                try {
                    PLCRepository.getInstance().Blink(mac, bStart);
                } catch (Exception e) {
                    LogUtils.error("DeviceNameAdapter->Blink mac=" + mac + " bStart="
                            + bStart + " exception=" + e.toString());
                }
            }
        }

        Thread thread = new Thread(new taskBlink(mac, bStart));
        thread.start();
    }
}
