// Stand-in for the game's native side (its C++ and Lua code, not rebuilt here). The three shadows
// beside it implement the bridge classes' native methods with it: cppInitParameters answers the init
// JSON that the run set, and each cpp...CallBack is kept, in order of arrival, and logged.
package com.lantenor.sdkimpl;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NativeSide {
	/** What cppInitParameters answers: {"cpId":…,"gameId":…}, set by the run. */
	public static String initParameters = "";
	/** Each callback as "name(payload)", in order of arrival. */
	public static final List<String> received = new ArrayList<String>();

	/** Shadows registered in robolectric.properties are not reset by Robolectric: the run does it. */
	public static void reset(String initParameters) {
		NativeSide.initParameters = initParameters;
		received.clear();
	}

	static void receive(String name, String payload) {
		Log.i("NativeSide", name + "(" + payload + ")");
		received.add(name + "(" + payload + ")");
	}
}
