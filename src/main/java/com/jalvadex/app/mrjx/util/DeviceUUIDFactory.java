/*
 * A lazily created singleton that resolves a device identifier and caches it in the public static
 * devices_Id. getIMEI returns the cached value when it is non-empty. Otherwise it reads per-slot
 * IMEIs through reflection and then replaces the result with getDeviceId() when the SIM is ready.
 * On any exception in that path it falls back to the id stored in the deviceInfo shared
 * preferences. onDestory clears the singleton but leaves devices_Id set.
 */
package com.jalvadex.app.mrjx.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;

public class DeviceUUIDFactory {
    private static DeviceUUIDFactory factory;
    private final static String PREFS_FILE = "deviceInfo";
    private final static String PREFS_DEVICE_ID = "deviceId";

    public volatile static String devices_Id;
    /**
     * The second null check inside the lock keeps two racing threads from both creating an
     * instance.
     */
    public static DeviceUUIDFactory getInstants(){
        if(factory==null){
            synchronized (DeviceUUIDFactory.class){
                if(factory==null){
                    factory = new DeviceUUIDFactory();
                }
            }
        }
        return factory;
    }

    private DeviceUUIDFactory() {}

    /**
     * Checks phone-state and storage permissions together through JTPermissionUtils; the telephony
     * reads in getIMEI need the phone-state one.
     */
    public static boolean checkPermission(Activity activity){
        return JTPermissionUtils.checkPermission(activity, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Loads the stored id into devices_Id and returns it; this is null when nothing has been
     * stored.
     */
    private String getDeviceId() {
        SharedPreferences prefs = UIUtils.getContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        devices_Id = prefs.getString(PREFS_DEVICE_ID, null);
        if(!TextUtils.isEmpty(devices_Id)){
            return  devices_Id;
        }else{
            if(!TextUtils.isEmpty(devices_Id)){
                prefs.edit().putString(PREFS_DEVICE_ID, devices_Id).commit();
            }
        }
        return devices_Id;
    }

    /**
     * 获取IMEI: @RequiresPermission(READ_PHONE_STATE)
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String getIMEI(Context context) {
        if(!TextUtils.isEmpty(devices_Id)){
            return  devices_Id;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        try {

            // getImei(int) is looked up reflectively. If it is missing, the exception goes to the
            // catch below and the stored preference value is used.
            Method method = tm.getClass().getMethod("getImei", int.class);
            method.setAccessible(true);

            // Slots 0 and 1 are queried; invokeImei turns any invocation failure into null.
            String imei1 = invokeImei(method, tm, 0);
            String imei2 = invokeImei(method, tm, 1);
            if (!TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2)) {
                String temp = "";
                devices_Id = imei2 != null && temp.compareTo(imei2) > 0 ? imei2 : imei1;
            }
            // A non-empty slot-1 IMEI overrides the slot-0 choice.
            if (!TextUtils.isEmpty(imei2)) {
                devices_Id = imei2;
            }
            // When the SIM is ready, getDeviceId() replaces whatever was chosen above, even if it
            // returns null.
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                devices_Id = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return getDeviceId();
        }
        return devices_Id;
    }

    private String invokeImei(Method method, TelephonyManager tm, int slotID) {
        try {
            return (String) method.invoke(tm, slotID);
        } catch (Exception e) {

        }
        return null;
    }

    public void onDestory(){
        if(factory!=null) {
            factory = null;
        }
    }
}
