/*
 * Shared constants and static helpers for the SDK layer. The constants are JSON key names, integer
 * channel codes with a name table indexed by code, and keys for application meta-data.
 * SDKImplPayCommon and SDKImplRoleCommon read their JSON fields with the key constants defined
 * here. The three helpers turn a failed package lookup, absent meta-data or a bad number into null
 * or a caller-supplied default instead of an exception.
 */
package com.lantenor.sdkimpl;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SDKImplCommon {
    public static final boolean IS_DEBUG = false;
    
	/**
	 * Top-level keys for the user id, token and channel; the channel value pairs with the integer
	 * codes below.
	 */
	public static final String JSON_NAME_COMMON_UID = "uid";
	public static final String JSON_NAME_COMMON_TOKEN = "token";
	public static final String JSON_NAME_CHANNEL_TYPE = "channel";
	
	// Channel type
	public static final int JSON_VALUE_CHANNEL_TYPE_MAC_LOGIN = 1;
	public static final int JSON_VALUE_CHANNEL_TYPE_PLATFORM = 2;
    public static final int JSON_VALUE_CHANNEL_TYPE_PP25 = 3;
    public static final int JSON_VALUE_CHANNEL_TYPE_UC = 4;
    public static final int JSON_VALUE_CHANNEL_TYPE_KINGNET = 5;
	public static final int JSON_VALUE_CHANNEL_TYPE_FACEBOOK = 6;
	public static final int JSON_VALUE_CHANNEL_TYPE_KUAIYONG = 7;
	public static final int JSON_VALUE_CHANNEL_TYPE_TONGBU = 8;
	public static final int JSON_VALUE_CHANNEL_TYPE_ITOOLS = 9;
	public static final int JSON_VALUE_CHANNEL_TYPE_NINEONE = 10;
	public static final int JSON_VALUE_CHANNEL_TYPE_APPLE = 11;
	public static final int JSON_VALUE_CHANNEL_TYPE_XYZS = 12;
    public static final int JSON_VALUE_CHANNEL_TYPE_I4CN = 13;
    public static final int JSON_VALUE_CHANNEL_TYPE_IAPPPAY_ANDROID = 14;
    public static final int JSON_VALUE_CHANNEL_TYPE_HAIMA = 15;
    public static final int JSON_VALUE_CHANNEL_TYPE_CN360 = 16;
    public static final int JSON_VALUE_CHANNEL_TYPE_SJ4399 = 17;
    public static final int JSON_VALUE_CHANNEL_TYPE_OPPO = 18;
    public static final int JSON_VALUE_CHANNEL_TYPE_BAIDU = 19;
    public static final int JSON_VALUE_CHANNEL_TYPE_VIVO = 20;
    public static final int JSON_VALUE_CHANNEL_TYPE_LENOVO = 21;
    public static final int JSON_VALUE_CHANNEL_TYPE_IAPPPAY_IOS = 22;
    public static final int JSON_VALUE_CHANNEL_TYPE_XIAOMI = 23;
    /**
     * Codes run from 1 to 24 without gaps, and JSON_VALUE_CHANNEL_TYPE_NAME is indexed by code,
     * with an empty filler in slot 0. So code 4 maps to "UC" and code 24 to "BAIDU2". A new code
     * needs its name appended at the matching index, because a code above 24 would run past the
     * 25-element array.
     */
    public static final int JSON_VALUE_CHANNEL_TYPE_BAIDU2 = 24;
    
	// Channel type name
	public static final String[] JSON_VALUE_CHANNEL_TYPE_NAME = {
		"", "MAC_LOGIN", "PLATFORM", "PP25", "UC",
		"KINGNET", "FACEBOOK", "KUAIYONG", "TONGBU", "ITOOLS",
		"NINEONE", "APPLE", "XYZS", "I4CN", "IAPPPAY_ANDROID",
        "HAIMA", "CN360", "SJ4399", "OPPO", "BAIDU",
	    "VIVO", "LENOVO", "IAPPPAY_IOS", "XIAOMI", "BAIDU2"
	};
	
	//Platform
	public static final String JSON_NAME_UC_CPID = "cpId";
	public static final String JSON_NAME_UC_GAMEID = "gameId";
	public static final String JSON_NAME_UC_SID = "sid";
    public static final String JSON_NAME_4399_ACCESS_TOKEN="accessToken";
    public static final String JSON_NAME_MI_NICKNAME="nickname";
    /**
     * Same key string as JSON_NAME_COMMON_UID and JSON_NAME_AIBEI_UID, so any of them reads the
     * same "uid" field.
     */
    public static final String JSON_NAME_MI_UID="uid";
    public static final String JSON_NAME_MI_SESSIONID="sessionId";
    public static final String JSON_NAME_AIBEI_USERNAME="name";
    public static final String JSON_NAME_AIBEI_UID="uid";
    public static final String JSON_NAME_VIVO_OPENID="openid";
    public static final String JSON_NAME_VIVO_AUTHTOKEN="authtoken";
    public static final String JSON_NAME_VIVO_NAME="name";
    
    /**
     * Manifest meta-data entry names, passed as properName to getMetaStringValue or
     * getMetaIntValue; Bundle lookup matches them exactly and case-sensitively.
     */
    public static final String BAIDU_METANAME_APPID="BAIDU_APPID";
    public static final String BAIDU_METANAME_APPKEY="BAIDU_APPKEY";
    
    public static final String MI_METANAME_APPID="MI_APPID";
    public static final String MI_METANAME_APPKEY="MI_APPKEY";
    
    public static final String AIBEI_APPID="YOUR_AIBEI_APPID";
    
    public static final String LENOVO_METANAME_APPID="lenovo.open.appid";

    public static final String OPPO_METANAME_APPID="OPPO_APPID";
    public static final String OPPO_METANAME_KEY="OPPO_KEY";
    public static final String OPPO_METANAME_SECRET="OPPO_SECRET";    
    
	// Pay Info
	public static final String JSON_NAME_PAY_INFO = "pay_info";
	public static final String JSON_NAME_PAY_CALLBACK_STATUS = "pay_callback_status";
	/**
	 * Keys inside the pay_info object, read by SDKImplPayCommon.parseFromJson in this order.
	 */
	public static final String JSON_NAME_PAY_INFO_ORDER_ID = "pay_info_order_id";
	public static final String JSON_NAME_PAY_INFO_CURRENCY_AMOUNT = "pay_info_currency_amount";
	public static final String JSON_NAME_PAY_INFO_VIRTUAL_CURRENCY_AMOUNT = "pay_info_virtual_currency_amount";
	public static final String JSON_NAME_PAY_INFO_PRODUCT_ID = "pay_info_product_id";
	public static final String JSON_NAME_PAY_INFO_TITLE = "pay_info_title";
	public static final String JSON_NAME_PAY_INFO_APP_KEY = "pay_info_app_key";
	public static final String JSON_NAME_PAY_INFO_CALLBACK_URL = "pay_info_callback_url";
    public static final String JSON_NAME_PAY_INFO_EXT_ORDER_ID = "pay_info_ext_order_id";   
    public static final String JSON_NAME_PAY_INFO_EXT_SIGNATURE = "pay_info_ext_signature";
	
	// Pay info callback status
	public static final int JSON_VALUE_PAY_CALLBACK_STATUS_SUCCESS = 0;
	
	// Player info
	public static final String JSON_NAME_PLAYER_INFO = "player_info";
	/**
	 * Keys inside the player_info object, read by SDKImplRoleCommon.parseFromJson in this order.
	 */
	public static final String JSON_NAME_PLAYER_INFO_SERVER_ID = "player_info_server_id";
	public static final String JSON_NAME_PLAYER_INFO_SERVER_NAME = "player_info_server_name";
	public static final String JSON_NAME_PLAYER_INFO_ZONE_ID = "player_info_zone_id";
	public static final String JSON_NAME_PLAYER_INFO_ZONE_NAME = "player_info_zone_name";
	public static final String JSON_NAME_PLAYER_INFO_ROLE_ID = "player_info_role_id";
	public static final String JSON_NAME_PLAYER_INFO_ROLE_NAME = "player_info_role_name";
	public static final String JSON_NAME_PLAYER_INFO_ROLE_LEVEL = "player_info_role_level";
	public static final String JSON_NAME_PLAYER_INFO_ROLE_VIP = "player_info_role_vip";
	public static final String JSON_NAME_PLAYER_INFO_ROLE_BALANCE = "player_info_role_balance";
	public static final String JSON_NAME_PLAYER_INFO_UNION_ID = "player_info_union_id";
	public static final String JSON_NAME_PLAYER_INFO_UNION_NAME = "player_info_union_name";
	public static final String JSON_NAME_PLAYER_INFO_EXTRA = "player_info_extra";
	
	
	/**
	 * Fetches this app's own ApplicationInfo with GET_META_DATA and returns the entry as text. It
	 * returns null when the package lookup fails, the app has no meta-data, or the key is absent.
	 */
	public static String getMetaStringValue(Activity activity, String properName) {
		String value = null;
		ApplicationInfo appInfo;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return value;
		}
		
		if (appInfo != null && appInfo.metaData != null) {
			Object metaValue = appInfo.metaData.get(properName);
			if (metaValue != null) {
				// toString is used because the manifest parser stores purely numeric values as
				// Integer or Float, so an entry of 12345 still comes back as "12345".
				value = metaValue.toString();
			}
		}

		return value;
	}
	
	/**
	 * Returns defaultValue when the lookup fails, there is no meta-data, the key is missing, or
	 * the stored value is not an Integer; a value stored as a String is not parsed and also yields
	 * the default.
	 */
	public static int getMetaIntValue(Activity activity, String properName, int defaultValue) {
		int value = defaultValue;
		ApplicationInfo appInfo;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return value;
		}

		if (appInfo != null && appInfo.metaData != null) {
			value = appInfo.metaData.getInt(properName, value);
		}	

		return value;
	}
	
	/**
	 * Any parse failure gives defaultVal, including null, empty text, spaces, non-digits and
	 * overflow. For example "42" gives 42, while " 42" and "2147483648" both give defaultVal.
	 */
	public static int getIntValue(String value, int defaultVal) {		
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return defaultVal;
		}
	}
}
