package com.cyrazo.dlan2;

import static org.junit.Assert.*;

import com.cyrazo.dlan2.model.DiscoveredDevice;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import garlalio.net;
import standin.Device;
import standin.HomeNetwork;
import standin.Powerline;

/**
 * J2: App.onCreate starts discovery; FAQ hello datagrams on UDP 19375 fill the device list.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    static void hello(String id, String ip, String status) throws Exception {
        byte[] data = String.join("\u0000", "hello", "dLAN test", id, ip, "255.0.0.0", status, id, "").getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 19375));
        }
    }

    /**
     * Polls for up to 30 s, running what discovery posts to the main thread.
     */
    static <T> T await(Supplier<T> found) throws Exception {
        return await(null, found);
    }

    /**
     * As await, repeating the hello every second as devices do, until found.
     */
    static <T> T await(String[] hello, Supplier<T> found) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (hello != null && i % 10 == 0)
                hello(hello[0], hello[1], hello[2]);
            ShadowLooper.idleMainLooper();
            T t = found.get();
            if (t != null)
                return t;
            Thread.sleep(100);
        }
        fail("not found in time");
        return null;
    }

    static DiscoveredDevice bySerial(List<DiscoveredDevice> list, String serial) {
        for (DiscoveredDevice d : list)
            if (serial.equals(d.SerialNumber))
                return d;
        return null;
    }

    @Test
    public void helloWithInlineStatusAddsPlcAndDeviceApiEntry() throws Exception {
        String[] hello = {"faq1", "127.0.0.11", "<device><status><device-type>cyrazo Magic 2 WiFi next</device-type><serial-number>1811000001</serial-number>"
                + "<mt-number>3007</mt-number></status><firmware><version>7.8.5.47</version></firmware>"
                + "<powerline><technology>GHN_SPIRIT</technology><mac-address>00:0B:3B:AA:00:01</mac-address></powerline>"
                + "<deviceapi><path>deviceapi</path><port>14791</port><version>v0</version><features>wifi,wifi0</features></deviceapi>"
                + "<plcnetapi><path>plcnetapi</path><port>47219</port><version>v0</version></plcnetapi></device>"};

        DiscoveredDevice plc = await(hello, () -> bySerial(App.m_Discovery.GetPlc(), "1811000001"));
        assertEquals("000B3BAA0001", plc.MAC);
        assertEquals(47219, plc.GarlaLioApi.Port);
        assertEquals("127.0.0.11", plc.m_InetAddress.getHostAddress());
        DiscoveredDevice api = bySerial(App.m_Discovery.GetDeviceApi(), "1811000001");
        assertEquals(3007, api.MTCode);
        assertEquals("7.8.5.47", api.FW_Version);
        assertEquals("wifi,wifi0", api.DeviceApiFeatures);
    }

    @Test
    public void malformedStatusGivesEntryWithoutApisAndDiscoveryGoesOn() throws Exception {
        await(new String[]{"faq2", "127.0.0.12", "<device><status><serial-number>broken"},
                () -> App.m_Discovery.m_List.count() > 0 ? true : null);
        assertTrue(App.m_Discovery.GetPlc().isEmpty());
        assertTrue(App.m_Discovery.GetDeviceApi().isEmpty());

        await(new String[]{"faq3", "127.0.0.13", "<device><plcnetapi><path>plcnetapi</path><port>47219</port><version>v0</version></plcnetapi>"
                + "<status><serial-number>1811000003</serial-number></status></device>"},
                () -> bySerial(App.m_Discovery.GetPlc(), "1811000003"));
    }

    @Test
    public void dnssdServicesEnterTheListAndLeaveItWhenWithdrawn() throws Exception {
        HomeNetwork home = new HomeNetwork();
        Device magic = home.add(new Powerline().add(new Device("127.0.0.21", "00:0B:3B:20:00:21", "1811000000000021", 3005,
                "cyrazo Magic 2 WiFi next", "Attic", "7.10.2.77", net.GetNetworkOverview.Device.Technology.GHN_SPIRIT)));
        magic.features = "wifi";
        home.start();
        try {
            DiscoveredDevice plc = await(() -> App.m_Discovery.GetPlc().isEmpty() ? null : App.m_Discovery.GetPlc().get(0));
            assertEquals("000B3B200021", plc.MAC);
            assertEquals("127.0.0.21", plc.m_InetAddress.getHostAddress());
            assertEquals("1811000000000021", await(() -> bySerial(App.m_Discovery.GetDeviceApi(), "1811000000000021")).SerialNumber);
        } finally {
            home.stop();
        }
        await(() -> App.m_Discovery.GetPlc().isEmpty() && App.m_Discovery.GetDeviceApi().isEmpty() ? true : null);
    }
}
