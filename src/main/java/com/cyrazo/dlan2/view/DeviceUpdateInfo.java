/*
 * Holds the firmware-update state of one network device and stores lists of such entries in a
 * fixed file under the app's files directory using Java serialization. FirmwareCheck creates the
 * entries, then fills in status and new-version fields from a background check, either through the
 * setters or by copying a freshly built entry with Set. ReadFromFile and WriteToFile share one
 * layout: a 16-bit count followed by that many serialized objects. GetVersionWithoutDate is a
 * standalone helper that cuts a version string at its first underscore.
 */
package com.cyrazo.dlan2.view;

import android.content.Context;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.unsorted.LogUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceUpdateInfo implements Serializable
{
    /**
     * Entries written with a different value fail to deserialize, and ReadFromFile then returns
     * only the entries it read before the failure.
     */
    private static final long serialVersionUID = 3L;
    private static final String m_filename = "force3.fw";

    /**
     * NetworkID, MT, IP and LimitedSupport are final and Set does not touch them, so an entry
     * keeps its identity while its other fields are replaced.
     */
    public final int NetworkID;
    public final int MT;
    public final String IP;
    private String SerialNumber;
    private String Photo;
    private String URL_Check;
    private String URL_Update;
    private String CSRF;
    private String FW_Binary;

    private String FW_Current;
    private String FW_New;

    private String ProductName;
    private VersionStatus Status;
    /**
     * True for devices checked through their own web pages instead of the device API;
     * FirmwareCheck picks the check path from this flag.
     */
    public final boolean LimitedSupport;
    /**
     * Set by CheckForUpdateForced from a comparison against the device's current firmware version.
     */
    private boolean Before783;

    public String getSerialNumber()   {        return SerialNumber;    }

    public String getPhoto()   {        return Photo;    }

    public String getURL_Check()    {        return URL_Check;    }

    public String getURL_Update()    {        return URL_Update;    }

    public String getCSRF()   {        return CSRF;    }

    public String getFW_Binary()    {        return FW_Binary;    }

    public String getFW_Current()    {        return FW_Current;    }
    public void setFW_Current(String fw_current)    {         FW_Current = fw_current;    }

    public String getFW_New()    {        return FW_New;    }
    public void setFW_New(String fw_new)    {         FW_New = fw_new;    }

    public VersionStatus getStatus()    {        return Status;    }
    public void setStatus(VersionStatus status)    {         Status = status;    }

    public String getProductName()    {        return ProductName;    }

    
    public boolean isBefore783()    {        return Before783;    }
    public void setBefore783(boolean before783)    {         Before783 = before783;    }

    public DeviceUpdateInfo(int networkID, int mt, String productName, String serialNumber, String IP, String photo, String url_Check, String url_Update, String fw_Current, String fw_New,
                            VersionStatus status, String CSRF, String fw_Binary, boolean limitedSupport, boolean isBefore783)
    {
        NetworkID = networkID;
        MT = mt;
        ProductName = productName;
        SerialNumber = serialNumber;
        this.IP = IP;
        Photo = photo;
        URL_Check = url_Check;
        URL_Update = url_Update;
        FW_Current = fw_Current;
        FW_New = fw_New;
        Status = status;
        LimitedSupport = limitedSupport;
        Before783 = isBefore783;
        this.CSRF = CSRF;
        this.FW_Binary = fw_Binary;
    }

    /**
     * Copies every non-final field from updateInfo, so the source's MT, NetworkID, IP and
     * LimitedSupport are ignored; updateInfo must not be null.
     */
    public void Set(DeviceUpdateInfo updateInfo)
    {
        SerialNumber = updateInfo.SerialNumber;
        ProductName = updateInfo.ProductName;
        Photo = updateInfo.Photo;
        URL_Check = updateInfo.URL_Check;
        URL_Update = updateInfo.URL_Update;
        FW_Current = updateInfo.FW_Current;
        FW_New = updateInfo.FW_New;
        Status = updateInfo.Status;
        CSRF = updateInfo.CSRF;
        FW_Binary = updateInfo.FW_Binary;
        Before783 = updateInfo.Before783;
    }

    public static List<DeviceUpdateInfo> ReadFromFile()
    {
        List<DeviceUpdateInfo> list = new ArrayList<>();
        // Any exception, including a missing file, ends reading, and the list holds the entries
        // read before it, so a first run yields an empty list.
        try (FileInputStream fileInputStream = new FileInputStream(getFileName());
             ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream))
        {
            // The count is written with writeShort and read back signed, so both sides agree for
            // lists of up to 32767 entries.
            int count = objectInputStream.readShort();
            for (int i=0; i<count; i++)
            {
                DeviceUpdateInfo info = (DeviceUpdateInfo)objectInputStream.readObject();
                list.add(info);
            }
        }
        catch (Exception ex)
        {
            LogUtils.debug("DeviceInfo -> ReadFromFile exc= " + ex.toString());
        }
        return list;
    }

    public static void WriteToFile(List<DeviceUpdateInfo> list)
    {
        try
        {
            // Opening the stream truncates any existing file before the new contents are written;
            // failures are logged and not passed to the caller.
            FileOutputStream fileOutputStream = new FileOutputStream(getFileName());
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeShort(list.size());
            for (int i=0; i<list.size(); i++)
            {
                DeviceUpdateInfo info = list.get(i);
                objectOutputStream.writeObject(info);
            }
            objectOutputStream.close();
            fileOutputStream.close();
        }
        catch (Exception ex)
        {
            LogUtils.debug("DeviceInfo -> WriteToFile exc= " + ex.toString());
        }
    }

    public static String GetVersionWithoutDate(String FW_version)
    {
        String ver_without_date = FW_version;
        // Null and empty input are returned as is. For example "1.2.3_abc" gives "1.2.3", "_abc"
        // has an empty first part and is returned unchanged, and "abc" has no underscore and is
        // returned unchanged.
        if (ver_without_date != null && ver_without_date.length() > 0)
        {
            String[] parts = ver_without_date.split("_");
            if (parts.length > 0 && parts[0].length() > 0)
                ver_without_date = parts[0];
        }
        return ver_without_date;
    }

    private static String getFileName()
    {
        // Needs the App instance to exist, since the path is built from its application context.
        Context context = App.getApp().getApplicationContext();
        return context.getFilesDir().getPath() + "/" + m_filename;
    }

    /**
     * FirmwareCheck treats only Outdated as a reason to open the update screen.
     */
    public enum VersionStatus {  Actual, Outdated, Error}
}
