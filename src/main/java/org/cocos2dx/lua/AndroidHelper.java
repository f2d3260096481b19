/*
 * Static helpers for device, file, network, encryption and clipboard work, sharing one stored
 * Activity and its cached PackageInfo. initWithActivity must run first: most methods dereference
 * CURRENT_ACTIVITY, and the version and expansion-path methods read packageInfo, both set only
 * there. encryptDES and decryptDES use the same fixed key and IV, so each reverses the other.
 * macAddress is volatile because getMacAddress may fill it from a worker thread.
 */
package org.cocos2dx.lua;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AndroidHelper {

    private static final String TAG = "AndroidHelper";
    private static final String EXP_PATH = "/Android/obb/";
    private static Activity CURRENT_ACTIVITY = null;
    private static PackageInfo packageInfo = null;
    static volatile String macAddress = "";

    /**
     * Caches the activity's PackageInfo; on NameNotFoundException the trace is printed and
     * packageInfo keeps its earlier value, which is null on a first call.
     */
    public static void initWithActivity(Activity activity){
        CURRENT_ACTIVITY = activity;
        try {
            packageInfo = CURRENT_ACTIVITY.getPackageManager().getPackageInfo(CURRENT_ACTIVITY.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the app's internal files directory, not external storage.
     */
    public static String getSdCardRoot(){
        return CURRENT_ACTIVITY.getFilesDir().getAbsolutePath();
    }
    
    /**
     * Ends the process at once, without finishing activities first.
     */
    public static void exitApp(){
    	int nPid = android.os.Process.myPid();
    	android.os.Process.killProcess(nPid);

    }

    /**
     * Collects only regular files directly inside fullPath, without recursing; listFiles gives
     * null for a missing path or a non-directory, so the result is an empty list.
     */
    public static ArrayList<String> getfileNamesInPath(String fullPath)
    {
    	ArrayList<String> result = new ArrayList<String>();    	
    	File[] files = new File(fullPath).listFiles();
    	if (files != null) {
    		for (File file : files) {
    			if (file.isFile()) {
    				result.add(file.getName());
    			}
    		}
    	}
        return result;
    }

    private static final String DES_KEY = "CHANGEME";
    private static final byte[] DES_IV = { 0x5B, 0x3D, 0x56, 0x5C, 0x14, 0x5D, 0x27, 0x37 };
 

    /**
     * DES in CBC mode with PKCS5 padding, keyed by DES_KEY's bytes in the platform default
     * charset; throws if the input length is not a multiple of 8 or the padding is invalid.
     */
    public static byte[] decryptDES(byte[] decryptByte) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(DES_IV);
        SecretKeySpec key = new SecretKeySpec(DES_KEY.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] decryptedData = cipher.doFinal(decryptByte);
        return decryptedData;
    }
	
	/**
	 * Padding always adds 1 to 8 bytes: 13 input bytes give 16, and 16 give 24.
	 */
	public static byte[] encryptDES(byte[] encryptByte) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(DES_IV);
        SecretKeySpec key = new SecretKeySpec(DES_KEY.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encryptedData = cipher.doFinal(encryptByte);        
        return encryptedData;
    }
    

    public static boolean isConnectedNework(){
    	return isConnectedNework(CURRENT_ACTIVITY);
    }

    /**
     * Any active, available network of any type counts; a null activity gives false.
     */
    public static boolean isConnectedNework(Activity activity) {
        boolean isOpenNetwork = false;
        if (activity != null) {
            ConnectivityManager connManager = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo info = connManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    isOpenNetwork = true;
                }
            }
        }
        return isOpenNetwork;
    }

    /**
     * A mobile connection that is still connecting already counts as true.
     */
    public static boolean isGprsOr3G() {
        boolean gprs = false;
        ConnectivityManager connManager = (ConnectivityManager) CURRENT_ACTIVITY
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo mobileNetworkInfo = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetworkInfo != null) {
                State mobileState = mobileNetworkInfo.getState();
                if (State.CONNECTED == mobileState
                        || State.CONNECTING == mobileState) {

                    gprs = true;
                }

            }
        }

        return gprs;
    }

    /**
     * Same test as isGprsOr3G, for the Wi-Fi network type.
     */
    public static boolean isWifi() {
        boolean isWifi = false;
        ConnectivityManager connManager = (ConnectivityManager) CURRENT_ACTIVITY
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo wifiNetworkInfo = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetworkInfo != null) {
                State wifiState = wifiNetworkInfo.getState();
                if (State.CONNECTED == wifiState
                        || State.CONNECTING == wifiState) {
                    isWifi = true;
                }

            }
        }

        return isWifi;
    }

    /**
     * Both read packageInfo cached by initWithActivity.
     */
    public static String getVersion() {
    	return packageInfo.versionName;
    }
    
    public static int getVersionCode(){
    	return packageInfo.versionCode;
    }

    public static String getMacAddress(){
    	final WifiManager wifiMgr = (WifiManager) CURRENT_ACTIVITY.getSystemService(Context.WIFI_SERVICE);
    	
    	WifiInfo info = ((null == wifiMgr) ? null : wifiMgr.getConnectionInfo());
		if (null != info) {
			macAddress = info.getMacAddress();
		}

		// When the connection info gives a null MAC and Wi-Fi is off, a worker switches Wi-Fi on,
		// polls up to 10 times at 500 ms intervals and switches it off again; join blocks the
		// caller for about 5 s at most, plus the toggling.
		if (macAddress == null && !wifiMgr.isWifiEnabled()) {
			Thread thread = new Thread() {
				public void run() {
					wifiMgr.setWifiEnabled(true);
					for (int i = 0; i < 10; ++i) {
						WifiInfo _info = wifiMgr.getConnectionInfo();
						macAddress = _info.getMacAddress();
						if (macAddress != null) {
							break;
						}
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					wifiMgr.setWifiEnabled(false);
				}
			};
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
        Log.i("hw2", "mac:"  + macAddress);
        // Never returns null; a missing MAC becomes "".
        return (macAddress == null? "": macAddress);
    }
    
    /**
     * 1080 px wide gives 1; exactly 800 gives 0.
     */
    public static int getDeviceLevel() {
    	int deviceLevel = 0;
    	DisplayMetrics dm = CURRENT_ACTIVITY.getResources().getDisplayMetrics();
    	Log.d(TAG, "getDeviceLevel widthPixels: " + dm.widthPixels);
    	if (dm.widthPixels > 800) {
    		deviceLevel = 1;
    	}
    	return deviceLevel;
    }

    /**
     * This ClipboardManager.setText needs API 11; the annotation only silences lint, so callers
     * must check the version.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void copyStringToPasteboardAfter11(String	str)
    {
		ClipboardManager cmb = (ClipboardManager)CURRENT_ACTIVITY.getSystemService(Context.CLIPBOARD_SERVICE); 
		cmb.setText(str); 
    }

    /**
     * With versionCode 7 and package a.b this builds <external
     * root>/Android/obb/a.b/main.7.a.b.obb. It returns "" when storage isn't mounted or that
     * directory is missing; the file itself is not checked.
     */
    public static String getExpFilePath() {
    	String packageName = CURRENT_ACTIVITY.getPackageName();
    	if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		File root = Environment.getExternalStorageDirectory();
    		File expPath = new File(root.toString() + EXP_PATH + packageName);

    		if (expPath.exists()) {
    			return expPath + File.separator + "main." + packageInfo.versionCode + "." + packageName + ".obb";
    		}
    	}

    	return "";
    }
}
