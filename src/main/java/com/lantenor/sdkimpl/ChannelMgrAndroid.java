/*
 * Initializes the UC game SDK for the game's activity and wraps its floating button, user center
 * and exit flow for native code. The shared static CURRENT_ACTIVITY is set by initWithActivity and
 * used by every method here and by the login and pay managers, so initWithActivity must be the
 * first call. Init parameters come from native code as JSON. The SDK's init result goes back to
 * native code through cppInitCallBack on the Cocos2d-x GL thread. A logout listener registered
 * during init forwards SDK logouts to ChannelLoginMgrAndroid.logoutSuccess.
 */
package com.lantenor.sdkimpl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ChannelMgrAndroid {
	public static native void cppInitCallBack(String jsonStr);
	public static native String cppInitParameters(String jsonStr);
	public static native void cppExitCallBack(String jsonStr);
	
	private static final String TAG = "ChannelMgrAndroid - UC";
	
	/**
	 * Stays null until initWithActivity runs; every method dereferences it without a check.
	 */
	public static Activity CURRENT_ACTIVITY = null;
	
	public static void initWithActivity(Activity activity) {
		CURRENT_ACTIVITY = activity;
		
		initUC();
	}
	
	/**
	 * initUC posts its own Runnable to the UI thread, so from here the SDK setup runs one UI loop
	 * turn later, and cppInitParameters is called on the UI thread.
	 */
	public static void init() {
		CURRENT_ACTIVITY.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				initUC();
			}

		});
	}
	
	private static void initUC() {
		// This native call runs on the calling thread before the UI post. The JSON must hold
		// integer cpId and gameId. If either is missing, getInt throws, the catch below only logs
		// it, and native code never gets an init callback.
		final String initParaJsonStr = cppInitParameters("");
		
		CURRENT_ACTIVITY.runOnUiThread(new Runnable() {

			public void run() {
				try {
					JSONObject initJson = new JSONObject(initParaJsonStr);
					GameParamInfo gpi = new GameParamInfo();
					gpi.setCpId(initJson.getInt("cpId")); // 游戏在UC开放平台生成的CPID 
					gpi.setGameId(initJson.getInt("gameId")); // 游戏在UC开放平台创建的游戏ID 
					gpi.setServerId(0);
									
					// Only status 0 is forwarded as a logout; every other status is ignored.
					final UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
						public void callback(int statuscode, String data) {
							switch (statuscode) {
							case 0:
								ChannelLoginMgrAndroid.logoutSuccess();
								break;
							default:
								break;
							}
						}
					};
					
					UCGameSDK.defaultSDK().initSDK(
							ChannelMgrAndroid.CURRENT_ACTIVITY, // 需要Activity.
							UCLogLevel.DEBUG, // 初始化SDK时打印运行日志的等级，UCLogLevel.DEBUG为打印所有级别
							false, // 是否使用SDK自带的Loading条
							gpi, // 通过GameParamInfo对象设置游戏参数
							new UCCallbackListener<String>() { // 设置SDK初始化回调接口，msg为初始化结果状态
								public void callback(int code, String msg) {
									System.out.println("msg:" + msg);
									// Code 0 creates the floating button and reports the channel
									// name. Code -100 reports the literal "ERROR". Any other code
									// sends nothing to native code.
									switch (code) {
									case 0:
										createFloatButton();
										  //游戏线程中调用,c++代码接收
									    Log.d(TAG, "=== runOnGL start ===");    
									    try {    
									        // Reflection reaches Cocos2dxActivity.runOnGLThread so
									        // that the native callback runs on the game's GL
									        // thread rather than on the thread this callback runs
									        // on. If the class cannot be loaded or the activity is
									        // not a Cocos2dxActivity, nothing is sent and only a
									        // log line is written.
									        Class<?> cla = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");    
									        Log.d(TAG, "=== runOnGL ===" + cla.getName());    
									        if (cla.isInstance(CURRENT_ACTIVITY)) {  
									        	Log.d(TAG, "=== runOnGL === cla.isInstance(CURRENT_ACTIVITY) ");   
									            Method m = cla.getMethod("runOnGLThread", Runnable.class); 
									            m.invoke(CURRENT_ACTIVITY, new Runnable() {
									               public void run() {
									            	   // The payload is the entry of
									            	   // JSON_VALUE_CHANNEL_TYPE_NAME indexed by the UC
									            	   // channel constant, not a JSON object.
									            	   ChannelMgrAndroid.cppInitCallBack(SDKImplCommon.JSON_VALUE_CHANNEL_TYPE_NAME[SDKImplCommon.JSON_VALUE_CHANNEL_TYPE_UC]);
									               }
									            });    
									        }    
									    } catch (Exception ex) {
									    	Log.d(TAG, "=== runOnGL ===" + ex.getMessage());   
									    }    
									    Log.d(TAG, "=== runOnGL end ===");
										break;
									case -100:
										  //游戏线程中调用,c++代码接收
									    try {    
									        Class<?> cla = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");    
									        Log.d(TAG, "=== runOnGL ===" + cla.getName());    
									        if (cla.isInstance(CURRENT_ACTIVITY)) {  
									        	Log.d(TAG, "=== runOnGL === cla.isInstance(CURRENT_ACTIVITY) ");   
									            Method m = cla.getMethod("runOnGLThread", Runnable.class); 
									            m.invoke(CURRENT_ACTIVITY, new Runnable() {
									               public void run() {
									            	   ChannelMgrAndroid.cppInitCallBack("ERROR");
									               }
									            });    
									        }    
									    } catch (Exception ex) {
									    	Log.d(TAG, "=== runOnGL ===" + ex.getMessage());   
									    }    
										break;
									default:
										break;
									}
								}
							});
					
					// These settings are applied right after initSDK returns, not inside its
					// callback, so they do not wait for the init result.
					UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
					// Any orientation other than portrait, including undefined, maps to LANDSCAPE.
					if (ChannelMgrAndroid.CURRENT_ACTIVITY.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						UCGameSDK.defaultSDK().setOrientation(
								UCOrientation.PORTRAIT);
					} else {
						UCGameSDK.defaultSDK().setOrientation(
								UCOrientation.LANDSCAPE);
					}
					UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);
					
				} catch (Exception e) {
					Log.d(TAG, e.getMessage());
				}
			}
		});
	}
	
	public static void createFloatButton() {
		createFloatButtonUC();
	}
	
	private static void createFloatButtonUC() {
		CURRENT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.d(TAG, "uc createFloatButton........");
					// The listener is empty, so floating button events are ignored.
					UCGameSDK.defaultSDK().createFloatButton(CURRENT_ACTIVITY, new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String data) {
						}
					});
				} catch (Exception e) {
					Log.d(TAG, e.getMessage());
				}
			}
		});
	}
	
	public static void showUserCenter() {
		showUserCenterUC();
	}
	
	/**
	 * Unlike the other wrappers, this calls the SDK directly on the caller's thread instead of
	 * posting to the UI thread.
	 */
	private static void showUserCenterUC(){
		try {
			UCGameSDK.defaultSDK().enterUserCenter(CURRENT_ACTIVITY, new UCCallbackListener<String>() {
				public void callback(int statuscode, String data) {
				}
			});
		} catch (UCCallbackListenerNullException e1) {
			Log.d(TAG, e1.getMessage());
		}	    
	}
	
	public static void showFloatButton() {
		showFloatButtonUC();
	}
	
	private static void showFloatButtonUC() {
		CURRENT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Log.d(TAG, "uc showFloatButton........");
					// The final true shows the button; hideFloatButtonUC passes the same 100 and
					// 50 with false.
					UCGameSDK.defaultSDK().showFloatButton(CURRENT_ACTIVITY,
							100, 50, true);
				} catch (Exception e) {
					Log.d(TAG, e.getMessage());
				}

			}
		});
	}
	
	public static void hideFloatButton() {
		hideFloatButtonUC();
	}
	
	private static void hideFloatButtonUC() {
		CURRENT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				 try {
					  Log.d(TAG, "uc hideFloatButton........");
					  // Hides the button by calling showFloatButton with visibility false.
					  UCGameSDK.defaultSDK().showFloatButton(CURRENT_ACTIVITY, 100, 50, false);
		         } catch (Exception e) {
		        	 Log.d(TAG, e.getMessage());
		         }  
			}
		});
	}
	
	/**
	 * These lifecycle hooks do nothing for this channel.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	public static void onResume() {
	}
	
	public static void onPause() {
	}
	
	public static void onStop() {
	}
	
	public static void onDestroy() {
		CURRENT_ACTIVITY.runOnUiThread(new Runnable() {

			public void run() {
				destroyUC();
			}

		});
	}
	
	/**
	 * Opens the SDK's exit flow. Status -703 only logs. Status -702 destroys the floating button
	 * and then calls cppExitCallBack with an empty string. Other statuses are ignored.
	 */
	private static void destroyUC() {
		UCGameSDK.defaultSDK().exitSDK(
				CURRENT_ACTIVITY,
				new UCCallbackListener<String>() {

					@Override
					public void callback(int statuscode, String data) {
						if (-703 == statuscode) {
							Log.d(TAG, "继续游戏");
						} else if (-702 == statuscode) {
							Log.d(TAG, "退出游戏");
							UCGameSDK.defaultSDK().destoryFloatButton(CURRENT_ACTIVITY);
							cppExitCallBack("");
						}
					}
				});
	}
}
