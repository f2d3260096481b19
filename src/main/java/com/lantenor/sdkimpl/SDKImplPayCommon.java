/*
 * Parses the pay_info section of a JSON string into nine string fields exposed through getters. A
 * caller creates an instance, calls parseFromJson, then reads the values. Until a parse assigns
 * them, the getters return empty strings.
 */
package com.lantenor.sdkimpl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKImplPayCommon {
    private static final String TAG = "SDKImplCommon - SDKImplPayCommon";

    private String orderID = "";
    private String currencyAmount = "";
    private String virtualCurrencyAmount = "";
    private String productID = "";
    private String title = "";
    private String appKey = "";
    private String callbackUrl = "";
    private String extOrderID = "";
    private String extSignature = "";

    public SDKImplPayCommon() {

    }

    /**
     * A parse failure is logged and thrown on to the caller. Fields are assigned in order, so a
     * missing key stops parsing midway. Earlier fields keep the new values and later ones keep
     * their previous values.
     */
    public void parseFromJson(String jsonStr) throws JSONException {
        try {
            JSONObject jobj = new JSONObject(jsonStr);
            // getString returns a nested object as its JSON text, so pay_info may be an embedded
            // object or a string containing JSON; both are re-parsed the same way on the next
            // line.
            String tempStr = jobj.getString(SDKImplCommon.JSON_NAME_PAY_INFO);
            JSONObject payObj = new JSONObject(tempStr);
            // getString coerces non-string values to text, so an amount sent as 6 or as "6" is
            // stored as "6".
            orderID = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_ORDER_ID);
            currencyAmount = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_CURRENCY_AMOUNT);
            virtualCurrencyAmount = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_VIRTUAL_CURRENCY_AMOUNT);
            productID = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_PRODUCT_ID);
            title = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_TITLE);
            appKey = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_APP_KEY);
            callbackUrl = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_CALLBACK_URL);
            extOrderID = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_EXT_ORDER_ID);
            extSignature = payObj.getString(SDKImplCommon.JSON_NAME_PAY_INFO_EXT_SIGNATURE);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            // The original exception is rethrown after logging. Java's precise rethrow lets this
            // Exception catch satisfy the JSONException throws clause, and runtime exceptions pass
            // through as well.
            throw e;
        }
    }

    /**
     * Each getter returns what the last parse assigned, or an empty string if parsing never
     * reached that field.
     */
    public String getOrderID() {
        return orderID;
    }

    public String getCurrencyAmount() {
        return currencyAmount;
    }

    public String getVirtualCurrencyAmount() {
        return virtualCurrencyAmount;
    }

    public String getProductID() {
        return productID;
    }

    public String getTitle() {
        return title;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
    
    public String getExtOrderID() {
        return extOrderID;
    }
    
    public String getExtSignature() {
        return extSignature;
    }
}
