/*
 * Singleton client that exchanges protocol buffer messages from the device package with a device
 * or repeater web server over HTTP. Setter methods build a request message, POST it with a
 * fixed-length body, require status 200 and then parse the reply, while getter methods open the
 * URL and parse the response stream directly. Failures usually come back as null or an empty list
 * rather than exceptions. The exceptions are methods declaring MalformedURLException, which let a
 * bad URL string escape, and GetInfo, which lets IOException through. Three setters reset and fill
 * one shared error text, which callers read afterwards through getLastHttpError.
 */
package com.cyrazo.dlan2.model.providers;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.R;
import com.cyrazo.dlan2.model.unsorted.LogUtils;

import device.update;
import device.wifinetwork;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendDeviceAPI
{
    /**
     * Error text from the last call of SetWiFiParameters, SetGuestEnabled or
     * SetRepeaterWiFiParameters. Each of those calls resets it to empty. A non-200 status sets it
     * to "HTTP response code = " plus the code, for example "HTTP response code = 404". The getter
     * methods never touch it, and it is one field on the shared instance, so read it right after
     * the call it concerns.
     */
    private String m_strLastHttpError = "";

    /**
     * Erzeuge Singleton-Instanz
     */
    private static volatile BackendDeviceAPI ourInstance;
    /**
     * Double-checked locking. The outer null test avoids taking the lock once the instance exists.
     * The inner test stops two threads that both passed the outer test from creating two
     * instances. The volatile field makes the constructed instance visible to other threads.
     */
    public static BackendDeviceAPI getInstance() {
        if (ourInstance == null) {
            synchronized (BackendDeviceAPI.class) {
                // double check lock
                if (ourInstance == null) {
                    ourInstance = new BackendDeviceAPI();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Private so that instances are only obtained through getInstance.
     */
    private BackendDeviceAPI()
    {
    }

    /**
     \brief Set WiFi SSID and Key.

     \param[in] strURL      URL für Device Server
     \param[in] paramsSet   SSID
     \param[in] key         Key

     \return response of the device, null on error
     */

    public wifinetwork.WifiParametersSetResponse SetWiFiParameters(String strURL, String paramsSet, String key) throws MalformedURLException {
        // The URL is built before the try block, so a malformed string reaches the caller as
        // MalformedURLException instead of a null result.
        URL   url    = new URL(strURL);             // Create a URL object from the URL address string.
        wifinetwork.WifiParametersSetResponse WifiParamsSetResponse = null;
        m_strLastHttpError = "";

        HttpURLConnection httpConnection = null;

        try
        {
            httpConnection = (HttpURLConnection) url.openConnection();

            final int DEVICE_GET_TIMEOUT = 25000;       // msec

            httpConnection.setConnectTimeout(DEVICE_GET_TIMEOUT);
            httpConnection.setReadTimeout(DEVICE_GET_TIMEOUT);
            httpConnection.setUseCaches(false);
            // Requesting output makes HttpURLConnection send a POST rather than its default GET.
            httpConnection.setDoOutput(true);

            wifinetwork.WifiParametersSet WifiParamsSet = wifinetwork.WifiParametersSet
                    .newBuilder()
                    .setSsid(paramsSet)
                    .setKey(key)
                    .build();

            // Must be set before connect. Using the serialized size makes the declared body length
            // match exactly what writeTo produces. Writing a different number of bytes would fail
            // with an IOException.
            httpConnection.setFixedLengthStreamingMode(WifiParamsSet.getSerializedSize());

            httpConnection.connect();
            OutputStream out = new BufferedOutputStream(httpConnection.getOutputStream());

            WifiParamsSet.writeTo(out);
            out.flush();
            // Closing the stream completes the request body; the status is read only after that.
            out.close();                                    // Post senden

            int responseCode = httpConnection.getResponseCode();
            // Any other status, including other 2xx codes, is treated as failure and produces null
            // with the code recorded.
            if( responseCode != HttpURLConnection.HTTP_OK)  // Fehler ?
            {
                LogUtils.error("SetWiFiParameters code=" + responseCode + " URL=" + strURL);
                m_strLastHttpError = "HTTP response code = " + String.valueOf(responseCode);
                return null;                                // Fehler durch gehen
            }

            InputStream  in       = new BufferedInputStream(httpConnection.getInputStream());
            // parseFrom consumes the stream up to its end and builds the response message.
            WifiParamsSetResponse = wifinetwork.WifiParametersSetResponse.parseFrom(in);
            return WifiParamsSetResponse;
        }
        catch (IOException e)
        {
            // On a network or parse error the error text stays empty, so getLastHttpError gives no
            // detail for this method.
            e.printStackTrace();
            return null;
        }
        finally
        {
            // Runs on every exit path, including the early return for a bad status, so the
            // connection is released each time.
            if (httpConnection != null)
                httpConnection.disconnect();
        }
    }


    /**
     \brief Set Guest Mode Enabled or Disabled.

     \param[in] strURL      URL für Device Server
     \param[in] bEnabled    Enabled or disabled
     \param[in] nDuration   Valid duration

     \return response of the device, null on error
     */

    public wifinetwork.WifiGuestAccessSetResponse SetGuestEnabled(String strURL, boolean bEnabled, int nDuration) throws MalformedURLException {
        // Same flow as SetWiFiParameters: the URL is created outside the try, and the body is
        // POSTed with a fixed length.
        URL url = new URL(strURL);             // Create a URL object from the URL address string.
        wifinetwork.WifiGuestAccessSetResponse wifiGuestAccessSetResponse = null;
        m_strLastHttpError = "";

        HttpURLConnection httpConnection = null;

        try
        {
            httpConnection = (HttpURLConnection) url.openConnection();

            final int DEVICE_GET_TIMEOUT = 25000;       // msec

            httpConnection.setConnectTimeout(DEVICE_GET_TIMEOUT);
            httpConnection.setReadTimeout(DEVICE_GET_TIMEOUT);
            httpConnection.setUseCaches(false);
            httpConnection.setDoOutput(true);

            // The request carries the enable flag and the duration exactly as passed in; no range
            // check is done here.
            wifinetwork.WifiGuestAccessSet WifiGuestAccessSet = wifinetwork.WifiGuestAccessSet
                    .newBuilder()
                    .setEnable(bEnabled)
                    .setDuration(nDuration)
                    .build();

            httpConnection.setFixedLengthStreamingMode(WifiGuestAccessSet.getSerializedSize());

            httpConnection.connect();
            OutputStream out = new BufferedOutputStream(httpConnection.getOutputStream());

            WifiGuestAccessSet.writeTo(out);
            out.flush();
            out.close();                                    // Post senden

            int responseCode = httpConnection.getResponseCode();
            if( responseCode != HttpURLConnection.HTTP_OK)  // Fehler ?
            {
                LogUtils.error("SetWiFiParameters code=" + responseCode + " URL=" + strURL);
                m_strLastHttpError = "HTTP response code = " + String.valueOf(responseCode);
                return null;                                // Fehler durch gehen
            }

            InputStream  in       = new BufferedInputStream(httpConnection.getInputStream());
            wifiGuestAccessSetResponse = wifinetwork.WifiGuestAccessSetResponse.parseFrom(in);
            return wifiGuestAccessSetResponse;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Unlike the other setters, an IOException here stores its text, so the caller can see
            // why the call failed.
            m_strLastHttpError = e.toString();
            return null;
        }
        finally
        {
            if (httpConnection != null)
                httpConnection.disconnect();
        }
    }

    /**
     * Returns an empty string when the last setter call succeeded, or when it failed with an
     * exception in a method that does not record one.
     */
    public String getLastHttpError()
    {
        return m_strLastHttpError;
    }


    /**
     \brief Device web server service to get if a new firmware version for a device is available

     \param[in] strURL      URL für Firmware Server

     \return update.UpdateFirmwareCheck, null on error
     */

    public update.UpdateFirmwareCheck UpdateFirmwareCheck(String strURL) throws MalformedURLException {
        URL url = new URL(strURL);             // Create a URL object from the URL address string.
        HttpURLConnection urlConnection = null;

        try
        {
            // No request method is set, so this is a GET. No status is checked either;
            // getInputStream throws for error statuses, and that lands in the catch below.
            urlConnection = (HttpURLConnection) url.openConnection();
            final int FW_GET_TIMEOUT_MS = 25000;     // msec
            urlConnection.setConnectTimeout(FW_GET_TIMEOUT_MS);
            urlConnection.setReadTimeout(FW_GET_TIMEOUT_MS);

            urlConnection.setUseCaches(false);

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            update.UpdateFirmwareCheck updateFirmwareCheck = update.UpdateFirmwareCheck.parseFrom(in);
            return updateFirmwareCheck;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.error("UpdateFirmwareCheck() url= " + url.toString());
            return null;
        }
        finally
        {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }

    /**
     \brief Device web server service to start firmware update

     \param[in] strURL      URL für Firmware Server
     \return update.UpdateFirmwareStart, null on error
     */

    public update.UpdateFirmwareStart UpdateFirmwareStart(String strURL) throws MalformedURLException {
        URL url = new URL(strURL);             // Create a URL object from the URL address string.
        HttpURLConnection urlConnection = null;

        try
        {
            urlConnection = (HttpURLConnection) url.openConnection();
            // Uses a shorter 10-second timeout than the 25 seconds of the check call.
            final int FW_START_TIMEOUT_MS = 10000;     // msec
            urlConnection.setConnectTimeout(FW_START_TIMEOUT_MS);
            urlConnection.setReadTimeout(FW_START_TIMEOUT_MS);

            urlConnection.setUseCaches(false);

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            update.UpdateFirmwareStart updateFirmwareStart = update.UpdateFirmwareStart.parseFrom(in);
            return updateFirmwareStart;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.error("UpdateFirmwareStart() url= " + url.toString());
            return null;
        }
        finally
        {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }


    /**
     \brief Device web server service to get list of repeated APs from a device

     \param[in] strURL      URL für Device Server
     \return List<wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo>
     */

    public List<wifinetwork.WifiRepeatedAPsGet.RepeatedAPInfo> GetWifiRepeatedAPsGet(String strURL )
    {
        HttpURLConnection urlConnection = null;
        try
        {
            // The URL is created inside the try, so a malformed string is caught too and yields an
            // empty list instead of an exception.
            urlConnection = (HttpURLConnection) new URL(strURL).openConnection();

            // Connect and read timeouts come from an application-wide constant rather than a local
            // value.
            final int DEVICE_GET_TIMEOUT = App._REPEATER_TIMEOUT_GET_REPEATED_NETWORKS_MS_;   // msec
            urlConnection.setConnectTimeout(DEVICE_GET_TIMEOUT);
            urlConnection.setReadTimeout(DEVICE_GET_TIMEOUT);

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            wifinetwork.WifiRepeatedAPsGet repeatedAPsGet = wifinetwork.WifiRepeatedAPsGet.parseFrom(in);

            if( repeatedAPsGet == null || ( repeatedAPsGet.getRepeatedApsList() == null ))
                return new ArrayList<>();                   // Create empty list to avoid crashes

            // On success this returns the parsed message's own list. Generated protobuf lists are
            // not modifiable, whereas the error path returns a new ArrayList, so callers should
            // not modify the result.
            return repeatedAPsGet.getRepeatedApsList();
        }
        catch (Exception e)
        {
            // Any failure (network, status, parsing) is logged with the URL and turned into an
            // empty list, so an unreachable device looks the same as one with no entries.
            e.printStackTrace();
            LogUtils.error("BackendWiFi->GetWifiRepeatedAPsGet() url= " + strURL.toString());
            return new ArrayList<>();                   // Create empty list to avoid crashes
        }
        finally
        {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }


    /**
     \brief Device web server service to get list of neighbour APs (AVAILABLE)

     \param[in] strURL      URL für Device Server
     \return List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo>
     */

    public List<wifinetwork.WifiNeighborAPsGet.NeighborAPInfo> GetRepeaterAPsAvailable(String strURL)
    {
        HttpURLConnection urlConnection = null;
        try
        {
            // Same GET-and-parse pattern as GetWifiRepeatedAPsGet, with the timeout constant for
            // the network list.
            urlConnection = (HttpURLConnection) new URL(strURL).openConnection();

            final int DEVICE_GET_TIMEOUT = App._REPEATER_TIMEOUT_GET_NETWORKS_MS_;   // msec
            urlConnection.setConnectTimeout(DEVICE_GET_TIMEOUT);
            urlConnection.setReadTimeout(DEVICE_GET_TIMEOUT);

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            wifinetwork.WifiNeighborAPsGet neighborAPsGet = wifinetwork.WifiNeighborAPsGet.parseFrom(in);

            if( neighborAPsGet == null || ( neighborAPsGet.getNeighborApsList() == null ))
                return new ArrayList<>();                   // Create empty list to avoid crashes

            // An empty list here can mean either no neighbour APs were reported or the request
            // failed.
            return neighborAPsGet.getNeighborApsList();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.error("BackendWiFi->GetRepeaterAPsAvailable() url= " + strURL.toString());
            return new ArrayList<>();                   // Create empty list to avoid crashes
        }
        finally
        {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }
    /**
     \brief Set repeater Wifi parameter

     \param[in] strURL      URL für Repeater Server
     \param[in] strSSID     SSID
     \param[in] strKEY      KEY
     \return response of the repeater, null on error
     */

    public wifinetwork.WifiRepeaterParametersSetResponse SetRepeaterWiFiParameters(String strURL, String strSSID, String strKEY )
    {
        wifinetwork.WifiRepeaterParametersSetResponse WifiRepeaterParamsSetResponse = null;

        // Reset first so a stale message from an earlier call cannot be mistaken for this call's
        // result.
        m_strLastHttpError = "";

        HttpURLConnection urlConnection = null;
        try
        {
            urlConnection = (HttpURLConnection) new URL(strURL).openConnection();

            // The timeout comes from the application constant for setting host network
            // credentials, used for both connect and read.
            final int DEVICE_GET_TIMEOUT = App._REPEATER_TIMEOUT_SET_SSID_PASSWORD_FOR_HOST_NETWORKS_MS_;   // msec
            urlConnection.setConnectTimeout(DEVICE_GET_TIMEOUT);
            urlConnection.setReadTimeout(DEVICE_GET_TIMEOUT);
            urlConnection.setUseCaches(false);
            urlConnection.setDoOutput(true);

            wifinetwork.WifiRepeaterParametersSet repeaterParametersSet = wifinetwork.WifiRepeaterParametersSet
                    .newBuilder()
                    .setSsid(strSSID)
                    .setKey(strKEY)
                    .build();

            // The fixed length equals the serialized message size, matching the bytes written
            // below.
            urlConnection.setFixedLengthStreamingMode(repeaterParametersSet.getSerializedSize());

            urlConnection.connect();
            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());

            repeaterParametersSet.writeTo(out);
            out.flush();
            out.close();                                    // Post senden

            int responseCode = urlConnection.getResponseCode();
            if( responseCode != HttpURLConnection.HTTP_OK)  // Fehler ?
            {
                LogUtils.error("SetRepeaterWiFiParameters code=" + responseCode + " URL=" + strURL);
                m_strLastHttpError = "HTTP response code = " + String.valueOf(responseCode);
                return null;                                // Fehler durch gehen
            }

            InputStream  in       = new BufferedInputStream(urlConnection.getInputStream());
            WifiRepeaterParamsSetResponse = wifinetwork.WifiRepeaterParametersSetResponse.parseFrom(in);
            return WifiRepeaterParamsSetResponse;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.error("Backend->SetRepeaterWiFiParameters url=" + strURL);
            return null;
        }
        finally
        {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }

    /**
     \brief Start WPS clone (push button) on the repeater

     \param[in] strURL      URL für Repeater Server
     \return wifinetwork.WifiRepeaterWpsClonePbcStart, null on error
     */

    public wifinetwork.WifiRepeaterWpsClonePbcStart WifiRepeaterWpsClonePbcStart(String strURL)
    {

        HttpURLConnection urlConnection = null;
        try
        {
            urlConnection = (HttpURLConnection) new URL(strURL).openConnection();

            final int DEVICE_GET_TIMEOUT = 10000;       // msec
            urlConnection.setConnectTimeout(DEVICE_GET_TIMEOUT);
            urlConnection.setReadTimeout(DEVICE_GET_TIMEOUT);
            urlConnection.setUseCaches(false);
            // An explicit GET; the reply message is parsed without a status check, and an error
            // status surfaces as an exception from getInputStream.
            urlConnection.setRequestMethod("GET");

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            wifinetwork.WifiRepeaterWpsClonePbcStart repeaterWpsClonePbcStart = wifinetwork.WifiRepeaterWpsClonePbcStart.parseFrom(in);
            return repeaterWpsClonePbcStart;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.error("Backend->WifiRepeaterWpsClonePbcStart() url= " + strURL);
            return null;
        }
        finally
        {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }

    /**
     \brief Get Connected Stations Info.

     \param[in] strURL             URL für Device Server
     \return List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo>
     */
    public List<wifinetwork.WifiConnectedStationsGet.ConnectedStationInfo> WifiConnectedStationsGet(String strURL)
    {
        HttpURLConnection urlConnection = null;
        try
        {
            urlConnection = (HttpURLConnection) new URL(strURL).openConnection();

            final int DEVICE_GET_TIMEOUT = App._REPEATER_TIMEOUT_GET_CLIENTS_MS_;   // msec
            urlConnection.setConnectTimeout(DEVICE_GET_TIMEOUT);
            urlConnection.setReadTimeout(DEVICE_GET_TIMEOUT);

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            wifinetwork.WifiConnectedStationsGet connectedStationsInfo = wifinetwork.WifiConnectedStationsGet.parseFrom(in);

            // Only the message itself is checked; the station list is then returned as parsed.
            if(connectedStationsInfo == null )
                return new ArrayList<>();

            return connectedStationsInfo.getConnectedStationsList();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.error("Backend->WifiConnectedStationsGet() url= " + strURL);
            return new ArrayList<>();                   // Create empty list to avoid crashes
        }
        finally
        {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }

    /**
     \brief Request info from the device API (form POST "get_info")

     \return String
     */

    public String  GetInfo() throws IOException
    {
        URL url;
        // The base URL is read from the "dLAN2" preferences under "repeater1200_url", falling back
        // to the resource string. "/api/" is appended to whichever value is used.
        url = new URL(App.getApp().getSharedPreferences("dLAN2", 0).getString("repeater1200_url", App.getApp().getString(R.string.repeater1200_url)) + "/api/");

        // LinkedHashMap keeps insertion order, so form fields are written in the order they are
        // put.
        Map<String,Object> params = new LinkedHashMap<String,Object>();
        params.put("get_info", "1");

        StringBuilder postData = new StringBuilder();
        // Builds an application/x-www-form-urlencoded body: each key and value is URL-encoded and
        // the pairs are joined by '&'. With the single entry the body is "get_info=1".
        for(Map.Entry<String,Object> param : params.entrySet()){
            if(postData.length() != 0){
                postData.append('&');
            }
            postData.append(URLEncoder.encode(param.getKey(),"UTF-8"));
            postData.append('=');
            postData.append(URLEncoder.encode(String.valueOf(param.getValue()),"UTF-8"));
        }
        // The byte length, not the character count, is what goes into Content-Length, so both are
        // taken from this UTF-8 array.
        byte[] postDataBytes = postData.toString().getBytes("UTF-8");

        // The connection is opened before the try, so if opening fails there is nothing to
        // disconnect and the IOException goes straight to the caller.
        HttpURLConnection con = (HttpURLConnection)url.openConnection();

        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        con.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));

        con.setConnectTimeout(App._NEW_REPEATER_TIMEOUT);   // Server-Timeout
        con.setReadTimeout(App._NEW_REPEATER_TIMEOUT);      // Read-Timeout

        con.setDoOutput(true);
        try
        {
            // Writing the body sends the POST request. Errors here or while reading propagate as
            // IOException, because this block has no catch.
            con.getOutputStream().write(postDataBytes);

            Reader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));

            StringBuilder answer = new StringBuilder();
            // Reads one character at a time until read returns -1 at end of stream, collecting the
            // whole reply as text.
            for( int nChar=0; (nChar=in.read()) >= 0;  )
            {
                answer.append((char) nChar);
            }

            String strAnswer = answer.toString();

            int nResponseCode = con.getResponseCode();
            return strAnswer;
        }
        finally
        {
            // Always releases the connection, whether the reply was read or an exception is
            // propagating.
            con.disconnect();
        }
    }

}
