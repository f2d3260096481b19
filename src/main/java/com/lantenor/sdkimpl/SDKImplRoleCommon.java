/*
 * Parses the player_info section of a JSON string into twelve string fields describing server,
 * zone, role and union, exposed through getters. The pattern is the same as the pay parser:
 * construct, call parseFromJson, then read. Every field starts as an empty string, so an unparsed
 * or partly parsed instance still yields non-null values.
 */
package com.lantenor.sdkimpl;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKImplRoleCommon {
    private static final String TAG = "SDKImplCommon - SDKImplRoleCommon";

    private String serverID = "";
    private String serverName = "";
    private String zoneID = "";
    private String zoneName = "";
    private String roleID = "";
    private String roleName = "";
    private String roleLevel = "";
    private String roleVip = "";
    private String roleBalance = "";
    private String unionID = "";
    private String unionName = "";
    private String extra = "";

    public SDKImplRoleCommon() {

    }

    /**
     * A parse failure is logged and thrown on to the caller. Assignment stops at the first missing key,
     * which leaves earlier fields updated and later fields unchanged, so a partial parse produces
     * mixed old and new values.
     */
    public void parseFromJson(String jsonStr) throws JSONException {
        try {
            JSONObject jobj = new JSONObject(jsonStr);
            // player_info is taken as text and parsed again, which accepts both a nested object
            // and a string holding JSON.
            String tempStr = jobj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO);
            JSONObject playerObj = new JSONObject(tempStr);

            // Every key is mandatory. Values are kept as text even when numeric, so a role level
            // sent as 30 is stored as "30" and callers must convert it themselves, for instance
            // with SDKImplCommon.getIntValue.
            serverID = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_SERVER_ID);
            serverName = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_SERVER_NAME);
            zoneID = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_ZONE_ID);
            zoneName = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_ZONE_NAME);
            roleID = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_ROLE_ID);
            roleName = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_ROLE_NAME);
            roleLevel = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_ROLE_LEVEL);
            roleVip = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_ROLE_VIP);
            roleBalance = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_ROLE_BALANCE);
            unionID = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_UNION_ID);
            unionName = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_UNION_NAME);
            extra = playerObj.getString(SDKImplCommon.JSON_NAME_PLAYER_INFO_EXTRA);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            // The exception is logged under this class's tag and then rethrown unchanged, so
            // callers decide how to handle bad player data.
            throw e;
        }
    }

    /**
     * Getters only read fields and never trigger parsing; values reflect the most recent call to
     * parseFromJson.
     */
    public String getServerID() {
        return serverID;
    }
    
    public String getServerName() {
        return serverName;
    }
    
    public String getZoneID() {
        return zoneID;
    }
    
    public String getZoneName() {
        return zoneName;
    }
    
    public String getRoleID() {
        return roleID;
    }
    
    public String getRoleName() {
        return roleName;
    }
    
    public String getRoleLevel() {
        return roleLevel;
    }
    
    public String getRoleVip() {
        return roleVip;
    }
    
    public String getRoleBalance() {
        return roleBalance;
    }
    
    public String getUnionID() {
        return unionID;
    }
    
    public String getUnionName() {
        return unionName;
    }
    
    public String getExtra() {
        return extra;
    }

}
