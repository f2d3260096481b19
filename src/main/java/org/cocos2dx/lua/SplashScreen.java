/*
 * Shows a layout looked up by name at runtime, then after two seconds starts AppActivity by class
 * name and finishes itself, so Back does not return to the splash.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getResources().getIdentifier("splashscreen", "layout", getPackageName()));

        new Handler().postDelayed(new Runnable() {
            public void run(){
                // Skips the launch if the splash was closed during the delay.
                if (isFinishing()) {
                    return;
                }
                Intent mainIntent = new Intent();
                mainIntent.setClassName(SplashScreen.this,"org.cocos2dx.lua.AppActivity");
                startActivity(mainIntent);
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
