/*
 * Tests whether a TCP connection to an address and port opens within a timeout, as an AsyncTask.
 * It stores the answer in Reachable, then counts down a latch supplied by the caller, so the
 * caller can wait on the latch and then read the field.
 */
package com.cyrazo.dlan2.model.unsorted;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

public class NetworkReachable extends AsyncTask<Void, Void, Void>
{
    private final String m_adr;
    public boolean Reachable;
    private CountDownLatch m_responseWaiter_Net;
    private final int m_timeoutMS;
    private final int m_port;

    public NetworkReachable(InetAddress adr, int port, CountDownLatch responseWaiter, int timeoutMS)
    {
        // A null address becomes an empty host string.
        m_adr = adr == null ? "" : adr.getHostAddress();
        m_responseWaiter_Net = responseWaiter;
        m_timeoutMS = timeoutMS;
        m_port = port;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // Checks run one at a time; on an unexpected error the target counts as reachable
        synchronized (NetworkReachable.class)
        {
            try
            {
                Reachable = isReachableBySocket(m_adr, m_port, m_timeoutMS);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Reachable = true;
            }

            // The latch is counted down on both paths, after Reachable is set, so a thread woken
            // by the latch sees the final value.
            m_responseWaiter_Net.countDown();
        }
        return null;
    }

    /**
     * Returns true only when connect completes within TIMEOUT milliseconds. Any IOException, such
     * as a timeout or refusal, is logged and gives false.
     */
    public static boolean isReachableBySocket(String IP, int PORT, int TIMEOUT)
    {
        boolean result = false;
        try (Socket socket = new Socket())
        {
            socket.connect(new InetSocketAddress(IP, PORT), TIMEOUT);
            result = socket.isConnected();
            if(result)
                socket.close();
        }
        catch (IOException e)
        {
            LogUtils.debug("isReachableBySocket exception:" + e.toString());
        }
        return result;
    }
}
