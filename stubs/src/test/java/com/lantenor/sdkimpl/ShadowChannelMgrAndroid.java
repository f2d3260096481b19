// Stand-in for the game's native side: ChannelMgrAndroid's native methods (see NativeSide).
package com.lantenor.sdkimpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChannelMgrAndroid.class)
public class ShadowChannelMgrAndroid {
	@Implementation
	protected static String cppInitParameters(String jsonStr) {
		return NativeSide.initParameters;
	}

	@Implementation
	protected static void cppInitCallBack(String jsonStr) {
		NativeSide.receive("cppInitCallBack", jsonStr);
	}

	@Implementation
	protected static void cppExitCallBack(String jsonStr) {
		NativeSide.receive("cppExitCallBack", jsonStr);
	}
}
