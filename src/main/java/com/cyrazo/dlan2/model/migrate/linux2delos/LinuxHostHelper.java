/*
 * Talks to a device's HTTP management interface using Basic authentication as user admin.
 * testAccess checks a password with a GET of the root page, getSessionTokens fetches a management
 * page and pulls a session id out of its body, and uploadFirmware posts a firmware image as a
 * multipart form. Each call opens its own HttpURLConnection, disconnects it in a finally block and
 * maps the outcome onto teUploadResult. The session id written by getSessionTokens can be passed
 * to uploadFirmware as logonsid; the class keeps no state between calls.
 */
package com.cyrazo.dlan2.model.migrate.linux2delos;

import android.util.Base64;

import com.cyrazo.dlan2.model.unsorted.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class LinuxHostHelper
{
    /**
     * Outcome of a request: eSuccess only for the expected 200 response, eUnauthorized for HTTP
     * 401, and eFailed for everything else, including I/O errors.
     */
    public enum teUploadResult
    {
        eSuccess,
        eUnauthorized,
        eFailed
    }

    /**
     * Builds the Basic authentication header value: user:password is turned into US-ASCII bytes
     * and then Base64 without line breaks, so admin with password abc gives Basic YWRtaW46YWJj.
     * Characters outside ASCII become ? before encoding.
     */
    private String getAutorization(String user, String password)
    {
        String plainCredentials = user + ":" + password;
        String base64Credentials = Base64.encodeToString(plainCredentials.getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP);
        return "Basic " + base64Credentials;
    }

    /**
     * Checks whether the password is accepted by sending an authenticated GET for the root page
     * with 3 s connect and read timeouts. Only the status code is read, never the body.
     */
    public teUploadResult testAccess(String routerIP, String password)
    {
        boolean error = false;
        int httpResponseCode = 0;
        HttpURLConnection urlConnection = null;
        try
        {
            URL url = new URL("http://" + routerIP + "/");
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(3000);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty ("Authorization", getAutorization("admin", password));

            urlConnection.connect();

            httpResponseCode = urlConnection.getResponseCode();
        }
        catch (IOException e)
        {
            error = true;
            LogUtils.debug(e.toString());
        }
        finally
        {
            if (urlConnection != null) urlConnection.disconnect();
        }

        LogUtils.debug("LinuxHostHelper->testAccess() result of test is : " + !error + " status:" + httpResponseCode);
        // An I/O error takes priority over the status, so an exception gives eFailed even if a
        // code was already read. Otherwise 200 maps to eSuccess, 401 to eUnauthorized, and any
        // other code, such as 302 or 500, to eFailed.
        return error == true ? teUploadResult.eFailed : httpResponseCode == 200 ? teUploadResult.eSuccess : httpResponseCode == 401 ? teUploadResult.eUnauthorized : teUploadResult.eFailed;
    }

    /**
     * Fetches the system management page with an empty _sid and appends the session id found in
     * its body to the caller's logonsid. An empty string is appended when no id is found. The
     * builder is appended to and not cleared, so it should be empty when passed in.
     */
    public teUploadResult getSessionTokens(String routerIP, String password, StringBuilder logonsid)
    {
        String strResult = "";
        boolean error = false;
        int httpResponseCode = 0;
        HttpURLConnection urlConnection = null;
        try
        {
            URL url = new URL("http://" + routerIP + "/cgi-bin/htmlmgr?_file=%2Fwgl%2Fmain.wgl&_sid=&_style=&_lang=&_dir=mgmt&_page=system"); // _sid= should be empty
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(3000);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty ("Authorization", getAutorization("admin", password));

            urlConnection.connect();

            httpResponseCode = urlConnection.getResponseCode();

            // getInputStream throws for error statuses such as 401. In that case the body stays
            // empty and the catch below sets error after the status code has already been stored.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader br = new BufferedReader(new InputStreamReader(in));

            StringBuilder total = new StringBuilder(500);
            String line;
            while ((line = br.readLine()) != null)
            {
                total.append(line);
            }

            strResult = total.toString();
        }
        catch(IOException e)
        {
            error = true;
            LogUtils.debug(e.toString());
        }
        finally
        {
            if (urlConnection != null) urlConnection.disconnect();
        }

        LogUtils.debug("LinuxHostHelper->getSessionTokens() result of test is : " + !error + " status:" + httpResponseCode);

        String sid = "";

        // The id is the text after the 15-character marker up to the next space. For a body
        // containing __DVLAPP__ sid=ab12 next, sid becomes ab12; without a following space nothing
        // is extracted.
        int indexSid = strResult.indexOf("__DVLAPP__ sid=");
        if(indexSid != -1)
        {
            int indexSidEnd = strResult.indexOf(" ", indexSid + 15);
            if(indexSidEnd != -1)
            {
                sid = strResult.substring(indexSid + 15, indexSidEnd);
            }
        }
        logonsid.append(sid);

        // Unlike testAccess, 401 is checked before the error flag, so the usual 401 case, where
        // reading the body throws, still reports eUnauthorized.
        return httpResponseCode == 401 ? teUploadResult.eUnauthorized : error == true ? teUploadResult.eFailed : httpResponseCode == 200 ? teUploadResult.eSuccess : teUploadResult.eFailed;
    }

    /**
     * Sends the firmware as one multipart/form-data POST to /cgi-bin/htmlmgr on the given port,
     * using httpTimeOutMS for both the connect and read timeouts. The whole body is assembled in
     * memory before connecting, which fixes the Content-Length. password, logonsid and
     * token_mgr_csrf must be non-null.
     */
    public teUploadResult uploadFirmware(String routerIP, int router_port, byte[] firmware, int httpTimeOutMS, final String password, final String logonsid, final String token_mgr_csrf)
    {
        // The same boundary string separates every part and also closes the body, so it must not
        // appear inside the firmware bytes.
        final String BOUNDARY = "----------------b3e8cf8b2b31c97ab654c1841fe561f8e0513392----------------";

        // Fixed form fields come first. Each part opens with --BOUNDARY, and a blank line
        // separates its header from its value. The string ends on an open delimiter line so the
        // next part can follow directly.
        String strPostFirmwareHeader = "--" + BOUNDARY + "\r\n" +
                "Content-Disposition: form-data; name=\"_file\"\r\n\r\n" +
                "/wgl/main.wgl\r\n" + "--" + BOUNDARY + "\r\n" +
                "Content-Disposition: form-data; name=\"_style\"\r\n\r\n" +
                "std\r\n" + "--" + BOUNDARY + "\r\n" +
                "Content-Disposition: form-data; name=\"_lang\"\r\n\r\n" +
                "\r\n" + "--" + BOUNDARY + "\r\n" +
                "Content-Disposition: form-data; name=\"_dir\"\r\n\r\n" +
                "spec\r\n" + "--" + BOUNDARY + "\r\n" +
                "Content-Disposition: form-data; name=\"_page\"\r\n\r\n" +
                "result\r\n" + "--" + BOUNDARY + "\r\n" +
                "Content-Disposition: form-data; name=\"_plain\"\r\n\r\n" +
                "1\r\n" + "--" + BOUNDARY + "\r\n" +
                "Content-Disposition: form-data; name=\"_type\"\r\n\r\n" +
                "update\r\n" + "--" + BOUNDARY + "\r\n";

        // The session id and CSRF parts are added together when either value is non-empty.
        if(logonsid.length() > 0 || token_mgr_csrf.length() > 0)
        {
            strPostFirmwareHeader += "Content-Disposition: form-data; name=\"_sid\"\r\n\r\n" +
                    logonsid + "\r\n" + "--" + BOUNDARY + "\r\n" +
                    "Content-Disposition: form-data; name=\"_csrf\"\r\n\r\n" +
                    token_mgr_csrf + "\r\n" + "--" + BOUNDARY + "\r\n";
        }

        // The file part's header ends with a blank line, and the raw image bytes follow it
        // directly.
        strPostFirmwareHeader += "Content-Disposition: form-data; name=\"upload\"; filename=\"firmare.dvl\"\r\n" +
                "Content-Type: application/octet-stream\r\n\r\n";

        final byte[] firmwareHeaderBytes = strPostFirmwareHeader.getBytes(StandardCharsets.US_ASCII);
        // The footer ends the file part with CRLF, adds one more form field, and closes the body
        // with the final --BOUNDARY-- delimiter.
        final byte[] firmwareFooterBytes = (
                "\r\n--" + BOUNDARY + "\r\n" +
                        "Content-Disposition: form-data; name=\":sys:System.FirmwareUpgrade\"\r\n\r\n" +
                        "/tmp/upload.bin\r\n--" + BOUNDARY + "--\r\n" ).getBytes(StandardCharsets.US_ASCII);

        // The body size is header plus image plus footer. array() returns the backing array, which
        // is exactly that size because allocate created it to fit.
        final byte[] postData = ByteBuffer.allocate(firmwareHeaderBytes.length + firmware.length + firmwareFooterBytes.length)
                .put(firmwareHeaderBytes).put(firmware).put(firmwareFooterBytes).array();


        int httpResponceCode = 0;
        String result = "";
        HttpURLConnection urlConnection = null;
        try
        {
            URL url = new URL("http://" + routerIP + ":" + router_port + "/cgi-bin/htmlmgr");
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(httpTimeOutMS);
            urlConnection.setReadTimeout(httpTimeOutMS);
            urlConnection.setUseCaches(false);

            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            urlConnection.setRequestProperty ("Authorization", getAutorization("admin", password));
            urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary="+BOUNDARY);
            urlConnection.setRequestProperty("Host", routerIP);
            urlConnection.setRequestProperty("Content-Length", "" + postData.length);

            // Fixed-length streaming sends the body without buffering it again, and requires
            // exactly postData.length bytes to be written before the response is read.
            urlConnection.setFixedLengthStreamingMode(postData.length);
            urlConnection.connect();

            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(postData);
            out.flush();
            out.close();

            httpResponceCode = urlConnection.getResponseCode();

            // As in getSessionTokens, an error status makes getInputStream throw. The IOException
            // handler then reports 401 as eUnauthorized and any other code as eFailed.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            StringBuilder builder = new StringBuilder(500);
            String line;
            while ((line = reader.readLine()) != null)
            {
                builder.append(line);
            }

            result = builder.toString();
        }
        catch (OutOfMemoryError e)
        {
            LogUtils.debug(e.toString());
            return teUploadResult.eFailed;
        }
        catch(IOException ex)
        {
            LogUtils.debug(ex.toString());
            return httpResponceCode == 401 ? teUploadResult.eUnauthorized : teUploadResult.eFailed;
        }
        finally
        {
            if (urlConnection != null) urlConnection.disconnect();
        }

        // A 200 status alone is not enough; the response body must also contain the upload success
        // marker.
        if (httpResponceCode == 200 && result.contains("__DVLAPP__ upload_successful"))
        {
            return teUploadResult.eSuccess;
        }


        return httpResponceCode == 401
                ? teUploadResult.eUnauthorized
                : teUploadResult.eFailed;
    }
}
