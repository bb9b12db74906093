// Stand-in for the utdid device classes the served utdid jar lacks (service not available here): the device lookup gives no id.
package com.ta.utdid2.device;

import android.content.Context;

public class DeviceInfo {
    public static Device getDevice(Context context) {
        return new Device(null);
    }
}
