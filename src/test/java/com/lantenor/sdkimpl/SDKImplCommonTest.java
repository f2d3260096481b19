/*
 * Tests SDKImplCommon's meta-data and number lookups and the JSON parsing of SDKImplRoleCommon and
 * SDKImplPayCommon. The parse tests show that fields are assigned in order as their keys are read.
 * A missing key therefore throws JSONException after the earlier fields are already set, and a
 * reused object keeps values from an earlier parse for any field not reached.
 */
package com.lantenor.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Meta-data and number lookups, and the parse rules that pay and zone report rest on. */
@RunWith(RobolectricTestRunner.class)
public class SDKImplCommonTest {

	@Test
	public void metaDataValuesOrNullAndDefault() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		Bundle metaData = new Bundle();
		metaData.putInt("UC_NUMBER", 123);
		metaData.putString("UC_TEXT", "abc");
		// Meta-data is planted on Robolectric's package info, where the lookup through the
		// activity finds it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;

		// An int entry comes back as its text, and a missing key as null.
		assertEquals("123", SDKImplCommon.getMetaStringValue(activity, "UC_NUMBER"));
		assertEquals("abc", SDKImplCommon.getMetaStringValue(activity, "UC_TEXT"));
		assertNull(SDKImplCommon.getMetaStringValue(activity, "UC_MISSING"));
		assertEquals(123, SDKImplCommon.getMetaIntValue(activity, "UC_NUMBER", 7));
		// A text entry is not read as an int, so the default 7 is returned, as for a missing key.
		assertEquals(7, SDKImplCommon.getMetaIntValue(activity, "UC_TEXT", 7));
		assertEquals(7, SDKImplCommon.getMetaIntValue(activity, "UC_MISSING", 7));
	}

	@Test
	public void intValueOrDefault() {
		assertEquals(12, SDKImplCommon.getIntValue("12", 0));
		assertEquals(-1, SDKImplCommon.getIntValue("abc", -1));
	}

	@Test
	public void playerInfoAsTextParsesAndStopsAtMissingKey() {
		SDKImplRoleCommon role = new SDKImplRoleCommon();
		// A player_info given as a string holding JSON is parsed too. The four server and zone
		// fields are set before the missing role id key throws, and role id still reads as empty.
		assertThrows(JSONException.class, () -> role.parseFromJson("{\"player_info\":\"{\\\"player_info_server_id\\\":\\\"1\\\",\\\"player_info_server_name\\\":\\\"S1\\\","
				+ "\\\"player_info_zone_id\\\":\\\"12\\\",\\\"player_info_zone_name\\\":\\\"Zone 12\\\"}\"}"));
		assertEquals("1", role.getServerID());
		assertEquals("S1", role.getServerName());
		assertEquals("12", role.getZoneID());
		assertEquals("Zone 12", role.getZoneName());
		assertEquals("", role.getRoleID());

		// A second parse on the same object overwrites only server id before throwing, so server
		// name keeps S1 from the first parse.
		assertThrows(JSONException.class, () -> role.parseFromJson("{\"player_info\":{\"player_info_server_id\":\"2\"}}"));
		assertEquals("2", role.getServerID());
		assertEquals("S1", role.getServerName());
	}

	@Test
	public void payInfoAsTextParsesAndStopsAtMissingKey() {
		SDKImplPayCommon pay = new SDKImplPayCommon();
		// Pay info follows the same rule: order id and amount are set before the missing virtual
		// amount key throws.
		assertThrows(JSONException.class, () -> pay.parseFromJson("{\"pay_info\":\"{\\\"pay_info_order_id\\\":\\\"o-1\\\",\\\"pay_info_currency_amount\\\":\\\"6\\\"}\"}"));
		assertEquals("o-1", pay.getOrderID());
		assertEquals("6", pay.getCurrencyAmount());
		assertEquals("", pay.getVirtualCurrencyAmount());

		assertThrows(JSONException.class, () -> pay.parseFromJson("{\"pay_info\":{\"pay_info_order_id\":\"o-2\"}}"));
		assertEquals("o-2", pay.getOrderID());
		assertEquals("6", pay.getCurrencyAmount());
	}
}
