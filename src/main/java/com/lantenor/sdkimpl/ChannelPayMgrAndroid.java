/*
 * Forwards purchase requests from native code to the UC game SDK payment flow and reports the
 * outcome through cppPayCallBack. The same JSON string is parsed twice, once as a role and once as
 * a payment, and the values fill a PaymentInfo. The payment runs on the UI thread of
 * ChannelMgrAndroid.CURRENT_ACTIVITY.
 */
package com.lantenor.sdkimpl;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class ChannelPayMgrAndroid {
	
	private static final String TAG = "ChannelPayMgrAndroid - UC";
	
	public static native void cppPayCallBack(String jsonStr);
	
	public static boolean isIAPAvailable() {
		// Always reports in-app purchase as available.
		return true;
	}

	public static void pay(final String jsonStr) {
		ChannelMgrAndroid.CURRENT_ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				payUC(jsonStr);
			}

		});
	}
	
	private static void payUC(String jsonStr) {
		try {
			SDKImplRoleCommon role = new SDKImplRoleCommon();
			role.parseFromJson(jsonStr);
			SDKImplPayCommon pay = new SDKImplPayCommon();
			pay.parseFromJson(jsonStr);
			
			// The currency amount is converted with getIntValue, with 0 as the second argument,
			// and passed to setAmount.
			int amount = SDKImplCommon.getIntValue(pay.getCurrencyAmount(), 0);
			// 创建支付对象     
			PaymentInfo pInfo = new PaymentInfo();     
			// 是否可以连续支付     
			pInfo.setAllowContinuousPay(true);     
			// The game's order ID is carried in the SDK's custom info field.
			pInfo.setCustomInfo(pay.getOrderID());     
			pInfo.setRoleId(role.getRoleID());     
			pInfo.setRoleName(role.getRoleName());     
			pInfo.setGrade(role.getRoleLevel());     
			pInfo.setAmount(amount);
			
			UCGameSDK.defaultSDK().pay(ChannelMgrAndroid.CURRENT_ACTIVITY, pInfo,
					new UCCallbackListener<OrderInfo>() {
						@Override
						public void callback(int statuscode, OrderInfo orderInfo) {
							// Statuses -10 and -500 send an empty string. Status 0 with a non-null
							// order sends JSON with the success status. Any other status sends
							// nothing. The checks are separate ifs on different codes, so at most
							// one fires.
							if (statuscode == -10) {
								ChannelPayMgrAndroid.cppPayCallBack("");
							}

							// 支付结果回调
							if (statuscode == 0 && orderInfo != null) {
								// 支付成功，获取订单相关信息
								String orderId = orderInfo.getOrderId();
								double orderAmount = orderInfo.getOrderAmount();
								String payWay = orderInfo.getPayWay();
								String payWayName = orderInfo.getPayWayName();
								JSONObject jobj = new JSONObject();
								try {
									jobj.put("pay_callback_status", SDKImplCommon.JSON_VALUE_PAY_CALLBACK_STATUS_SUCCESS);
								} catch (Exception e) {
									Log.d(TAG, "pay success but json create failed...");
								}
								ChannelPayMgrAndroid.cppPayCallBack(jobj.toString());
							}
							if (statuscode == -500) {
								ChannelPayMgrAndroid.cppPayCallBack("");
							}
						}
					});
		} catch(UCCallbackListenerNullException ue) {
			// An exception while parsing or starting the payment is reported like a failed
			// payment: with an empty string.
			Log.d(TAG, ue.getMessage());
			cppPayCallBack("");
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
			cppPayCallBack("");
		}
	}
}
