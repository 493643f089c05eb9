/*
 * Shows the devices of one network, picked by its position in App.Networks, as rows of views
 * placed around a globe panel inside a ConstraintLayout, and sends taps on them to browsers,
 * dashboards or another app. _Init inflates the layout, wires the fixed views and posts a first
 * Update. Update reads the network and fills the header texts. UpdateDevicesInfo then discards the
 * previous rows and lines and inflates one row per device, parked off screen. When asked to draw,
 * __draw or __drawRepeaters gets coordinates from a position helper, moves each row, adds one
 * DiagonalLine per row and lifts the rows above the lines.
 */
package com.cyrazo.dlan2.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.DiscoveredDevice;
import com.cyrazo.dlan2.model.providers.BackendPLC;
import com.cyrazo.dlan2.model.repositories.Products.DeviceMT;
import com.cyrazo.dlan2.model.repositories.Products.ListDeviceMT;
import com.cyrazo.dlan2.model.repositories.StatisticsHelper;
import com.cyrazo.dlan2.model.unsorted.AppResources;
import com.cyrazo.dlan2.model.unsorted.LogUtils;
import com.cyrazo.dlan2.model.unsorted.SingleNetwork;
import com.cyrazo.dlan2.model.unsorted.WiFiHelper;
import com.cyrazo.dlan2.view.custom.DiagonalLine;
import com.cyrazo.dlan2.viewmodel.HelperNO;
import com.cyrazo.dlan2.viewmodel.HelperNOBig;
import com.cyrazo.dlan2.viewmodel.HelperNO_Repeaters;
import com.cyrazo.dlan2.viewmodel.IHelperNO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import garlalio.net;

/**
 * Shows one network as a globe plus one row per device, with lines between them. It rebuilds all
 * rows on each Update.
 */
public class SingleNetworkFragment  extends Fragment
{
    /**
     * Set only at the end of _Init, after every view field is bound; Update returns at once while
     * it is false, so it never touches null views.
     */
    private boolean m_bInited = false;
    public boolean IsInited()
    {
        return m_bInited;
    }
    /**
     * Device rows in the same order as the device list they came from, each tagged with its
     * Device; __draw treats index 0 as the inner device, and the click handlers and the allowed-IP
     * list read the tags back.
     */
    private List<View>         m_DeviceImages = new ArrayList<>();
    /**
     * Lines added by the last draw, one per drawn row; created in _Init and emptied together with
     * the rows on each UpdateDevicesInfo.
     */
    private List<DiagonalLine> m_listDiagonals;

    /**
     * The inflated root view itself, cast to ConstraintLayout; rows and lines are added to and
     * removed from it directly.
     */
    private ConstraintLayout m_srl;
    private LinearLayout m_llInternet;
    private TextView m_tvName;
    private TextView m_tvSSID, m_tvHost, m_tvMAC, m_tvLimited, m_tvRouterSSID;


    // layout (inflation) needs to be done on UI-thread
    private LayoutInflater m_inflater;

    /**
     * Stores the network position and that network's MAC as read at creation time; _Init reads
     * only the position back.
     */
    public static SingleNetworkFragment newInstance(final int networkID)
    {
        SingleNetworkFragment fragment = new SingleNetworkFragment();
        Bundle args = new Bundle();
        args.putInt("network_number", networkID);
        args.putString("network_mac", App.Networks.getMacByPosition(networkID));
        fragment.setArguments(args);
        return fragment;
    }

