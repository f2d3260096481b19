/*
 * Tests AndroidHelper's static device helpers after AppActivity has started, since its onCreate
 * joins the helper to the activity that the no-argument helpers read from. Each test builds a
 * fresh activity and sets up the Robolectric shadow state it needs, such as Wi-Fi info,
 * connectivity, external storage or files. It then checks the helper's answer for paths, version,
 * device level by screen width, MAC address, network type, the DES round trip, clipboard, folder
 * listing or process exit.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWifiInfo;

/** The AndroidHelper device helpers, with the helper joined as AppActivity joins it. */
@RunWith(RobolectricTestRunner.class)
public class AndroidHelperTest {

	/**
	 * Each test calls this first, so that AndroidHelper has been joined to a live activity through
	 * onCreate.
	 */
	private static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void deviceInfoOnNarrowScreen() {
		AppActivity activity = start();
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("a0:b1:c2:d3:e4:f5");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

		// Under Robolectric the SD card root the helper reports is the activity's files folder.
		assertEquals(activity.getFilesDir().getAbsolutePath(), AndroidHelper.getSdCardRoot());
		assertEquals("1.0", AndroidHelper.getVersion());
		assertEquals(1, AndroidHelper.getVersionCode());
		// The default test screen gives level 0; the wide-screen test below gives 1.
		assertEquals(0, AndroidHelper.getDeviceLevel());
		assertEquals("a0:b1:c2:d3:e4:f5", AndroidHelper.getMacAddress());
	}

	/**
	 * A 900dp-wide mdpi screen raises the level to 1, so the width threshold lies above the
	 * default test width and at or below 900dp.
	 */
	@Test
	@Config(qualifiers = "w900dp-mdpi")
	public void deviceLevelOnWideScreen() {
		start();
		assertEquals(1, AndroidHelper.getDeviceLevel());
	}

	@Test
	public void expansionFilePathOnlyWhenObbFolderExists() {
		start();
		// The obb check needs mounted external storage. Before the package's obb folder exists,
		// the path is the empty string.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals("", AndroidHelper.getExpFilePath());

		File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.lantenor.leglory.uc");
		assertTrue(obb.mkdirs());
		// Once the folder exists, the path is main.<version code>.<package>.obb inside it, giving
		// main.1.com.lantenor.leglory.uc.obb for version code 1.
		assertEquals(obb + File.separator + "main.1.com.lantenor.leglory.uc.obb", AndroidHelper.getExpFilePath());
	}

	@Test
	public void networkStateFromConnectivityService() {
		AppActivity activity = start();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		// Wi-Fi is active and connected while mobile is disconnected, so connected and Wi-Fi are
		// true and mobile is false.
		shadowOf(connectivity).setActiveNetworkInfo(wifi);
		assertTrue(AndroidHelper.isConnectedNework());
		assertTrue(AndroidHelper.isWifi());
		assertFalse(AndroidHelper.isGprsOr3G());

		// With no active network, the Context overload reports not connected, and a null Context
		// gives false rather than an exception.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(AndroidHelper.isConnectedNework(activity));
		assertFalse(AndroidHelper.isConnectedNework(null));
	}

	@Test
	public void decryptUndoesEncrypt() throws Exception {
		byte[] plain = "player=7;gems=60".getBytes(StandardCharsets.UTF_8);
		byte[] secret = AndroidHelper.encryptDES(plain);
		// DES works in 8-byte blocks. The 16 plain bytes come out as 24, so a whole extra block is
		// added when the length is already a multiple of 8.
		assertEquals(24, secret.length);
		// The leading bytes must differ from the plain text, so the output is not just the input
		// with padding appended.
		assertFalse(Arrays.equals(plain, Arrays.copyOf(secret, plain.length)));
		assertArrayEquals(plain, AndroidHelper.decryptDES(secret));
	}

	@Test
	public void clipboardHoldsCopiedString() {
		AppActivity activity = start();
		// The helper writes to the clipboard service of the joined activity, which is where the
		// text is read back.
		AndroidHelper.copyStringToPasteboardAfter11("invite-42");
		assertEquals("invite-42", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}

	@Test
	public void fileNamesOfFilesInFolder() throws Exception {
		AppActivity activity = start();
		File folder = new File(activity.getFilesDir(), "res");
		assertTrue(new File(folder, "sub").mkdirs());
		assertTrue(new File(folder, "a.lua").createNewFile());
		assertTrue(new File(folder, "b.png").createNewFile());

		// Only plain files are listed, and the sub folder is left out. Sets are compared because
		// the listing order is not relied on.
		assertEquals(new HashSet<String>(Arrays.asList("a.lua", "b.png")),
				new HashSet<String>(AndroidHelper.getfileNamesInPath(folder.getAbsolutePath())));
		// A path to a file instead of a folder gives an empty list.
		assertEquals(Collections.emptyList(), AndroidHelper.getfileNamesInPath(new File(folder, "a.lua").getAbsolutePath()));
	}

	@Test
	public void exitAppKillsOwnProcess() {
		start();
		// Robolectric records the kill instead of ending the test process.
		AndroidHelper.exitApp();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
