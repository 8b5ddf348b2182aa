/*
 * Collects app and device details for an update flow and launches the system installer for a
 * downloaded APK. install tries a view intent first, then an install-package intent, and reports
 * the outcome through installSucess or installFail on the instance Update.getInstance returns. The
 * other static getters read package data, Wi-Fi, telephony, network interfaces and Build fields.
 * Each substitutes an empty string or -1 when a lookup fails, except getChannel and getImsi,
 * covered below. getDeviceCode joins several of these values and hashes them. getImsi can itself
 * fall back to the hash from getDeviceId2. checkPermissions only logs and shows a toast; it
 * requests nothing.
 */
package com.dalsaria.update.info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dalsaria.update.Update;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UpdateUtils {

    @SuppressLint("InlinedApi")
    public static void install(Context context, File file) {
        // A null or missing file does nothing at all: no intent, no callback and no log line.
        if (file != null && file.exists()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                // 7.0 及以上需通过 FileProvider 提供安装包
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N)) {
                    // This branch needs both the device and the app's targetSdkVersion at 7.0 (N)
                    // or above, otherwise a plain file URI is used. The content URI authority is
                    // the package name plus ".fileprovider", so a provider with that authority
                    // must be declared for this package, and the read grant lets the installer
                    // open it.
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    UpdateLog.log("7.0安装");
                } else {
                    uri = Uri.fromFile(file);
                }
                // The APK MIME type limits matching activities to package installers.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // resolveActivity confirms some activity handles the intent before startActivity,
                // which would otherwise throw.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    // Success is reported as soon as the installer screen is launched, not when
                    // installation finishes.
                    Update.getInstance().installSucess();
                } else {
                    // Fallback with ACTION_INSTALL_PACKAGE and the same URI; the read grant is
                    // added under the same version and target check as the first intent.
                    Intent intent2 = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N)) {
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        UpdateLog.log("7.0安装 2");
                    }
                    intent2.setDataAndType(uri, "application/vnd.android.package-archive");
                    if (intent2.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent2);
                        Update.getInstance().installSucess();
                    } else {
                        UpdateLog.log("安装失败！");
                        Update.getInstance().installFail();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in the block also counts as failure, for example getUriForFile
                // throwing IllegalArgumentException for a file outside the provider's configured
                // paths.
                Update.getInstance().installFail();
            }
            // Logged after every attempt, whether it succeeded or failed.
            UpdateLog.log("安装：" + file.getPath());
        }
    }


    static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * 获取VersionCode
     */
    public static int getVersionCode(Context context, String packageName) {
        // -1 marks an unknown version, returned when the package is not installed or the lookup
        // throws, so callers can tell it apart from a real code.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取VersionName
     */
    static String getVersionName(Context context) {
        // Stays empty when the package lookup fails.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * MAC
     */
    @SuppressLint("HardwareIds")
    static String getMacAddress(Context context) {
        // Returns "" when there is no connection info or the reported address is null or empty.
        String mac = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wifiManager.getConnectionInfo();
        if (wi != null) {
            mac = wi.getMacAddress();
            if (mac == null || mac.length() <= 0) {
                mac = "";
            }
        }
        return mac;
    }

    /**
     * 渠道号
     */
    public static String getChannel(Context context) {
        // Reads a string meta-data entry under a fixed key from this app's manifest. A missing
        // meta-data bundle throws inside the try and yields "". A bundle without the key makes
        // Bundle.getString return null, so the result can be null.
        String channel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * IP
     */
    static String getLocalIp() {
        // Walks interfaces and their addresses in enumeration order and returns the first one that
        // is neither IPv6 nor the exact string 127.0.0.1. Returns "" if none is found or a
        // SocketException occurs.
        String hostIp = "";
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    // IPv6 is skipped, so any non-empty result is a dotted IPv4 address.
                    if (ia instanceof Inet6Address) {
                        continue;// skip ipv6
                    }
                    String ip = ia.getHostAddress();
                    // 过滤掉127.0.0.1
                    if (!"127.0.0.1".equals(ip)) {
                        hostIp = ia.getHostAddress();
                        return hostIp;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return hostIp;
    }

    @SuppressLint("HardwareIds")
    private static String getImei(Context context) {
        // Any exception, such as a SecurityException from getDeviceId without phone-state
        // permission, is swallowed and gives "".
        String szImeiID = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei != null && imei.length() > 0) {
                //剔除空格
                imei = imei.replace(" ", "");
            } else {
                imei = "";
            }
            szImeiID = imei;
        } catch (Exception e) {
        }
        return szImeiID;
    }

    @SuppressLint("HardwareIds")
    private static String getImsi(Context context) {
        String szImsiID = "";
        // There is no try/catch here, so an exception from getSubscriberId propagates to the
        // caller.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tm.getSubscriberId();
        if (imsi != null && imsi.length() > 0) {
            imsi = imsi.replace(" ", "");
        } else {
            imsi = "";
        }
        szImsiID = imsi;
        // With no IMSI available, the hashed composite from getDeviceId2 is used instead, so the
        // result is either the space-stripped IMSI or a hash.
        if (TextUtils.isEmpty(szImsiID)) {
            szImsiID = UpdateUtils.getDeviceId2(context);
        }
        return szImsiID;
    }

    private static String getModel() {
        String model = Build.MODEL;
        // Normalising to "" keeps string concatenation in the device-id builders from inserting
        // the text "null".
        if (model == null || model.length() <= 0) {
            model = "";
        }
        return model;
    }

    private static String getBrand() {
        String brand = Build.BRAND;
        if (brand == null || brand.length() <= 0) {
            brand = "";
        }
        return brand;
    }

    /**
     * Uses the same inputs as getDeviceCode minus the IMSI. It must not call getImsi, because
     * getImsi calls this method when the IMSI is empty.
     */
    private static String getDeviceId2(Context context) {
        String imei = getImei(context);
        String model = getModel();
        String brand = getBrand();
        String macAddress = getMacAddress(context);
        String devId1 = imei + model + brand + macAddress;
        return HashUtil.hash(devId1);
    }

    static String getDeviceCode(Context context) {
        String imei = getImei(context);
        String imsi = getImsi(context);
        String model = getModel();
        String brand = getBrand();
        String macAddress = getMacAddress(context);
        // Parts are joined with no separator. For example, IMEI "", IMSI "" replaced by hash H,
        // model "M1", brand "B" and MAC "" give "HM1B" before HashUtil.hash.
        String devId1 = imei + imsi + model + brand + macAddress;
        return HashUtil.hash(devId1);
    }

    /**
     * 检查权限
     */
    public static void checkPermissions(Context context) {
        PackageManager pm = context.getPackageManager();
        // Only INTERNET and ACCESS_WIFI_STATE are checked; if either is not granted a long toast
        // is shown and execution continues.
        boolean permissionNet = (pm.checkPermission(Manifest.permission.INTERNET, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permissionWifi = (pm.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        Log.e("dbUpdate", "permissionNet:" + permissionNet + "  permissionSto: " + " permissionWifi:" + permissionWifi);
        if (!permissionNet || !permissionWifi) {
            Toast.makeText(context, "Missing necessary permissions！", Toast.LENGTH_LONG).show();
        }
    }
}