    public SingleNetworkFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return _Init(inflater);
    }


    /**
     * Binds the header views, hides the SSID, host and MAC helper texts and makes the globe panel
     * open the router's web UI. It then posts the first Update with drawing on.
     */
    public View _Init(LayoutInflater inflater)
    {
        final int networkID = getArguments().getInt("network_number");

        View rootView = inflater.inflate(R.layout.fragment_network_container, null, false);

        m_tvName = rootView.findViewById(R.id.name);
        m_tvLimited = rootView.findViewById(R.id.info);
        m_tvName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogUtils.debug("SingleNetworkFragment->Name clicked");
                UnderDevelopmentInfo();
            }
        });
        m_tvLimited.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LogUtils.debug("SingleNetworkFragment->Limited");
                UnderDevelopmentInfo();
            }
        });

        m_tvSSID = rootView.findViewById(R.id.txtSSIDhelper);
        m_tvSSID.setVisibility(View.INVISIBLE);

        m_tvRouterSSID = rootView.findViewById(R.id.tv_internet);
        m_tvRouterSSID.setContentDescription("router_ssid");

        m_tvHost = rootView.findViewById(R.id.txtHosthelper);
        m_tvHost.setVisibility(View.INVISIBLE);
        m_tvHost.setContentDescription("host_ip");

        m_tvMAC = rootView.findViewById(R.id.txtMAChelper);
        m_tvMAC.setContentDescription("host_mac");
        m_tvMAC.setVisibility(View.INVISIBLE);

        m_listDiagonals = new ArrayList<>();
        m_llInternet = rootView.findViewById(R.id.internet);
        // Builds the router address from the gateway of the current connection, turns it into a
        // web UI URL and hands it to whatever app handles ACTION_VIEW.
        m_llInternet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                StatisticsHelper.SendEvent("router web ui", "");
                String ip4 = WiFiHelper.intToIP4(WiFiHelper.getCurrentConnectionGateway());
                String url = BackendPLC.CreateURLforWebUI(ip4);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        });

        // Kept so that rows and lines inflated later, in Update, use the same inflater.
        m_inflater = inflater;
        m_srl = (ConstraintLayout)rootView;


        m_bInited = true;

        // Posting defers the first Update to a later turn of the UI thread, so __draw reads sizes
        // from a laid-out container instead of the zero width and height a just-inflated view
        // reports.
        rootView.post(new Runnable()
        {
            @Override
            public void run()
            {
                Update(networkID, true);
            }
        });


        return rootView;
    }


    /**
     * Refreshes the header and rebuilds every device row for the network at networkID. Rows are
     * placed and lines drawn only when draw is true and the network exists; otherwise the new rows
     * stay parked off screen.
     */
    public void Update(int networkID, boolean draw)
    {
        if (m_bInited == false)
            return;
        // An index at or past the network count is ignored, so a fragment whose network was
        // removed leaves its last contents as they are.
        if (networkID >= App.Networks.Count())
            return;

        m_llInternet.setContentDescription(App.CurrentConnectionSSID);
        List<net.GetNetworkOverview.Device> listDevices;
        String networkName;
        String macforNetworkOverview;
        String hostForNetworkOverview;

        final SingleNetwork n = App.Networks.getNetworkByPosition(networkID);
        SingleNetwork.NETWORK_TYPE type = SingleNetwork.NETWORK_TYPE.MAGIC_FULL;
        // With no network, placeholder texts are shown, the name and info views are disabled, and
        // the type stays MAGIC_FULL for the checks below.
        if (n == null)
        {
            LogUtils.debug("SingleNetworkFragment->UpdateDate found NULL pointer for networkID " + networkID);
            listDevices = new ArrayList<>(); // prevent crash
            networkName = "network " + String.valueOf((networkID + 1));
            macforNetworkOverview = "UNKNOWN MAC";
            hostForNetworkOverview = "UNKNOWN HOST";

            m_tvLimited.setEnabled(false);
            m_tvLimited.setClickable(false);
            m_tvName.setEnabled(false);
            m_tvName.setClickable(false);

        }
        else
        {
            listDevices = n.getDevices();
            networkName = n.Name;
            macforNetworkOverview = n.getMACUsedForNetworkOverview();
            hostForNetworkOverview = n.getHostUsedForNetworkOverview();
            type = n.NetType;

            // Only limited networks show the info text and keep the name and info views tappable;
            // both then open the info screen.
            final boolean isLimited = (type == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED);

            m_tvLimited.setVisibility(isLimited ? View.VISIBLE : View.GONE);
            m_tvLimited.setEnabled(isLimited);
            m_tvLimited.setClickable(isLimited);
            m_tvName.setEnabled(isLimited);
            m_tvName.setClickable(isLimited);
        }

        // For limited networks the shown name is replaced by a fixed two-line title from a string
        // resource, whatever n.Name holds.
        if (type == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED)
        {
            // add text helper
            networkName = "Magic LAN\n" + App.getApp().getString(R.string.network_overview_limited_name_helper);
        }
        else
        {
            // Resource id 0 removes any background from the name view.
            m_tvName.setBackgroundResource(0);
        }

        m_tvName.setText(networkName);
        m_tvSSID.setText(App.CurrentConnectionSSID);
        // The router label falls back to "Internet" when the SSID is null or empty.
        String routerTxt = "Internet";
        if((App.CurrentConnectionSSID != null) && (App.CurrentConnectionSSID.length() > 0))
            routerTxt =  App.CurrentConnectionSSID;
        m_tvRouterSSID.setText(routerTxt);
        // With no devices the globe panel is hidden and disabled, because nothing can be linked to
        // it.
        if(listDevices.size() == 0)
        {
            m_llInternet.setVisibility(View.INVISIBLE);
            m_llInternet.setEnabled(false);
            m_tvSSID.setVisibility(View.INVISIBLE);
        }
        else
            m_tvSSID.setVisibility(listDevices.get(0).getAttachedToRouter() ? View.INVISIBLE : View.INVISIBLE);

        m_tvHost.setText(hostForNetworkOverview);
        m_tvMAC.setText(macforNetworkOverview);

        // Runs even when n is null, so old rows are always removed before new ones are drawn.
        UpdateDevicesInfo(listDevices, n);

        // Drawing errors are logged and swallowed; the rows then stay where UpdateDevicesInfo left
        // them.
        if(draw && (n != null))
        {
            try
            {
                if (type == SingleNetwork.NETWORK_TYPE.REPEATER)
                    __drawRepeaters();
                else
                    __draw(n.NetType);
            } catch (Exception e)
            {
                LogUtils.error(e.toString());
            }
        }
    }

    /**
     * Inflates one row for a device, fills names, speeds and accessibility descriptions keyed by
     * MAC, and adds it to the container. A null device adds nothing.
     */
    private void __AddDeviceLayout(net.GetNetworkOverview.Device device, String speedUp, String speedDown, boolean isLimitedLan)
    {
        if (device == null)
            return;

        View v = m_inflater.inflate(R.layout.single_device_bandwidth, null);
        v.setTag(device);
        String mac = device.getMacAddress();
        v.setContentDescription(mac);
        // Many rows share one layout, so each gets a fresh unique id in place of the one from the
        // layout file.
        v.setId(View.generateViewId());


        TextView fakeRow = v.findViewById(R.id.fake_row);
        ImageView ivArrowUp = v.findViewById(R.id.arrow_up);
        TextView tvSpeedUp = v.findViewById(R.id.lineUp);
        tvSpeedUp.setContentDescription(mac + "_up");

        View divider = v.findViewById(R.id.divider);
        ImageView ivArrowDown = v.findViewById(R.id.arrow_down);
        TextView tvSpeedDown = v.findViewById(R.id.lineDown);
        tvSpeedDown.setContentDescription(mac + "_down");

        TextView tvSpeedMeasure = v.findViewById(R.id.mbps);

        String name = device.getProductName();
        // The "cyrazo " prefix is dropped. A user-given name takes the first line and pushes the
        // product name to the second.
        name = name.replace("cyrazo ", "");
        TextView user = v.findViewById(R.id.text1);
        user.setText(device.getUserDeviceName().length() > 0 ?  device.getUserDeviceName() : name);
        user.setContentDescription(mac + "_user_name");
        TextView prod = v.findViewById(R.id.text2);
        prod.setText(device.getUserDeviceName().length() > 0 ?  name : "");
        prod.setContentDescription(mac + "_prod_name");


        tvSpeedUp.setText(speedUp);
        tvSpeedDown.setText(speedDown);

        // Rows show only the icon when bandwidth display is off, the device hangs off the router,
        // or the network is limited; only then is an icon set from the product table.
        final boolean onlyImageView = !App.ShowBandWidth || device.getAttachedToRouter() || isLimitedLan;
        if(onlyImageView)
        {
            fakeRow.setVisibility(View.INVISIBLE);
            ivArrowUp.setVisibility(View.INVISIBLE);
            tvSpeedUp.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.INVISIBLE);
            ivArrowDown.setVisibility(View.INVISIBLE);
            tvSpeedDown.setVisibility(View.INVISIBLE);
            tvSpeedMeasure.setVisibility(View.INVISIBLE);

            ImageView iv = v.findViewById(R.id.image);
            // If the product table has no entry for this code and name, the image keeps whatever
            // the layout gave it.
            int mt = DeviceMT.MTCodeFromString(device.getProductId());
            DeviceMT devMT = ListDeviceMT.getInstance().Get(mt, device.getProductName());
            if (devMT != null)
            {
                // Dark-season builds use the icon name with a "_christmas" suffix; a missing
                // resource name depends on what AppResources returns.
                int id = AppResources.getDrawableResourceID(devMT.Icon + (App.ShowChristmasAnimation() ? "_christmas" : ""));
                iv.setImageResource(id);
            }
        }
        else
        {
            fakeRow.setVisibility(View.INVISIBLE);
            ivArrowUp.setVisibility(View.VISIBLE);
            tvSpeedUp.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            ivArrowDown.setVisibility(View.VISIBLE);
            tvSpeedDown.setVisibility(View.VISIBLE);
            tvSpeedMeasure.setVisibility(View.VISIBLE);
        }

        // Must come before __SetContainerSizeNew: a view inflated without a parent has no layout
        // params until addView gives it ConstraintLayout's defaults, and the cast there needs
        // them.
        m_srl.addView(v);
        m_DeviceImages.add(v);

        // move the views to far outside - they will be drawn in correct position later on
        Size sz = __SetContainerSizeNew(v);
        v.setX(-500);
        v.setY(-500);
    }

    /**
     * Removes all old rows and lines, then adds one row per device with its speeds to and from the
     * gateway. Any exception is logged, leaving the rows added so far.
     */
    private void UpdateDevicesInfo(final List<net.GetNetworkOverview.Device> listDevices, SingleNetwork network)
    {
        try
        {
            String speedUp;
            String speedDown;

            // Listeners are cleared as well as the views removed, so old rows stop routing taps to
            // their stale Device.
            for(View ivDevice : m_DeviceImages)
            {
                ivDevice.setOnClickListener(null);
                m_srl.removeView(ivDevice);
            }
            m_DeviceImages.clear();

            for(DiagonalLine d : m_listDiagonals)
                m_srl.removeView(d);

            m_listDiagonals.clear();

            if(listDevices == null)
                return;

            for (net.GetNetworkOverview.Device d : listDevices)
            {
                speedUp = "---";
                speedDown = "---";
                if (network != null)
                {
                    // Rates are looked up in both directions between device and gateway, since
                    // either pair may carry the figure.
                    net.GetNetworkOverview.DataRate dr1 = network.getDataRate(d.getMacAddress(), network.GatewayMAC);
                    net.GetNetworkOverview.DataRate dr2 = network.getDataRate(network.GatewayMAC, d.getMacAddress());

                    // Each direction takes the larger of the two readings; for example dr1 rx 40
                    // and dr2 tx 55 give a download of 55, shown as "55".
                    final double speedDownDouble = Math.max(dr1.getRxRate(), dr2.getTxRate());
                    final double speedUpDouble = Math.max(dr1.getTxRate(), dr2.getRxRate());

                    speedUp = TransferSpeedDecorate(speedUpDouble);
                    speedDown = TransferSpeedDecorate(speedDownDouble);
                }
                __AddDeviceLayout(d, speedUp, speedDown, network.NetType == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED);
            }

        }
        catch (Exception e)
        {
            LogUtils.error(e.toString());
        }
    }

    /**
     * Truncates toward zero and shows "---" for anything below 1: 12.9 gives "12", 0.7 and
     * negative values give "---".
     */
    private String TransferSpeedDecorate(double speed)
    {
        String ret = "---";
        int i = (int)speed;
        if (i > 0)
            ret = String.valueOf(i);
        return  ret;
    }

    /**
     * Places rows with HelperNO, or with HelperNOBig above eight rows. It centres the globe, puts
     * row 0 at the inner position and the rest around it, and adds one line per row.
     */
    private void __draw(  final SingleNetwork.NETWORK_TYPE networkType)
    {
        boolean bMoreThan8Devices = (m_DeviceImages.size() > 8);
        IHelperNO positionHelper = null;
        if(bMoreThan8Devices)
        {
            positionHelper = new HelperNOBig(m_srl.getWidth(), m_srl.getHeight(), m_DeviceImages.size());
        }
        else
        {
            positionHelper = new HelperNO(m_srl.getWidth(), m_srl.getHeight(), m_DeviceImages.size());
        }

        // Views are centred on helper points by subtracting half their size; a point x 300 with a
        // 220 px wide row gives setX 190.
        PointF globePos = positionHelper.GetGlobePosition();
        m_llInternet.setX(globePos.x - m_llInternet.getWidth() / 2.0f);
        m_llInternet.setY(globePos.y - m_llInternet.getHeight() / 2.0f);

        for(int i=0; i<m_DeviceImages.size(); i++)
        {
            final View view = m_DeviceImages.get(i);

            // Relies on __AddDeviceLayout having tagged every row with its Device.
            final net.GetNetworkOverview.Device device = (net.GetNetworkOverview.Device)view.getTag();
            Size sz = __SetContainerSizeNew(view);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String name = device.getProductName();
                    if (name == null)
                        name = "";
                    // A device whose product name equals the fixed home-control name, ignoring
                    // case, launches that app; a null name compares as empty and falls through to
                    // the settings path.
                    int cmp = "cyrazo Home Control".compareToIgnoreCase(name);
                    if (cmp == 0)
                        StartHomeControllApp(getContext());
                    else
                        OpenDeviceSettingsActivity(device, networkType);
                }
            });

            // The inner position is fetched for every row because rows other than 0 draw their
            // line toward it.
            PointF posInner = positionHelper.GetPosition(0);

            // A line is inflated and added for every row even when Set is not called, so
            // m_listDiagonals always ends with one entry per row.
            DiagonalLine diag = (DiagonalLine)m_inflater.inflate(R.layout.diagonal_line, null);

            if(i == 0)
            {
                // only first ImageView should be attached to Globe image view

                // NOTE: not very clear, but so far there is only one device attached to router
                m_llInternet.setVisibility(device.getAttachedToRouter() ? View.VISIBLE : View.INVISIBLE);
                m_llInternet.setEnabled(device.getAttachedToRouter());

                m_tvSSID.setVisibility(device.getAttachedToRouter() ? View.INVISIBLE : View.INVISIBLE);

                // Raises the globe panel above the views already in the container, so rows added
                // before it do not cover it.
                m_llInternet.setZ(m_srl.getChildCount() - 1);

                view.setX(posInner.x - sz.getWidth() / 2.0f);
                view.setY(posInner.y - sz.getHeight() / 2.0f);

                // draw diagonal
                if(device.getAttachedToRouter())
                {
                    // if network is limited - do not draw lines
                    if (networkType != SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED)
                    {
                        // A vertical line from the globe's height down to row 0, keeping row 0's
                        // x.
                        PointF p1 = new PointF(posInner.x, globePos.y);
                        PointF p2 = posInner;
                        diag.Set(p1, p2, Color.WHITE);
                    }
                }
            }
            else
            {
                PointF pos = positionHelper.GetPosition(i);

                 view.setX(pos.x - sz.getWidth() / 2.0f);
                 view.setY(pos.y - sz.getHeight() / 2.0f);

                // Outer rows connect to row 0 only on non-limited networks, and only when the
                // helper does not report more than eight devices.
                boolean bDrawLine = (networkType != SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED);
                if (  (!positionHelper.MoreThan8Devices())
                    && (bDrawLine))
                {
                    // Reads the image's current size, which is 0 by 0 before the row has been laid
                    // out, so the bottom offset then adds nothing.
                    Size szRealImageView = __GetDeviceImageViewSize(view);
                    float imageViewCenterY = posInner.y;
                    if(positionHelper.IsBottomAligned(i))
                        imageViewCenterY += szRealImageView.getHeight() / 2.0f;

                    PointF p1 = pos;
                    PointF p2 = new PointF(posInner.x, imageViewCenterY);
                    diag.Set(p1, p2, Color.WHITE);
                }
            }

            m_srl.addView(diag);
            m_listDiagonals.add(diag);
        }

        // set Z-order for all views
        for(int i=0; i<m_DeviceImages.size(); i++)
        {
            // Every row gets a Z above the child count at that time, so rows draw over the lines
            // added after them.
            m_DeviceImages.get(i).setZ(m_srl.getChildCount() - 1);
        }
    }


    /**
     * Lays out repeater networks with HelperNO_Repeaters; every row links straight to the globe,
     * and taps open a repeater dashboard.
     */
    private void __drawRepeaters()
    {
        IHelperNO positionHelper = null;

        positionHelper = new HelperNO_Repeaters(m_srl.getWidth(), m_srl.getHeight(), m_DeviceImages.size());

        PointF globePos = positionHelper.GetGlobePosition();
        m_llInternet.setX(globePos.x - m_llInternet.getWidth() / 2.0f);
        m_llInternet.setY(globePos.y - m_llInternet.getHeight() / 2.0f);

        for(int i=0; i<m_DeviceImages.size(); i++)
        {
            final View view = m_DeviceImages.get(i);

            final net.GetNetworkOverview.Device device = (net.GetNetworkOverview.Device)view.getTag();
            Size sz = __SetContainerSizeNew(view);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    OpenDeviceSettingsActivity(device, SingleNetwork. NETWORK_TYPE.REPEATER);
                }
            });

            // individual diagonal - for each view
            DiagonalLine diag = (DiagonalLine)m_inflater.inflate(R.layout.diagonal_line, null);

            // NOTE: not very clear, but so far there is only one device attached to router
            m_llInternet.setVisibility(device.getAttachedToRouter() ? View.VISIBLE : View.INVISIBLE);
            // Set on every pass, so with several rows the globe's visibility and enabled state
            // follow the last row's router flag; with no rows they stay as Update left them.
            m_llInternet.setEnabled(device.getAttachedToRouter());

            m_tvSSID.setVisibility(device.getAttachedToRouter() ? View.INVISIBLE : View.INVISIBLE);

            m_llInternet.setZ(m_srl.getChildCount() - 1);

            PointF pos = positionHelper.GetPosition(i);

            view.setX(pos.x - sz.getWidth() / 2.0f);
            view.setY(pos.y - sz.getHeight() / 2.0f);

            Size szRealImageView = __GetDeviceImageViewSize(view);
            // The line ends at the globe's centre, lowered by half the row image height when the
            // helper marks row i bottom-aligned.
            float imageViewCenterY = globePos.y;
            if(positionHelper.IsBottomAligned(i))
                imageViewCenterY += szRealImageView.getHeight() / 2.0f;

            PointF p1 = pos;
            PointF p2 = new PointF(globePos.x, imageViewCenterY);
            diag.Set(p1, p2, Color.WHITE);

            m_srl.addView(diag);
            m_listDiagonals.add(diag);
        }

        // Same raise as in __draw: rows go above the lines just added.
        for(int i=0; i<m_DeviceImages.size(); i++)
        {
            m_DeviceImages.get(i).setZ(m_srl.getChildCount() - 1);
        }
    }


    /**
     * Starts the other app if the package manager has a launch intent for it; otherwise it opens a
     * market details link for the same package.
     */
    private void StartHomeControllApp( Context context)
    {
        String packageName = "com.cyrazo.homecontrol";
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        if (launchIntent == null)
        {
            launchIntent = new Intent(Intent.ACTION_VIEW);
            launchIntent.setData(Uri.parse("market://details?id=" + packageName));
        }
        // NEW_TASK is added on both paths, so the start also works from a context that is not an
        // Activity.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }


    /**
     * Opens the info screen for the limited-network name and info views, with a fixed request
     * code.
     */
    private void UnderDevelopmentInfo()
    {
        Intent i = new Intent(getActivity(), InfoScreenNO.class);
        startActivityForResult(i, 12346);
    }

    /**
     * Chooses what a tapped device opens from the network type and the device's product data.
     * Devices without an IPv4 address open nothing on the paths that need one.
     */
    private void OpenDeviceSettingsActivity(net.GetNetworkOverview.Device device, SingleNetwork.NETWORK_TYPE type)
    {
        // Limited networks send the device's own web UI to an external browser.
        if(type == SingleNetwork.NETWORK_TYPE.MAGIC_LIMITED)
        {
            if(device == null)
                return;
            if((device.getIpv4Address() == null) || (device.getIpv4Address().length() == 0))
                return;

            StatisticsHelper.SendEvent("magic_lan_limited_webui", device.getProductId());
            String url = BackendPLC.CreateURLforWebUI(device.getIpv4Address());
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
        else if(type == SingleNetwork.NETWORK_TYPE.REPEATER)
        {
            // The MAC field holding "cyrazo.wifi" selects the 1200 dashboard. Every other repeater
            // gets the normal one.
            if(device.getMacAddress().compareToIgnoreCase("cyrazo.wifi") == 0)
            {
                // dashboard for 1200 repeaters
                Intent iRepDashboard = new Intent(getActivity(), Repeater1200Dashboard.class);
                startActivity(iRepDashboard);
            }
            else
            {
                // dashboard for "normal" repeaters
                Intent iRepDashboard = new Intent(getActivity(), RepeaterDashboard.class);
                startActivity(iRepDashboard);
            }
        }
        else if(DeviceMT.IsMagicType(device))
        {
            Intent magicProductDashboard = new Intent(getActivity(), DeviceDashboard.class);
            magicProductDashboard.putExtra("device_url", device.getMacAddress());
            startActivity(magicProductDashboard);
        }
        else
        {
            if(device == null)
                return;

            // dLAN devices only get a toast, no web ui
            int mt = DeviceMT.MTCodeFromString(device.getProductId());
            DeviceMT devMT = ListDeviceMT.getInstance().Get(mt, device.getProductName());
            // A device missing from the product table counts as non-WiFi, so it gets the toast
            // rather than a web UI.
            boolean bIsDLAN = true;
            if (devMT != null)
                bIsDLAN = !devMT.WiFi;

            if((bIsDLAN))
            {
                Toast.makeText(getContext(), R.string.tooltip_no_webui_for_dlan_lan, Toast.LENGTH_LONG).show();
                return;
            }



            if((device.getIpv4Address() == null) || (device.getIpv4Address().length() == 0))
                return;


            Intent deviceSettingsWebUI = new Intent(getActivity(), DeviceSettingsActivity.class);
            deviceSettingsWebUI.putExtra("device_url",  BackendPLC.CreateURLforWebUI(device.getIpv4Address()));
            deviceSettingsWebUI.putExtra("device_screen_name", device.getUserDeviceName().length() > 0 ? device.getUserDeviceName() : device.getProductName());
            // Passes every IPv4 address known from discovery and from the rows on screen to the
            // settings screen.
            deviceSettingsWebUI.putExtra("allowed_ips_in_urls", getAllowedIPs());
            // bIsDLAN is always false here, since the true case returned above.
            deviceSettingsWebUI.putExtra("lan_type", bIsDLAN);

            startActivity(deviceSettingsWebUI);
        }
    }


    /**
     * Merges both address sources into a HashSet, so duplicates appear once and the array order is
     * not fixed.
     */
    private String[] getAllowedIPs()
    {
        Set<String> allowed = new HashSet<>();
        allowed.addAll(getIPv4AddressesFromServices());
        allowed.addAll(__GetIPv4AddressesFromNetworkOVerview());

        return allowed.toArray(new String[allowed.size()]);
    }

    /**
     * Collects the host address text of each PLC device found by App.m_Discovery, skipping null
     * entries and null addresses; a null list gives an empty result.
     */
    private static List<String> getIPv4AddressesFromServices()
    {
        List<DiscoveredDevice> listPlc = App.m_Discovery.GetPlc();

        List<String> ret = new ArrayList<>();
        if(listPlc == null)
            return ret;

        for (DiscoveredDevice dev : listPlc)
        {
            if (dev == null)
                continue;
            if (dev.m_InetAddress == null)
                continue;
            ret.add(dev.m_InetAddress.getHostAddress());
        }

        return ret;
    }
    /**
     * Reads back the Device tag of each current row and keeps its non-empty IPv4 addresses,
     * skipping untagged rows.
     */
    private List<String> __GetIPv4AddressesFromNetworkOVerview()
    {
        List<String> ret = new ArrayList<>();

        if(m_DeviceImages == null)
            return ret;

        for(int i=0; i<m_DeviceImages.size(); i++)
        {
            net.GetNetworkOverview.Device d = (net.GetNetworkOverview.Device)m_DeviceImages.get(i).getTag();
            if((d != null) && (d.getIpv4Address().length() > 0))
                ret.add(d.getIpv4Address());
        }

        return ret;
    }

    /**
     * Returns the current on-screen size of a row's image, or 0 by 0 if the row has no image view.
     */
    private Size __GetDeviceImageViewSize( View v)
    {
        ImageView iv = v.findViewById(R.id.image);
        if(iv == null)
            return new Size(0, 0);

        return new Size(iv.getWidth(), iv.getHeight());
    }

    /**
     * Forces a row to 110 by 145 dp and returns that size in pixels. The view must already sit in
     * a ConstraintLayout, or the cast fails.
     */
    private Size __SetContainerSizeNew( View v)
    {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)v.getLayoutParams();

        // Density scales dp to pixels; at density 2.0 a row becomes 220 px wide and 290 px high.
        params.height = (int)(App.getApp().getResources().getDisplayMetrics().density * 145);
        params.width =  (int)(App.getApp().getResources().getDisplayMetrics().density * 110);

        v.setLayoutParams(params);

        return new Size(params.width, params.height);
    }

}
