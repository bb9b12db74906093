// Stand-in for MSA OAID (service not available here): no certificate is accepted and InitSdk answers "manufacturer not supported" (1008611).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK's result code for a device whose manufacturer offers no OAID service. */
    private static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    /** Answers with the error code only; the listener is not called, as with the real SDK on this code. */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return INIT_ERROR_MANUFACTURER_NOSUPPORT;
    }
}
