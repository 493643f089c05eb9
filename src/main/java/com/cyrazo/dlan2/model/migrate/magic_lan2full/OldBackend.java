/*
 * Builds plain-HTTP addresses for one device IPv4 address and fetches a text response as a list of
 * lines. getUrl yields either the bare host address or the data file path under it. getResponse
 * then reads the body with one of two stopping rules. It returns null on any failure, so callers
 * must tell null (failed) apart from an empty list (nothing read).
 */
package com.cyrazo.dlan2.model.migrate.magic_lan2full;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class OldBackend {
    private final String m_ipv4;

    public OldBackend(String ipv4){
        this.m_ipv4 = ipv4;
    }

    public String getUrl(boolean data){
        return "http://" + this.m_ipv4 + (data ? "/assets/data.cfl" : "") ;
    }

    public List<String> getResponse(final String url, final boolean file)
    {
        final URL backendUrl;
        // A malformed address returns null before any connection is opened.
        try{ backendUrl = new URL(url);}
        catch (MalformedURLException e) {e.printStackTrace(); return null; }

        final List<String> respons = new ArrayList<>(100);
        HttpURLConnection urlConnection = null;
        try
        {
            urlConnection =(HttpURLConnection) backendUrl.openConnection();
            // Both limits are 2000 ms; exceeding either raises an IOException, which makes the
            // method return null.
            urlConnection.setConnectTimeout(2000);
            urlConnection.setReadTimeout(2000);

            final BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));

            String inputLine;
            // In file mode, reading stops at the first empty line, so anything after a blank line
            // is dropped. In the other mode, blank lines are skipped and reading stops after a
            // line equal to "</html>" (any case), and that line is kept in the result.
            if (file) {
                while ((inputLine = bufferedReader.readLine()) != null) {
                    if(inputLine.isEmpty()) {
                        break;
                    }
                    else {
                        respons.add(inputLine);
                    }
                }
            } else {
                while ((inputLine = bufferedReader.readLine()) != null) {
                    if (inputLine.isEmpty()) {
                        continue;
                    } else {
                        respons.add(inputLine);
                        if (inputLine.compareToIgnoreCase("</html>") == 0) {
                            break;
                        }
                    }
                }
            }
        }
        catch (IOException e){
            // Timeouts, refused connections and error statuses, where getInputStream throws, all
            // end here and return null without logging.
            return null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            // Runs on every path, including the early returns, so no connection is left open.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return respons;
    }

}
