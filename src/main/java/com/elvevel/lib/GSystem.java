/*
 * Static helper that keeps the game's Activity and GL surface, and answers device, network and
 * package questions through them. init must run before any method that reads _activity. Those
 * methods dereference it without a null check and would throw a NullPointerException otherwise.
 * getAppDebug is the exception because it only looks at external storage. Package lookups print
 * the NameNotFoundException and return a fixed "unknown ..." string instead of throwing.
 */
package com.elvevel.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.util.UUID;

public class GSystem
{
    /**
     * Set only by init and read by every query method except getAppDebug.
     */
    private static Activity _activity;
    private static GLSurfaceView _glSurfaceView;

    /**
     * Replaces any earlier references. Nothing is checked here, so passing null only fails later,
     * at the first getter that uses it.
     */
    public static void init(Activity context, GLSurfaceView glSurfaceView)
    {
        _activity = context;
        _glSurfaceView = glSurfaceView;
    }

    public static GLSurfaceView getGLSurfaceView()
    {
        return _glSurfaceView;
    }

    public static Activity getActivity()
    {
        return _activity;
    }

    public static String getDeviceUUID()
    {
        TelephonyManager tm = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Telephony device id is tried first. The Wi-Fi MAC address below is used only when it
        // comes back null.
        String deviceId = tm.getDeviceId();
        if (deviceId == null)
        {
            WifiManager wifi = (WifiManager) _activity.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            deviceId = info.getMacAddress();
        }
        // Hashes the id into a name-based (MD5, version 3) UUID and strips the four hyphens,
        // giving 32 hex characters. The same id always maps to the same string. Bytes use the
        // platform default charset. When both sources are null the result is the empty string.
        if (deviceId != null)
            return UUID.nameUUIDFromBytes(deviceId.getBytes()).toString().replace("-", "");
        return "";
    }

    public static boolean isNetConnect()
    {
        ConnectivityManager connManager = (ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        // No active network means false. Otherwise the network's availability decides, not whether
        // it is connected.
        if (netInfo != null)
            return netInfo.isAvailable();
        return false;
    }

    public static String getAppName()
    {
        PackageManager packageManager = _activity.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try
        {
            applicationInfo = packageManager.getApplicationInfo(_activity.getPackageName(), 0);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // The label is a CharSequence cast to String. The fallback "unknown appname" is returned
        // when the lookup threw and applicationInfo stayed null.
        return (String) (packageManager != null && applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "unknown appname");
    }

    public static String getAppIdentify()
    {
        return _activity.getPackageName();
    }

    public static String getAppVersion()
    {
        PackageManager packageManager = _activity.getPackageManager();
        PackageInfo packInfo = null;
        try
        {
            packInfo = packageManager.getPackageInfo(_activity.getPackageName(), 0);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Falls back to "unknown version" only when the lookup failed. A found package returns its
        // versionName as is.
        return packInfo != null ? packInfo.versionName : "unknown version";
    }

    public static String getAppVersionNum()
    {
        PackageManager packageManager = _activity.getPackageManager();
        PackageInfo packInfo = null;
        try
        {
            packInfo = packageManager.getPackageInfo(_activity.getPackageName(), 0);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // The integer versionCode becomes its decimal text, e.g. 57 gives "57". A failed lookup
        // gives "unknown versionNum".
        return packInfo != null ? String.valueOf(packInfo.versionCode) : "unknown versionNum";
    }

    private static final String TAG = "cocos2d-x debug info";
    /**
     * True only when external storage is mounted and com_ralrelin_qs_debug.txt exists in its root.
     * Any exception while checking counts as false. It does not touch _activity, so it works
     * before init.
     */
    public static boolean getAppDebug()
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            try
            {
                File sdFile;
                sdFile = new File(Environment.getExternalStorageDirectory(), "com_ralrelin_qs_debug.txt");
                // 判断是否存在文件
                if (sdFile.exists())
                {
                    Log.d(TAG, "getAppDebug com_ralrelin_qs_debug.txt exists");
                    return true;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Reached both when the file is absent and when checking it threw, so the log line
            // does not tell these cases apart.
            Log.d(TAG, "getAppDebug com_ralrelin_qs_debug.txt is not exists");
        }
        else
            Log.d(TAG, "getAppDebug MEDIA_MOUNTED is not exists");

        return false;
    }

    public static boolean getFastNet()
    {
        ConnectivityManager mConnectivity = (ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        // True only when the active network is Wi-Fi and connected. Mobile data gives false even
        // when it is connected.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
            return info.isConnected();
        return false;
    }

}
