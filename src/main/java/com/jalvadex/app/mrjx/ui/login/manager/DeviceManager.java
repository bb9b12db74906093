/*
 * Picks one device identifier for the app and keeps it in static fields mirrored to the default
 * MMKV store under the three GUESS keys. init reads the IMEI when isSelfPermission is false and
 * starts an MSA lookup; the first usable answer is stored. deviceId answers callers in priority
 * order: the in-memory triple, then the persisted triple, then IMEI, then OAID, and last a fresh
 * MSA lookup or a failure callback. storeAllKeys lets storeGuessKey write only while nothing is
 * held yet.
 */
package com.jalvadex.app.mrjx.ui.login.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.bean.enums.TBDeviceIdType;
import com.jalvadex.app.mrjx.util.DeviceUUIDFactory;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.commonutils.UIUtils;

public class DeviceManager {

  /**
   * Zero means no identifier type has been chosen. storeAllKeys writes only while it is zero, and
   * deviceId treats a triple as usable only when it is above zero.
   */
  public static int TYPEID = 0;
  public static String DEVICEIDTYPE, DEVICEID, IMEI, OAID;
  /**
   * MMKV keys that keep the chosen type id, type name and identifier value across app restarts.
   */
  public static final String GUESS_TYPEID = "GUESS_TYPEID", GUESS_TYPE = "GUESS_DEVICE_TYPE", GUESS_DEVICEID = "GUESS_DEVICEID";

  /**
   * Does nothing when isSelfPermission is true, that is when READ_PHONE_STATE is not granted.
   * Otherwise it gathers the IMEI synchronously first, so a found IMEI is stored before the
   * asynchronous MSA answer arrives and wins over it.
   */
  public static void init(Context context) {
    //判断授权
    if (isSelfPermission()) {
    } else {
      //手机设备
      imei();
      msa(context);
    }
  }

