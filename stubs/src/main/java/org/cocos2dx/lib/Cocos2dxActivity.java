// Stand-in for the Cocos2d-x engine's activity (the engine and its renderer are not rebuilt here).
// There is no GL thread: runOnGLThread runs the runnable at once, on the caller's thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
