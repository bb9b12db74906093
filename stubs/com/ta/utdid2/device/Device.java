// Stand-in for the utdid device classes the served utdid jar lacks (service not available here): a device record with no IMEI.
package com.ta.utdid2.device;

public class Device {
    private final String imei;

    Device(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }
}
