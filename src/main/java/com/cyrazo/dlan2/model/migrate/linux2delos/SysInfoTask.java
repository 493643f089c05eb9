/*
 * Fetches one device's sysinfo page with a raw HTTP/1.1 request to port 80 of an IPv6 address
 * scoped to the given interface. It cuts the XML document out of the response, parses it and
 * stores the extracted fields in Response as a SysInfoFromLinuxHost. Each instance runs on its own
 * thread and shares one CountDownLatch with the other tasks started by the same caller; run counts
 * it down after setting Response. The waiting caller reads Response afterwards, where null means
 * no usable result.
 */
package com.cyrazo.dlan2.model.migrate.linux2delos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.Inet6Address;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SysInfoTask implements Runnable
{
    /**
     * Used as the socket connect timeout; the constructor overwrites this default.
     */
    private int m_timeout = DiscoverUpdatableLinuxHosts._SYSINFO_TIMEOUT_MS_;

    private Inet6Address mIP6;

    private CountDownLatch m_responseWaiter_Net = null;
    public SysInfoFromLinuxHost Response = null;

    /**
     * Rebuilds the address with net as its scope, so the connection is made through that
     * interface.
     */
    public SysInfoTask(NetworkInterface net, Inet6Address alias_ip6, CountDownLatch commonwaiter, int sysinfo_timeout_in_milisecond)
    {
        try
        {
            mIP6 = Inet6Address.getByAddress(null, alias_ip6.getAddress(), net);
        }
        catch (UnknownHostException ex)
        {
            ex.printStackTrace();
        }

        m_responseWaiter_Net = commonwaiter; //use commonwaiter because of timeout
        m_timeout = sysinfo_timeout_in_milisecond;
    }

    @Override
    public void run()
    {
        String strSysInfo = null;
        Socket sock = new Socket();
        try
        {
            InetSocketAddress sockaddr = new InetSocketAddress(mIP6, 80);

            // The timeout applies only to the connect; the reads below have no socket timeout of
            // their own.
            sock.connect(sockaddr, m_timeout);
            BufferedReader reader = new BufferedReader(new InputStreamReader(sock.getInputStream()));

            PrintWriter writer = new PrintWriter(sock.getOutputStream(), true);
            // Connection: close makes the device end the connection after its reply, which lets
            // readLine reach end of stream.
            writer.print("GET /cgi-bin/htmlmgr?_file=sysinfo HTTP/1.1\r\n");
            writer.print("Host: " + mIP6.getHostAddress() + "\r\n");
            writer.print("Connection: close\r\n\r\n");
            writer.flush();


            String line;

            StringBuilder response = new StringBuilder(300);
            while ((line = reader.readLine()) != null)
            {
                response.append(line).append(System.lineSeparator());
            }
            writer.close();
            reader.close();
            sock.close();

            strSysInfo = response.toString();
        }
        catch(Exception e)
        {
            strSysInfo = null;
            e.printStackTrace();
        }
        finally
        {
            try { sock.close(); } catch (IOException ignored) { }
        }

        // Response stays null for any connection or read failure.
        if(strSysInfo == null) { Response = null; return; }

        //only the XML content is needed and we know it will start with "<?xml version=" and end with "</status>"
        //so wee need to extract it from response without HTTP header

        String midSysInfo = null;

        int xmlStart;
        // The XML runs from its declaration to the end of the first closing status tag. The 9
        // added to that index is the length of </status>, so the tag itself is kept.
        if( (xmlStart = strSysInfo.indexOf("<?xml version=")) != -1)
        {
            int statusClose = strSysInfo.indexOf("</status>");
            if(statusClose != -1)
            {
                midSysInfo = strSysInfo.substring(xmlStart, statusClose+9);
            }
        }

        if(midSysInfo == null) { Response = null; return; }

        // Runs of four spaces and newlines are stripped before parsing, so the DOM gets no
        // whitespace-only text nodes. Four-space runs inside values are removed as well.
        midSysInfo = midSysInfo.replaceAll("    ", "").replaceAll("\n", ""); //remove indentation and newlines


        Document xml = toXML(midSysInfo);
        if(xml == null) { Response = null; return; }

        // Type, IP and serial come from the first element with that tag anywhere in the document.
        // MAC, firmware version, firmware date and Wi-Fi country are looked up among the children
        // of the first homeplug, firmware or wireless element, so same-named tags elsewhere are
        // ignored.
        String DeviceType = __GetValueFromXML(xml.getElementsByTagName("devicetype"), "devicetype");
        String ip_address = __GetValueFromXML(xml.getElementsByTagName("ip-address"), "ip-address");
        String mac         = __GetValueFromXML(__GetChildNodes(xml, "homeplug"), "mac-address");
        String serial      = __GetValueFromXML(xml.getElementsByTagName("serial-number"), "serial-number");
        String version     = __GetValueFromXML(__GetChildNodes(xml, "firmware"), "version");
        String date        = __GetValueFromXML(__GetChildNodes(xml, "firmware"), "date");
        String wifi_country = __GetValueFromXML(__GetChildNodes(xml, "wireless"), "WiFiCountryCode");

        // Security is not read from the XML and is always false.
        boolean security = false;

        // SysInfoFromLinuxHost trims devicetype, ip-address and serial-number directly, so those
        // three elements must be present.
        Response = new SysInfoFromLinuxHost(DeviceType, ip_address, mac, serial, version, date, security, wifi_country);

        m_responseWaiter_Net.countDown();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    private NodeList __GetChildNodes(Document xml, String tag)
    {
        // Returns the children of the first element named tag, or null when there is none;
        // __GetValueFromXML treats null as no value.
        Node node = xml.getElementsByTagName(tag).item(0);
        return node != null ? node.getChildNodes() : null;
    }

    /**
     * Returns the text content of the first node whose name equals filter, ignoring case. A null
     * or empty list, a null or empty filter, or no match all give null.
     */
    private String __GetValueFromXML(NodeList nl, String filter)
    {
        if(nl != null && nl.getLength() > 0 && filter != null && filter.length() > 0)
        {
            for (int i = 0; i < nl.getLength(); i++)
            {
                Node item = nl.item(i);
                if (item != null)
                {
                    String name = item.getNodeName();
                    if (name != null && name.equalsIgnoreCase(filter) == true)
                    {
                        return item.getTextContent();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Parses the extracted text into a DOM document, returning null for null input or any parse
     * error.
     */
    private Document toXML(String str_xml)
    {
        if(str_xml == null) return null;

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

        //do not resolve external entities; ignored where the parser does not support these features
        try
        {
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (Exception ignored)
        {
        }
        documentBuilderFactory.setExpandEntityReferences(false);

        try
        {
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            InputSource inputSource = new InputSource(new StringReader(str_xml));
            return documentBuilder.parse(inputSource);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
}
