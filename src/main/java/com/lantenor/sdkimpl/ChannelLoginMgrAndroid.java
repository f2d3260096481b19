/*
 * Bridges login, logout and role reporting between native code and the UC game SDK. Calls from
 * native code are posted onto the UI thread of ChannelMgrAndroid.CURRENT_ACTIVITY, so that field
 * must be set before any method here runs. Results go back through the native cppLoginCallBack and
 * cppLogoutCallBack methods as JSON strings that carry a channel field. Logout success is reported
 * by logoutSuccess, which the logout listener registered in ChannelMgrAndroid calls, not by logout
 * itself.
 */
package com.lantenor.sdkimpl;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelLoginMgrAndroid {
	
	private static final String TAG = "ChannelLoginMgrAndroid - UC";
	
	/**
	 * Native receivers implemented on the C++ side; each takes a JSON string.
	 */
	public static native void cppLoginCallBack(String jsonStr);
	public static native void cppLogoutCallBack(String jsonStr);
	
	public static void login() {
		loginUC();
	}
	
	
	private static void loginUC() {
		ChannelMgrAndroid.CURRENT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				try {
					UCGameSDK.defaultSDK().login(
							ChannelMgrAndroid.CURRENT_ACTIVITY,
							new UCCallbackListener<String>() {

								@Override
								public void callback(int code, String msg) {
									// Only code 0 is handled, so for any other login result native
									// code receives no callback at all.
									if (code == 0) {
										loginSuccess();
									}
								}
							});
				} catch (Exception e) {
					Log.d(TAG, e.getMessage());
				}
			}
		});
	}
	
    //登录成功
	private static void loginSuccess() {
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("channel", String.valueOf(SDKImplCommon.JSON_VALUE_CHANNEL_TYPE_UC));
			// The token sent to native code is the session id the SDK holds after a successful
			// login.
			jobj.put("token", UCGameSDK.defaultSDK().getSid());
			Log.d(TAG, "ChannelLoginMgrAndroid..........login success");
			cppLoginCallBack(jobj.toString());
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}
	}
	
	public static void notifyZone(final String jsonStr) {
		ChannelMgrAndroid.CURRENT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				notifyZoneUC(jsonStr);
			}
		});
	}
	
	/**
	 * Reports the role twice: first through notifyZone, then as extended data under the
	 * "loginGameRole" key. The zone id is turned into an int for the extended data, while the
	 * other fields are passed on as the role object returns them.
	 */
	private static void notifyZoneUC(String jsonStr) {
		Log.d(TAG, "ChannelLoginMgrAndroid::notifyZone.........." + jsonStr);
		try {
			SDKImplRoleCommon role = new SDKImplRoleCommon();
			role.parseFromJson(jsonStr);
			UCGameSDK.defaultSDK().notifyZone(role.getZoneName(), role.getRoleID(), role.getRoleName());
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", role.getRoleID());
			jsonExData.put("roleName", role.getRoleName());
			jsonExData.put("roleLevel", role.getRoleLevel());
			jsonExData.put("zoneId", SDKImplCommon.getIntValue(role.getZoneID(), 0));
			jsonExData.put("zoneName", role.getZoneName());
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
		}
	}
	
	
	/**
	 * Only asks the SDK to log out; native code hears about it later through logoutSuccess.
	 */
	public static void logout() {
		ChannelMgrAndroid.CURRENT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				 try {
					UCGameSDK.defaultSDK().logout();
		         } catch (Exception e) {
		        	 Log.d(TAG, e.getMessage());
		         }    
			}
		});
	}
	
	public static void logoutSuccess() {
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("channel", String.valueOf(SDKImplCommon.JSON_VALUE_CHANNEL_TYPE_UC));
			cppLogoutCallBack(jobj.toString());
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}
	}

}
