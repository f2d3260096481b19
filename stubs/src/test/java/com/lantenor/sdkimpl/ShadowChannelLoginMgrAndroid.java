// Stand-in for the game's native side: ChannelLoginMgrAndroid's native methods (see NativeSide).
package com.lantenor.sdkimpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChannelLoginMgrAndroid.class)
public class ShadowChannelLoginMgrAndroid {
	@Implementation
	protected static void cppLoginCallBack(String jsonStr) {
		NativeSide.receive("cppLoginCallBack", jsonStr);
	}

	@Implementation
	protected static void cppLogoutCallBack(String jsonStr) {
		NativeSide.receive("cppLogoutCallBack", jsonStr);
	}
}
