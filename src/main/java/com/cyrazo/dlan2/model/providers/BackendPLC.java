/*
 * Sends protobuf requests to a device over HTTP through one shared instance and returns the parsed
 * protobuf reply. GetNetworkOverview only reads the response body, while SetUserDeviceName,
 * PairDeviceStart and Blink first write one serialized request as a fixed-length body and parse
 * the reply only on HTTP 200. Each method takes a full URL whose scheme comes from the caller, for
 * example from CreateURLforWebUI. Failures during the exchange are printed and give a null result;
 * only a malformed URL reaches the caller as an exception.
 */
package com.cyrazo.dlan2.model.providers;

import com.cyrazo.dlan2.model.unsorted.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import garlalio.identity;
import garlalio.name;
import garlalio.net;
import garlalio.pairing;

public class BackendPLC {
     private static BackendPLC INSTANCE;

  /**
   * Lazily creates the single instance, using double-checked locking so that concurrent first
   * callers end up with one object.
   */
  public static BackendPLC getInstance() {
    if (INSTANCE == null) {
      synchronized (BackendPLC.class) {
        if (INSTANCE == null) {
          INSTANCE = new BackendPLC();
        }
      }
    }
    return INSTANCE;
  }

  public static String CreateURLforWebUI(String ip_string) {
    if (ip_string != null && ip_string.length() > 0) {
      return "http://" + ip_string;
    }

    return "";
  }

  /**
   * The URL is built before the try block, so a string without a scheme throws
   * MalformedURLException to the caller. The response code is not checked here: an error status
   * makes getInputStream throw IOException, which the catch-all turns into a null result, as it
   * does for timeouts after 5 s.
   */
  public net.GetNetworkOverview GetNetworkOverview(String ip) throws MalformedURLException {
    URL url = new URL(ip);
    HttpURLConnection httpConnection = null;
    net.GetNetworkOverview result = null;

    try {
      httpConnection = (HttpURLConnection) url.openConnection();

      httpConnection.setConnectTimeout(5000);
      httpConnection.setReadTimeout(5000);
      result = net.GetNetworkOverview.parseFrom(new BufferedInputStream(httpConnection.getInputStream()));
    } catch (Exception ex) {
      ex.printStackTrace();
      LogUtils.error("Backend->GetNetworkOverview() url= " + url.toString());
    } finally {
      if (httpConnection != null) {
        httpConnection.disconnect();
      }
    }

    return result;
  }

  public name.SetUserDeviceNameResponse SetUserDeviceName(String ip,
      String MAC,
      String value,
      int timeout) throws MalformedURLException {
    URL url = new URL(ip);
    name.SetUserDeviceNameResponse result = null;

    // A timeout of 0 is treated as "use the default" of 25 s instead of HttpURLConnection's
    // meaning of waiting forever.
    if (timeout == 0) {
      timeout = 25000;
    }

    HttpURLConnection httpConnection = null;
    try {
      httpConnection = (HttpURLConnection) url.openConnection();

      httpConnection.setConnectTimeout(timeout);
      httpConnection.setReadTimeout(timeout);
      httpConnection.setUseCaches(false);
      httpConnection.setDoOutput(true);

      name.SetUserDeviceName request =
          name.SetUserDeviceName.newBuilder().setMacAddress(MAC).setUserDeviceName(value).build();

      // The declared length must equal exactly the bytes writeTo emits, and it must be set before
      // connect(), because HttpURLConnection rejects streaming-mode changes once connected.
      httpConnection.setFixedLengthStreamingMode(request.getSerializedSize());

      httpConnection.connect();
      OutputStream out = new BufferedOutputStream(httpConnection.getOutputStream());
      request.writeTo(out);
      out.flush();
      out.close();

      // Any status other than 200 is only logged, so the caller receives null and cannot tell it
      // apart from an I/O failure.
      int responseCode = httpConnection.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_OK) {
        LogUtils.debug("SetUserDeviceName code=" + responseCode + " URL=" + ip);
        result = name.SetUserDeviceNameResponse.parseFrom(new BufferedInputStream(httpConnection.getInputStream()));
      } else {
        LogUtils.debug("SetUserDeviceName code=" + responseCode + " URL=" + ip);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (httpConnection != null) {
        httpConnection.disconnect();
      }
    }

    return result;
  }

