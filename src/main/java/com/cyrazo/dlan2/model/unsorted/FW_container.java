package com.cyrazo.dlan2.model.unsorted;

import com.cyrazo.dlan2.view.DeviceUpdateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Firmware update state shared by the firmware screens.
 */
public class FW_container {

    // debug switch: treats every checked device as outdated
    public static boolean _bForceUpdatesFound_ = false;

    public List<DeviceUpdateInfo> m_FW_DeviceUpdateInfos = new ArrayList<>();

    public boolean m_bFW_StartedFromNavigationMenu;
    public boolean m_bCalledFromExtend;
    public boolean m_bFW_UpdateInProgress;

    public long m_longFWUpdateStarted;
    public int m_nFW_RemainingTime;
}