  private static void imei() {
    // Reads the IMEI at most once while it stays non-empty; any exception from the lookup is
    // printed and leaves IMEI unset.
    if (TextUtils.isEmpty(IMEI)) {
      try {
        IMEI = DeviceUUIDFactory.getInstants().getIMEI(UIUtils.getContext());
        if (!TextUtils.isEmpty(IMEI))
          storeAllKeys(TBDeviceIdType.IMEI.id(), TBDeviceIdType.IMEI.value(), IMEI);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private static void msa(Context context) {
    // The result arrives only through the callback. OAID is remembered separately whenever that
    // type arrives. The triple is then reloaded from MMKV, so storeAllKeys sees what an earlier
    // run or the IMEI step saved and keeps that instead of this id.
    new MSAHelper(new MSAHelper.AppIdsUpdater() {
      @Override
      public void deviceId(boolean result, int typeid, String type, String deviceid) {
        if (!result)
          return;
        if (TextUtils.equals(type, TBDeviceIdType.OAID.value()))
          OAID = deviceid;
        TYPEID = MMKV.defaultMMKV().decodeInt(GUESS_TYPEID, 0);
        DEVICEIDTYPE = MMKV.defaultMMKV().decodeString(GUESS_TYPE, null);
        DEVICEID = MMKV.defaultMMKV().decodeString(GUESS_DEVICEID, null);
        storeAllKeys(typeid, type, deviceid);
      }
    }).getDeviceIds(context);
  }

  public static void deviceId(MSAHelper.AppIdsUpdater appIdsUpdater) {
    deviceId(false, appIdsUpdater);
  }

  public static void deviceId(boolean isRequestPermission, MSAHelper.AppIdsUpdater appIdsUpdater) {
    // For example, with TYPEID 2 and a type and id held in memory, the callback receives them at
    // once and neither MMKV nor MSA is touched.
    if (!TextUtils.isEmpty(DEVICEID) && !TextUtils.isEmpty(DEVICEIDTYPE) && TYPEID > 0) {
      //第一条优先级
      if (appIdsUpdater != null) { appIdsUpdater.deviceId(true, TYPEID, DEVICEIDTYPE, DEVICEID);}
      return;
    }
    // Overwrites the in-memory triple from storage; keys that were never written come back as 0
    // and null, which fail the check below.
    TYPEID = MMKV.defaultMMKV().decodeInt(GUESS_TYPEID, 0);
    DEVICEIDTYPE = MMKV.defaultMMKV().decodeString(GUESS_TYPE, null);
    DEVICEID = MMKV.defaultMMKV().decodeString(GUESS_DEVICEID, null);
    if (!TextUtils.isEmpty(DEVICEID) && !TextUtils.isEmpty(DEVICEIDTYPE) && TYPEID > 0) {
      //第一条优先级
      if (appIdsUpdater != null) { appIdsUpdater.deviceId(true, TYPEID, DEVICEIDTYPE, DEVICEID);}
      return;
    }
    // IMEI and OAID bypass storeAllKeys here and are saved unconditionally, because the stored
    // triple has just failed the check.
    if (!TextUtils.isEmpty(IMEI)) {
      storeGuessKey(TBDeviceIdType.IMEI.id(), TBDeviceIdType.IMEI.value(), IMEI);
      if (appIdsUpdater != null) {appIdsUpdater.deviceId(true, TBDeviceIdType.IMEI.id(), TBDeviceIdType.IMEI.value(), IMEI);}
      return;
    }
    if (!TextUtils.isEmpty(OAID)) {
      storeGuessKey(TBDeviceIdType.OAID.id(), TBDeviceIdType.OAID.value(), OAID);
      if (appIdsUpdater != null) {
        appIdsUpdater.deviceId(true, TBDeviceIdType.OAID.id(), TBDeviceIdType.OAID.value(), OAID);
      }
      return;
    }
    // Without permission and without a request to ask for it, the caller gets support false with a
    // zero type and null values. Otherwise the callback goes to a new MSAHelper, and its answer is
    // not stored by this method.
    if ((isSelfPermission() && !isRequestPermission)) {
      if (appIdsUpdater != null) {appIdsUpdater.deviceId(false, 0, null, null);}
    } else {
      new MSAHelper(isRequestPermission, appIdsUpdater).getDeviceIds(UIUtils.getContext());
    }
  }

  public static boolean isSelfPermission() {
    // Returns true only when a context exists and READ_PHONE_STATE is not granted.
    // checkSelfPermission exists only from API 23, so older versions use
    // checkCallingOrSelfPermission.
    return UIUtils.getContext() != null &&
      (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
        UIUtils.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED:
        UIUtils.getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Writes only when no triple is held in memory and the new type id is positive with a non-empty
   * type and id, so the first valid source wins and later ones are dropped.
   */
  public static void storeAllKeys(int typeid, String deviceidtype, String deviceid) {
    //只保存第一条，取最先返回的设备信息
    if (TextUtils.isEmpty(DEVICEID) && TextUtils.isEmpty(DEVICEIDTYPE) && TYPEID == 0 &&
      typeid > 0 && !TextUtils.isEmpty(deviceid) && typeid > 0 && !TextUtils.isEmpty(deviceidtype) && !TextUtils.isEmpty(deviceid)) {
      storeGuessKey(typeid, deviceidtype, deviceid);
    }
  }

  /**
   * Sets memory and MMKV together, so later processes start from the same choice.
   */
  private static void storeGuessKey(int typeid, String deviceidtype, String deviceid) {
    TYPEID = typeid;
    DEVICEIDTYPE = deviceidtype;
    DEVICEID = deviceid;
    MMKV.defaultMMKV().encode(GUESS_TYPEID, TYPEID);
    MMKV.defaultMMKV().encode(GUESS_TYPE, DEVICEIDTYPE);
    MMKV.defaultMMKV().encode(GUESS_DEVICEID, DEVICEID);
  }
}