  /**
   * Same POST sequence as SetUserDeviceName, but with a fixed 25 s timeout and a body holding only
   * the MAC address.
   */
  public pairing.PairDeviceResponse PairDeviceStart(String ip, String mac) throws MalformedURLException {
    URL url = new URL(ip);
    pairing.PairDeviceResponse result = null;

    HttpURLConnection httpConnection = null;
    try {
      httpConnection = (HttpURLConnection) url.openConnection();

      final int timeout_ms = 25000;
      httpConnection.setConnectTimeout(timeout_ms);
      httpConnection.setReadTimeout(timeout_ms);
      httpConnection.setUseCaches(false);
      httpConnection.setDoOutput(true);

      pairing.PairDeviceStart start = pairing.PairDeviceStart.newBuilder().setMacAddress(mac).build();
      httpConnection.setFixedLengthStreamingMode(start.getSerializedSize());

      httpConnection.connect();
      OutputStream out = new BufferedOutputStream(httpConnection.getOutputStream());
      start.writeTo(out);
      out.flush();
      out.close();

      int responseCode = httpConnection.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_OK) {
        LogUtils.debug("PairDeviceStart Blink code=" + responseCode + " URL=" + ip);
        result = pairing.PairDeviceResponse.parseFrom(new BufferedInputStream(httpConnection.getInputStream()));
      } else {
        LogUtils.debug("PairDeviceStart code=" + responseCode + " URL=" + ip);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (httpConnection != null) {
        httpConnection.disconnect();
      }
    }

    return result;
  }

  /**
   * funcOn selects the message: true sends IdentifyDeviceStart and false sends IdentifyDeviceStop,
   * both keyed by the MAC address. Both use a 5 s timeout and return the same response type.
   */
  public identity.IdentifyDeviceResponse Blink(String ip, String mac, boolean funcOn) throws MalformedURLException {
    URL url = new URL(ip);
    identity.IdentifyDeviceResponse result = null;

    HttpURLConnection httpConnection = null;
    try {
      httpConnection = (HttpURLConnection) url.openConnection();

      final int timeout_ms = 5000;
      httpConnection.setConnectTimeout(timeout_ms);
      httpConnection.setReadTimeout(timeout_ms);
      httpConnection.setUseCaches(false);
      httpConnection.setDoOutput(true);
      httpConnection.setRequestProperty("Content-Type", "application/octet-stream");

      if (funcOn) {
        identity.IdentifyDeviceStart stat =
            identity.IdentifyDeviceStart.newBuilder().setMacAddress(mac).build();
        httpConnection.setFixedLengthStreamingMode(stat.getSerializedSize());

        httpConnection.connect();
        OutputStream out = new BufferedOutputStream(httpConnection.getOutputStream());
        stat.writeTo(out);
        out.flush();
        out.close();
      } else {
        identity.IdentifyDeviceStop stop =
            identity.IdentifyDeviceStop.newBuilder().setMacAddress(mac).build();
        httpConnection.setFixedLengthStreamingMode(stop.getSerializedSize());

        httpConnection.connect();
        OutputStream out = new BufferedOutputStream(httpConnection.getOutputStream());
        stop.writeTo(out);
        out.flush();
        out.close();
      }

      int responseCode = httpConnection.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_OK) {
        LogUtils.debug("IdentifyDeviceResponse Blink code=" + responseCode + " URL=" + ip);
        result = identity.IdentifyDeviceResponse.parseFrom(new BufferedInputStream(httpConnection.getInputStream()));
      } else {
        LogUtils.debug("IdentifyDeviceResponse Blink code=" + responseCode + " URL=" + ip);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (httpConnection != null) {
        httpConnection.disconnect();
      }
    }

    return result;
  }

  /**
   * Private, so all callers must go through getInstance.
   */
  private BackendPLC() {
  }
}
