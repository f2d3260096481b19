/*
 * Runs the game in the engine's activity and forwards creation, activity results, resume, pause,
 * stop and destroy to the UC channel bridge, each after the superclass's own step. Creation also
 * joins the device helper to this activity, ahead of the channel bridge, whose init then runs as
 * part of onCreate.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.lantenor.sdkimpl.ChannelMgrAndroid;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidHelper.initWithActivity(this);
		ChannelMgrAndroid.initWithActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ChannelMgrAndroid.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChannelMgrAndroid.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ChannelMgrAndroid.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ChannelMgrAndroid.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ChannelMgrAndroid.onDestroy();
	}
}
