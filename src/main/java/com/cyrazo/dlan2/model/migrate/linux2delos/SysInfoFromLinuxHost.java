/*
 * Immutable record of the system information read from one device. The constructor normalises the
 * text fields, and toString renders them for logs.
 */
package com.cyrazo.dlan2.model.migrate.linux2delos;

public class SysInfoFromLinuxHost
{
    public final String DeviceType;
    public final String IP;
    public final String MAC;
    public final String SN;
    public final String FW_Ver;
    public final String FW_Date;
    public final boolean Security;
    public final String Country;

    /**
     * DeviceType, IP and SN must be non-null because they are trimmed directly. MAC, FW_Ver and
     * FW_Date become empty strings when null, and Country is kept exactly as given, possibly null.
     */
    public SysInfoFromLinuxHost(String DeviceType,
                                String IP,
                                String MAC,
                                String SN,
                                String FW_Ver,
                                String FW_Date,
                                boolean Security,
                                String Country)
    {
        this.DeviceType = DeviceType.trim();
        this.IP = IP.trim();

        MAC = MAC == null ? "" : MAC;
        // Colons are removed after trimming, so " aa:bb:cc:dd:ee:ff " is stored as aabbccddeeff.
        this.MAC = MAC.trim().replace(":", "");

        this.SN = SN.trim();
        FW_Ver = FW_Ver == null ? "" : FW_Ver;
        this.FW_Ver = FW_Ver.trim();
        FW_Date = FW_Date == null ? "" : FW_Date;
        this.FW_Date = FW_Date.trim();
        this.Security = Security;
        this.Country = Country;
    }

    @Override
    public String toString()
    {
        // Each field goes on its own line, except IP, MAC and SN, which share one line.
        StringBuilder sb = new StringBuilder(200);
        sb
                .append("----------Info from linux based device----------").append(System.lineSeparator())
                .append("DeviceType = ").append(DeviceType).append(System.lineSeparator())
                .append("IP = ").append(IP).append(" MAC = ").append(MAC).append(" SN = ").append(SN).append(System.lineSeparator())
                .append("Firmware: ").append(FW_Ver).append(" ").append(FW_Date).append(System.lineSeparator())
                .append("Security = ").append(Security).append(System.lineSeparator())
                .append("Country = ").append(Country).append(System.lineSeparator());

        return sb.toString();
    }
}
