/*
 * Tests the UC channel bridge end to end by starting AppActivity under Robolectric, so the real
 * onCreate path runs the channel init, and then calling the bridge's static init, login, logout,
 * zone, pay and float button methods. The native side and the UC SDK are both replaced. NativeSide
 * records each cpp...CallBack as "name(payload)" and answers the init JSON given to start. The
 * UCGameSDK singleton keeps what the bridge passed in so assertions can read it. Both are static
 * state, so every test begins with start, which resets them, and tests that check only later calls
 * clear NativeSide.received first.
 */
package com.lantenor.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The UC channel bridge, through AppActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
	/**
	 * Both ids are non-zero, which the stub SDK's initSDK requires before it answers success.
	 */
	private static final String INIT = "{\"cpId\":20001,\"gameId\":500001}";
	/**
	 * Player block shared by the zone and pay tests. Role level is a JSON number and zone id a
	 * string here, yet the assertions below read roleLevel as "30" and zoneId as the integer 12,
	 * so the bridge converts each the other way.
	 */
	private static final String PLAYER = "\"player_info\":{\"player_info_server_id\":\"1\",\"player_info_server_name\":\"S1\","
			+ "\"player_info_zone_id\":\"12\",\"player_info_zone_name\":\"Zone 12\",\"player_info_role_id\":\"r7\","
			+ "\"player_info_role_name\":\"Hero\",\"player_info_role_level\":30,\"player_info_role_vip\":\"0\","
			+ "\"player_info_role_balance\":\"0\",\"player_info_union_id\":\"\",\"player_info_union_name\":\"\",\"player_info_extra\":\"\"}";

	/**
	 * The amount goes in as a string, so a test can pass one that parses ("6") or one that does
	 * not ("six").
	 */
	private static String payJson(String amount) {
		return "{" + PLAYER + ",\"pay_info\":{\"pay_info_order_id\":\"o-1\",\"pay_info_currency_amount\":\"" + amount + "\","
				+ "\"pay_info_virtual_currency_amount\":\"60\",\"pay_info_product_id\":\"p1\",\"pay_info_title\":\"Gems\","
				+ "\"pay_info_app_key\":\"\",\"pay_info_callback_url\":\"\",\"pay_info_ext_order_id\":\"\",\"pay_info_ext_signature\":\"\"}}";
	}

	/**
	 * Both statics are reset before setup because setup runs onCreate, which starts the channel
	 * init that reads NativeSide.initParameters and calls the current SDK instance.
	 */
	private static ActivityController<AppActivity> start(String initParameters) {
		NativeSide.reset(initParameters);
		UCGameSDK.reset();
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static UCGameSDK sdk() {
		return UCGameSDK.defaultSDK();
	}

	@Test
	public void gameStartInitsUcAndTellsNativeSide() {
		start(INIT);
		assertEquals(20001, sdk().getGameParamInfo().getCpId());
		assertEquals(500001, sdk().getGameParamInfo().getGameId());
		// A successful init also creates the float button and reports the channel name UC to the
		// native side.
		assertTrue(sdk().isFloatButtonCreated());
		assertEquals(Arrays.asList("cppInitCallBack(UC)"), NativeSide.received);
		assertEquals(UCLoginFaceType.USE_WIDGET, sdk().getLoginUISwitch());
		assertEquals(UCOrientation.PORTRAIT, sdk().getOrientation());
		assertNotNull(sdk().getLogoutNotifyListener());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeConfigurationSetsLandscape() {
		// The land qualifier gives a landscape configuration, which the bridge passes to the SDK
		// instead of portrait.
		start(INIT);
		assertEquals(UCOrientation.LANDSCAPE, sdk().getOrientation());
	}

	@Test
	public void rejectedInitSendsErrorAndLeavesNoSession() {
		// A cpId of 0 makes the stub's initSDK answer -100, which the bridge reports as ERROR
		// without creating the float button.
		start("{\"cpId\":0,\"gameId\":500001}");
		assertEquals(Arrays.asList("cppInitCallBack(ERROR)"), NativeSide.received);
		assertFalse(sdk().isFloatButtonCreated());

		NativeSide.received.clear();
		// Login on the uninitialised SDK gets -10 and sends nothing, while pay also gets -10 but
		// still sends the pay callback, with an empty payload.
		ChannelLoginMgrAndroid.login();
		assertEquals(Collections.emptyList(), NativeSide.received);
		ChannelPayMgrAndroid.pay(payJson("6"));
		assertEquals(Arrays.asList("cppPayCallBack()"), NativeSide.received);
	}

	@Test
	public void initParametersThatAreNoJsonSendNothing() {
		// Text that is not JSON stops the bridge before initSDK, so no params are set and no
		// callback is sent.
		start("no json");
		assertNull(sdk().getGameParamInfo());
		assertEquals(Collections.emptyList(), NativeSide.received);
	}

	@Test
	public void reInitRunsTheSameInitAgain() {
		start(INIT);
		NativeSide.received.clear();
		ChannelMgrAndroid.init();
		assertEquals(Arrays.asList("cppInitCallBack(UC)"), NativeSide.received);
	}

	@Test
	public void floatButtonIsCreatedShownAndHidden() {
		start(INIT);
		// Resetting the SDK after start drops the button that init created, so only the
		// createFloatButton call below can set it.
		UCGameSDK.reset();
		ChannelMgrAndroid.createFloatButton();
		assertTrue(sdk().isFloatButtonCreated());
		ChannelMgrAndroid.showFloatButton();
		assertTrue(sdk().isFloatButtonVisible());
		assertEquals(100, sdk().getFloatButtonX());
		assertEquals(50, sdk().getFloatButtonY());
		ChannelMgrAndroid.hideFloatButton();
		assertFalse(sdk().isFloatButtonVisible());
	}

	@Test
	public void userCentreOpensWithTheActivity() {
		AppActivity activity = start(INIT).get();
		ChannelMgrAndroid.showUserCenter();
		assertSame(activity, sdk().getUserCenterActivity());
	}

	@Test
	public void loginSendsChannelAndSid() {
		start(INIT);
		NativeSide.received.clear();
		ChannelLoginMgrAndroid.login();
		// The channel goes out as the string "4". The token is the random sid the stub made at
		// login, so it is read back rather than fixed.
		assertEquals(Arrays.asList("cppLoginCallBack({\"channel\":\"4\",\"token\":\"" + sdk().getSid() + "\"})"),
				NativeSide.received);
	}

	@Test
	public void zoneIsReportedWithRole() throws Exception {
		start(INIT);
		ChannelLoginMgrAndroid.notifyZone("{" + PLAYER + "}");
		assertEquals("Zone 12", sdk().getZoneName());
		assertEquals("r7", sdk().getRoleId());
		assertEquals("Hero", sdk().getRoleName());
		assertEquals("loginGameRole", sdk().getExtendDataType());
		JSONObject data = sdk().getExtendData();
		assertEquals("r7", data.getString("roleId"));
		assertEquals("Hero", data.getString("roleName"));
		assertEquals("30", data.getString("roleLevel"));
		assertEquals(12, data.get("zoneId"));
		assertEquals("Zone 12", data.getString("zoneName"));
	}

	@Test
	public void logoutSendsChannelOnlyWhileLoggedIn() {
		start(INIT);
		ChannelLoginMgrAndroid.login();
		NativeSide.received.clear();
		ChannelLoginMgrAndroid.logout();
		assertEquals(Arrays.asList("cppLogoutCallBack({\"channel\":\"4\"})"), NativeSide.received);
		// The second logout finds no sid, so the stub answers -11 and the bridge sends nothing
		// more.
		ChannelLoginMgrAndroid.logout();
		assertEquals(1, NativeSide.received.size());
	}

	@Test
	public void paidOrderReportsSuccess() {
		start(INIT);
		NativeSide.received.clear();
		assertTrue(ChannelPayMgrAndroid.isIAPAvailable());
		// Without this the stub answers -500, unpaid, for every order.
		sdk().setPlayerPays(true);
		ChannelPayMgrAndroid.pay(payJson("6"));
		PaymentInfo payment = sdk().getPayment();
		assertEquals("o-1", payment.getCustomInfo());
		assertEquals("r7", payment.getRoleId());
		assertEquals("Hero", payment.getRoleName());
		assertEquals("30", payment.getGrade());
		// The amount "6" is parsed to the int 6, and status 0 in the callback marks the paid
		// order.
		assertEquals(6, payment.getAmount());
		assertEquals(Arrays.asList("cppPayCallBack({\"pay_callback_status\":0})"), NativeSide.received);
	}

	@Test
	public void unpaidOrderReportsEmpty() {
		start(INIT);
		NativeSide.received.clear();
		// "six" does not parse, so the amount falls back to 0, and the unpaid answer -500 gives an
		// empty pay callback.
		ChannelPayMgrAndroid.pay(payJson("six"));
		assertEquals(0, sdk().getPayment().getAmount());
		assertEquals(Arrays.asList("cppPayCallBack()"), NativeSide.received);
	}

	@Test
	public void quitInExitDialogDestroysFloatButton() {
		ActivityController<AppActivity> game = start(INIT);
		NativeSide.received.clear();
		// -702 is the stub's quit choice. Going to destroy opens the exit dialog, and quitting
		// there destroys the float button and sends the exit callback.
		sdk().setExitChoice(-702);
		game.pause().stop().destroy();
		assertFalse(sdk().isFloatButtonCreated());
		assertEquals(Arrays.asList("cppExitCallBack()"), NativeSide.received);
	}

	@Test
	public void lifecycleThenGoOnPlayingInExitDialogSendNothing() {
		ActivityController<AppActivity> game = start(INIT);
		NativeSide.received.clear();
		// With the stub's default choice -703, the full lifecycle keeps the button and sends
		// nothing.
		game.pause().resume().pause().stop().destroy();
		assertTrue(sdk().isFloatButtonCreated());
		assertEquals(Collections.emptyList(), NativeSide.received);
	}
}
