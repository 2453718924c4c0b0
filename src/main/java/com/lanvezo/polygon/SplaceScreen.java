/*
 * Shows a splash layout for one second while reading the stored username from the "user_pass"
 * preferences, then opens MainActivity and finishes itself so back does not return here.
 */
package com.lanvezo.polygon;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

public class SplaceScreen extends Activity {

    private static int SPLASH_TIME_OUT = 1000;
    String user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splace_screen);

        try {
            SharedPreferences prefs = getSharedPreferences("user_pass",
                    MODE_PRIVATE);
            user = prefs.getString("username", "");
        } catch (Exception ea) {
            // A failed read falls back to the empty string, so the length check in the delayed
            // task never sees null.
            user = "";
            ea.printStackTrace();
        }

        // The Handler is created on the main thread, so the delayed task runs there after
        // SPLASH_TIME_OUT milliseconds.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // Both branches start MainActivity, so the stored username does not change where
                // the app goes.
                if(user.length()>1){
                    Intent i = new Intent(SplaceScreen.this, MainActivity.class);
                    startActivity(i);
                }else{
                    Intent i = new Intent(SplaceScreen.this, MainActivity.class);
                    startActivity(i);
                }
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

}
