package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.lantenor.leglory.uc.R;
import com.lantenor.sdkimpl.NativeSide;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.uc.gamesdk.UCGameSDK;

/**
 * The app's start, as Android does it: SplashScreen from its launcher intent, 2 s on the main
 * looper, then the activity that it started. The log goes to the console, so the UC init and "UC"
 * reaching the native side show. README: mvn -B -ntp test -Dtest=LaunchTest
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashShowsThenStartsGame() throws Exception {
		ShadowLog.stream = System.out;
		NativeSide.reset("{\"cpId\":20001,\"gameId\":500001}");
		UCGameSDK.reset();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(R.drawable.icon_logo, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(splash).peekNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals("org.cocos2dx.lua.AppActivity", started.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		assertFalse(NativeSide.received.contains("cppInitCallBack(UC)"));
		Class<? extends Activity> game = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		Robolectric.buildActivity(game, started).setup();
		assertEquals(Arrays.asList("cppInitCallBack(UC)"), NativeSide.received);
	}
}
