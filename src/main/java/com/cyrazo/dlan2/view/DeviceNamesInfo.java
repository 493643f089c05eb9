/*
 * Plain holder that pairs a network overview device with a network id, a MAC string and a support
 * level. The constructor sets all public fields.
 */
package com.cyrazo.dlan2.view;

import garlalio.net;

public class DeviceNamesInfo
{
    public enum Supported
    {
        MagicLimitedLan,
        Repeater,
        Full
    }

    public int _NetworkID;
    public net.GetNetworkOverview.Device _Device;
    public String _NetworkMAC;
    public Supported _Supported;

    public DeviceNamesInfo( int id, net.GetNetworkOverview.Device d, String macPLC, Supported supported )
    {
        this._NetworkID = id;
        this._Device = d;
        this._NetworkMAC = macPLC;
        this._Supported = supported;
    }
}
