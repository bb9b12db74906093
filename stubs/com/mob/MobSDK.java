// Stand-in for MobSDK, the ShareSDK core (service not available here): init and the privacy-grant report do nothing.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }

    /** callback: the SDK's OperationCallback; the app passes null. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
