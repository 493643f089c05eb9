// Part of the device stand-in (see HomeNetwork): firmware updates through the device API, and the
// reboot after an update (through the device API or an upload to a limited web UI, MagicLimited,
// or to a Linux host, LinuxHost).
package standin;

import device.update;

class Firmware {

    // the answer goes out before the device goes down
    static final long REBOOT_MS = 500;
    // the app drops a FAQ device after 30 s without hellos and reads a status only for a new entry
    static final long FAQ_AGE_OUT_MS = 33000;
    // the app's DNS-SD daemon (jmdns) drops a service only on its 10 s cache sweep after the
    // goodbye; a known service back before that is taken for the old one, with its old TXT
    static final long DNS_SD_FORGET_MS = 10000;

    static update.UpdateFirmwareCheck check(Device device) {
        update.UpdateFirmwareCheck.Builder check = update.UpdateFirmwareCheck.newBuilder();
        if (device.newFirmware != null)
            check.setResult(update.UpdateFirmwareCheck.Result.UPDATE_AVAILABLE).setNewFirmwareVersion(device.newFirmware);
        return check.build();
    }

    static update.UpdateFirmwareStart start(Device device) {
        if (device.newFirmware == null)
            return update.UpdateFirmwareStart.newBuilder().setResult(update.UpdateFirmwareStart.Result.UPDATE_NOT_AVAILABLE).build();
        install(device, device.newFirmware);
        return update.UpdateFirmwareStart.newBuilder().setResult(update.UpdateFirmwareStart.Result.UPDATE_STARTED).build();
    }

    /**
     * The device reboots into the given firmware: it leaves the network until the app has seen it
     * go, then comes back. Full firmware on a limited Magic device brings the PLC API and the
     * device API (new services, seen at once); a Linux host comes back with the device API.
     */
    static void install(Device device, String version) {
        new Thread(() -> {
            try {
                Thread.sleep(REBOOT_MS);
                long away;
                synchronized (device) {
                    if (!device.running)
                        return;
                    away = device.faq ? FAQ_AGE_OUT_MS : device.features != null ? DNS_SD_FORGET_MS : REBOOT_MS;
                    device.stop();
                    device.offline = true;
                    device.firmware = version;
                    device.newFirmware = null;
                    if (device.limited) {
                        device.limited = false;
                        device.features = "";
                        if (device.powerline == null)
                            new Powerline().add(device);
                    }
                    if (device.linux != null) {
                        device.linux = null;
                        device.features = "wifi";
                    }
                }
                Thread.sleep(away);
                synchronized (device) {
                    // stopped meanwhile
                    if (!device.offline)
                        return;
                    device.start();
                    device.offline = false;
                }
            } catch (Exception e) {
                System.err.println("standin: reboot of " + device.ip + ": " + e);
            }
        }, "standin reboot " + device.ip).start();
    }
}
