/*
 * Keeps a list of Device objects keyed by the serial number read from each device's status XML,
 * with every access locked on the list itself. addFromOLDFAQ replaces the first entry whose serial
 * matches case-insensitively or appends a new one, and removeByOLDFAQ drops the first match.
 * GetCopy builds a separate list under the lock, and toString formats that list after the lock is
 * released.
 */
package com.cyrazo.dlan2;

import com.cyrazo.dlan2.faq.Device;
import com.cyrazo.dlan2.faq.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AncientDiscoveredDevicesList
{
    private final List<Device> devices=new ArrayList<>();

    public void clear()
    {
        synchronized (devices)
        {
        devices.clear();
        }
    }

    public int count()
    {
        synchronized (devices)
        {
            return devices.size();
        }
    }

    public void addFromOLDFAQ(Device device)
    {
        if(device==null)
            return;
        synchronized (devices)
        {
            // The key is read inside the lock, so the lock stays held while getSerialNumber waits
            // for the device status.
            String device_key=getSerialNumber(device);
            for (int i=0;i<devices.size();i++)
            {
                Device it=devices.get(i);
                if(it==null)
                    continue;
                String it_key=getSerialNumber(it);
                // Matching ignores case, so a key "ab12" replaces a stored "AB12".
                if(device_key.compareToIgnoreCase(it_key)==0)
                {
                    //ueberschribe
                    devices.set(i,device);
                    // Stopping at the first match means a serial that is only ever added here
                    // stays in the list at most once.
                    return;
                }
            }
            //nicht gefunden
            devices.add(device);
        }
    }

    public void removeByOLDFAQ(Device device)
    {
        if(device==null)
            return;
        synchronized (devices)
        {
            String device_key=getSerialNumber(device);
            for (int i=0;i<devices.size();i++)
            {
                Device it=devices.get(i);
                if(it==null)
                    continue;
                String it_key=getSerialNumber(it);
                if(device_key.compareToIgnoreCase(it_key)==0)
                {
                    //gefunden
                    devices.remove(i);
                    return;
                }
            }
            //nicht gefunden
        }
    }

    public List<Device> GetCopy()
    {
        List<Device> ret = new ArrayList<>();
        synchronized (devices)
        {
            for(Device it:devices)
            {
                // Each entry goes through the Device copy constructor, so the returned list is not
                // the stored one.
                ret.add(new Device(it));// analog clone
            }
            return ret;
        }
    }

    @Override
    public String toString()
    {
        List<Device> list=GetCopy();
        StringBuilder sb = new StringBuilder(500);
        sb.append(System.lineSeparator() + "#########################" + System.lineSeparator());
        for (Device it:list
        ) {
            sb.append(it.toString() + System.lineSeparator());
        }
        sb.append(System.lineSeparator() + "#########################" + System.lineSeparator());
        return sb.toString();
    }

    public static String getSerialNumber(Device device)
    {
        // A null device gives the empty key.
        if (device == null)
            return "";

        // Blocks until the status stream emits its first document.
        Document document = device.status.toBlocking().first();

        NodeList nodeList = document.getElementsByTagName("serial-number");

        Node serialNumber = nodeList.item(0);

        return XmlUtil.getStringValue(serialNumber);
    }
}
