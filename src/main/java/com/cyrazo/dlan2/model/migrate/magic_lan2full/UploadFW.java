/*
 * Uploads a firmware image from the app's assets to a device as a hand-built multipart/form-data
 * HTTP POST. Work picks one of two request shapes by a constructor flag. One posts to /system.html
 * with an empty CSRFTOKEN field; the other posts to the root path with the stored token. Both
 * build the whole body in memory, send it with a fixed length, read the status, drain the reply
 * and map the status to a resultUpload value, which Work only logs.
 */
package com.cyrazo.dlan2.model.migrate.magic_lan2full;

import android.content.res.AssetManager;

import com.cyrazo.dlan2.App;
import com.cyrazo.dlan2.model.unsorted.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class UploadFW {
    private final String m_FileName;
    private final String m_IP;
    /**
     * Used only in log lines.
     */
    private final String m_SN;
    /**
     * Chooses between updateBefore783 and updateAfter783 in Work.
     */
    private final boolean m_Before783;
    /**
     * Sent only by updateAfter783; the other request leaves the CSRFTOKEN field empty.
     */
    private final String m_CSRF;

    public UploadFW(final String ip, final String fileName, final boolean before783, final String CSRF, final String sn) {
        this.m_FileName = fileName;
        this.m_IP = ip;
        this.m_Before783 = before783;
        this.m_CSRF = CSRF;
        this.m_SN = sn;
    }

    /**
     * The body is a CSRFTOKEN part with an empty value, then a file part carrying the raw bytes,
     * then the closing boundary. Lines inside the body use "--" plus the boundary, while the
     * Content-Type header carries the boundary without those two extra dashes, as multipart
     * framing requires.
     */
    private resultUpload updateBefore783(final byte[] data, final int timeout) {
        String boundaryTxt = "----WebKitFormBoundaryuITPwg7V5GIUBB5x";
        // m_FileName goes into the filename parameter, and encoding with US_ASCII turns any
        // non-ASCII character into '?'.
        String partHeader = "------WebKitFormBoundaryuITPwg7V5GIUBB5x\r\nContent-Disposition: form-data; name=\"CSRFTOKEN\"\r\n\r\n" +
                "\r\n------WebKitFormBoundaryuITPwg7V5GIUBB5x\r\nContent-Disposition: form-data; " +
                "name=\"file\"; filename=\"" + m_FileName + "\"\r\n" +
                "Content-Type: application/octet-stream\r\n\r\n";
        byte[] partHeaderByte = partHeader.getBytes(StandardCharsets.US_ASCII);
        byte[] footerByte = (new StringBuilder()).append("\r\n--").append(boundaryTxt).append("--\r\n").toString().getBytes(StandardCharsets.US_ASCII);
        // The buffer is sized to exactly header + data + footer, so array() returns the full body
        // with no spare bytes. For example, the footer is 2 + 2 + 38 + 2 + 2 = 46 bytes for this
        // 38-character boundary.
        ByteBuffer byteBuffer = ByteBuffer.allocate((partHeaderByte.length + data.length + footerByte.length)).put(partHeaderByte).put(data).put(footerByte);
        byte[] dataOut = byteBuffer.array();
        final String url = "http://" + m_IP + "/system.html";

        int serverResponseCode = 0;
        HttpURLConnection connection = null;
        try {
            final URL uploadUrl = new URL(url);
            connection = (HttpURLConnection) uploadUrl.openConnection();
            connection.setRequestMethod("POST");
            // The same value limits connecting and each read; Work passes 210000 ms, which leaves
            // room for the device to answer after taking a large upload.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            connection.setRequestProperty("Upgrade-Insecure-Requests", "1");
            connection.setRequestProperty("Cache-Control", "max-age=0");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("DNT", "1");
            final String boundary = "----WebKitFormBoundaryuITPwg7V5GIUBB5x";
            final String multipart = "multipart/form-data;";
            connection.setRequestProperty("Content-Type", multipart + " boundary=" + boundary);
            connection.setRequestProperty("Host", m_IP);
            connection.setRequestProperty("Content-Length", "" + dataOut.length);
            // Fixed-length mode streams the body without chunking and requires writing exactly
            // dataOut.length bytes, matching the Content-Length header set above.
            connection.setFixedLengthStreamingMode(dataOut.length);
            connection.connect();
            final OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            outputStream.write(dataOut);
            outputStream.flush();
            outputStream.close();
            // The status is read before getInputStream because an error status makes
            // getInputStream throw. The IOException handler can then still see a 401.
            serverResponseCode = connection.getResponseCode();
            final BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            // drain the response body
            while (bufferedReader.readLine() != null) { }
        } catch (java.lang.OutOfMemoryError e) {
            LogUtils.debug(e.toString());
            return resultUpload.rFailed;
        } catch (final IOException e) {
            LogUtils.debug(e.toString());
            // If the failure happens before a status arrives, serverResponseCode is still 0 and
            // the result is rFailed.
            return serverResponseCode == 401 ? resultUpload.rUnauthorized : resultUpload.rFailed;
        } finally {
            if (connection != null) connection.disconnect();
        }
        // Only 200 counts as success, and 401 is reported separately; every other status becomes
        // rFailed.
        if (serverResponseCode == 200) return resultUpload.rSuccess; else if (serverResponseCode == 401) return resultUpload.rUnauthorized;
        else return resultUpload.rFailed;
    }

    /**
     * Same flow as updateBefore783, but with its own boundary, the stored CSRF token in the
     * CSRFTOKEN part, the root path as the target, and no Upgrade-Insecure-Requests or
     * Cache-Control headers.
     */
    private resultUpload updateAfter783(final byte[] data, final int timeout) {
        String boundaryTxt = "----WebKitFormBoundaryZr3esBCpPrpF0A6B";
        String partHeader = "------WebKitFormBoundaryZr3esBCpPrpF0A6B\r\n"+
                "Content-Disposition: form-data; name=\"CSRFTOKEN\"\r\n\r\n"+ m_CSRF +
                "\r\n------WebKitFormBoundaryZr3esBCpPrpF0A6B\r\n"+
                "Content-Disposition: form-data; name=\"file\"; filename=\""+ m_FileName +
                "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
        byte[] partHeaderByte = partHeader.getBytes(StandardCharsets.US_ASCII);
        byte[] footerByte = (new StringBuilder()).append("\r\n--").append(boundaryTxt).append("--\r\n").toString().getBytes(StandardCharsets.US_ASCII);
        ByteBuffer byteBuffer = ByteBuffer.allocate((partHeaderByte.length + data.length + footerByte.length)).put(partHeaderByte).put(data).put(footerByte);
        byte[] dataOut = byteBuffer.array();
        final String url = "http://" + m_IP + "/";

        int serverResponseCode = 0;
        HttpURLConnection connection = null;
        try {
            final URL uploadUrl = new URL(url);
            connection = (HttpURLConnection) uploadUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("DNT", "1");
            final String boundary = "----WebKitFormBoundaryZr3esBCpPrpF0A6B";
            final String multipart = "multipart/form-data;";
            connection.setRequestProperty("Content-Type", multipart + " boundary=" + boundary);
            connection.setRequestProperty("Host", m_IP);
            connection.setRequestProperty("Content-Length", "" + dataOut.length);
            connection.setFixedLengthStreamingMode(dataOut.length);
            connection.connect();
            final OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            outputStream.write(dataOut);
            outputStream.flush();
            outputStream.close();
            serverResponseCode = connection.getResponseCode();
            final BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            // drain the response body
            while (bufferedReader.readLine() != null) { }
        } catch (java.lang.OutOfMemoryError e) {
            LogUtils.debug(e.toString());
            return resultUpload.rFailed;
        } catch (final IOException e) {
            LogUtils.debug(e.toString());
            return serverResponseCode == 401 ? resultUpload.rUnauthorized : resultUpload.rFailed;
        } finally {
            if (connection != null) connection.disconnect();
        }
        if (serverResponseCode == 200) return resultUpload.rSuccess; else if (serverResponseCode == 401) return resultUpload.rUnauthorized;
        else return resultUpload.rFailed;
    }

    /**
     * The buffer is sized from available() and filled with readFully. A short stream
     * (EOFException) or a missing asset returns an empty array instead of throwing.
     */
    private byte[] getBytesFromAssetFile(final String file) {
        AssetManager assets = App.getApp().getApplicationContext().getAssets();
        byte[] buffer;
        try {
            InputStream is = assets.open(file);
            // This relies on available() reporting the whole remaining asset length; if it reports
            // less, the image is cut short.
            int size = is.available();
            buffer = new byte[size];
            new DataInputStream(is).readFully(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // With an empty array, the upload still sends a body made of only the multipart header
            // and footer.
            return new byte[0];
        }
        return buffer;
    }

    @SuppressWarnings("UnusedReturnValue")
    public enum resultUpload { rSuccess, rUnauthorized, rFailed }
    /**
     * Blocks on network I/O for up to the 210000 ms timeout, so on Android it must run off the
     * main thread. The same m_FileName names both the asset that is read and the filename sent in
     * the form. The result is only logged, so callers cannot see whether the upload worked.
     */
    public void Work() {
        if(this.m_Before783){
            LogUtils.debug("FirmwareUpdate-> MagicLAN Limited Update: ***START before 783*** SN: " + m_SN);
            byte[] data = getBytesFromAssetFile(m_FileName);
            resultUpload res = updateBefore783(data, 210000);
            LogUtils.debug("FirmwareUpdate-> MagicLAN Limited Update upload ***FINISHED before 783*** with status " + res.name() + " SN:" + m_SN);
        } else {
            LogUtils.debug("FirmwareUpdate-> MagicLAN Limited Update: ***START after 783***" + m_SN);
            byte[] data = getBytesFromAssetFile(m_FileName);
            resultUpload res = updateAfter783(data, 210000);
            LogUtils.debug("FirmwareUpdate-> MagicLAN Limited Update upload ***FINISHED after 783*** with status " + res.name() + " SN:" + m_SN);
        }
    }
}
