// Stand-in for the game's native side: ChannelPayMgrAndroid's native method (see NativeSide).
package com.lantenor.sdkimpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChannelPayMgrAndroid.class)
public class ShadowChannelPayMgrAndroid {
	@Implementation
	protected static void cppPayCallBack(String jsonStr) {
		NativeSide.receive("cppPayCallBack", jsonStr);
	}
}
