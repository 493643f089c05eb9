// Part of the device stand-in (see HomeNetwork): the PLC API of a powerline device.
package standin;

import garlalio.identity;
import garlalio.name;

/**
 * http://ip:47219/plcnetapi/v0/<endpoint>: protobuf in, protobuf out.
 */
class PlcApi {

    static Device.Response handle(Device device, String endpoint, byte[] body) throws Exception {
        Powerline powerline = device.powerline;
        switch (endpoint) {
            case "GetNetworkOverview":
                return Device.Response.ok(powerline.overview());
            case "SetUserDeviceName": {
                name.SetUserDeviceName request = name.SetUserDeviceName.parseFrom(body);
                Device target = powerline.find(request.getMacAddress());
                if (target != null)
                    target.name = request.getUserDeviceName();
                return Device.Response.ok(name.SetUserDeviceNameResponse.newBuilder()
                        .setResult(target != null ? name.SetUserDeviceNameResponse.Result.SUCCESS : name.SetUserDeviceNameResponse.Result.UNKNOWN_ERROR)
                        .build());
            }
            case "IdentifyDeviceStart":
            case "IdentifyDeviceStop": {
                boolean start = endpoint.equals("IdentifyDeviceStart");
                String mac = start ? identity.IdentifyDeviceStart.parseFrom(body).getMacAddress()
                        : identity.IdentifyDeviceStop.parseFrom(body).getMacAddress();
                Device target = powerline.find(mac);
                if (target != null)
                    target.identifying = start;
                return Device.Response.ok(identity.IdentifyDeviceResponse.newBuilder()
                        .setResult(target != null ? identity.IdentifyDeviceResponse.Result.SUCCESS : identity.IdentifyDeviceResponse.Result.MACADDR_UNKNOWN)
                        .build());
            }
            case "PairDeviceStart":
                return Pairing.start(device, body);
            default:
                return Device.Response.notFound();
        }
    }
}
