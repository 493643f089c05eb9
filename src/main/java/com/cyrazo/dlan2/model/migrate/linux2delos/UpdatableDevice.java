/*
 * Immutable description of an available update: the device type it applies to and the firmware
 * date, version and file to install. All four values are trimmed, so none may be null.
 */
package com.cyrazo.dlan2.model.migrate.linux2delos;

public class UpdatableDevice
{
    public final String DeviceType;
    public final String FW_Date;
    public final String FW_Version;
    public final String DVL_File;

    public UpdatableDevice(String DeviceType, String FW_Date, String FW_Version, String DVL_File)
    {
        this.DeviceType  = DeviceType.trim();
        this.FW_Date     = FW_Date.trim();
        this.FW_Version  = FW_Version.trim();
        this.DVL_File    = DVL_File.trim();
    }

    @Override
    public String toString()
    {
        // Renders a multi-line block for logging, with version and date on one line.
        StringBuilder buf = new StringBuilder(200);
        buf
                .append("----------Info for available update----------").append(System.lineSeparator())
                .append("DeviceType = ").append(DeviceType).append(System.lineSeparator())
                .append("Firmware: ").append(FW_Version).append(" ").append(FW_Date).append(System.lineSeparator())
                .append("DVL_File = ").append(DVL_File).append(System.lineSeparator());

        return buf.toString();
    }
}
