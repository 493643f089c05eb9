// Part of the device stand-in (see HomeNetwork): pairing new devices into a powerline network.
package standin;

import java.io.IOException;
import java.util.TimerTask;

import garlalio.pairing;

/**
 * PLC PairDeviceStart{mac_address of a member}: the devices waiting at that powerline join it a
 * little later, then start and announce themselves the way its devices do.
 */
class Pairing {

    static final long JOIN_DELAY_MS = 2000;

    static Device.Response start(Device device, byte[] body) throws Exception {
        final Powerline powerline = device.powerline;
        Device target = powerline.find(pairing.PairDeviceStart.parseFrom(body).getMacAddress());
        if (target != null)
            powerline.home.later(new TimerTask() {
                @Override
                public void run() {
                    for (Device d : powerline.waiting) {
                        powerline.waiting.remove(d);
                        d.powerline = powerline;
                        try {
                            d.start();
                        } catch (IOException e) {
                            System.err.println("standin: pairing " + d.ip + ": " + e);
                            continue;
                        }
                        powerline.home.add(powerline.add(d));
                    }
                }
            }, JOIN_DELAY_MS);
        return Device.Response.ok(pairing.PairDeviceResponse.newBuilder()
                .setResult(target != null ? pairing.PairDeviceResponse.Result.SUCCESS : pairing.PairDeviceResponse.Result.UNKNOWN_ERROR)
                .build());
    }
}
