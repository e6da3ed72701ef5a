/*
 * Shows a version label for five seconds, then opens one of four screens chosen from the
 * registration values in the Reg_Info preferences. onCreate copies the EnableMyanmar flag into
 * MySystem, initialises CentraDataBaseAdapter and stamps DataVer before deciding. Each branch
 * posts a delayed Runnable on one shared Handler that starts the next activity and finishes this
 * one. An app-indexing client is connected and started in onStart, then ended and disconnected in
 * onStop.
 */
package com.telvatia.zara;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class splash extends Activity {
    /**
     * Delay in milliseconds used by every postDelayed call below.
     */
    private final int SPLASH_DISPLAY_LENGTH = 5000;
    String Customer_Name;
    String RegCode;
    String SecCode;
    String VerCode;
    String DatabaseVerion;
    public static final String PREFERENCES_NAME = "Reg_Info";
    boolean EnableMyanmar;
    private GoogleApiClient client;
    private final Handler handler = new Handler();

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String VersionName = "1.0.1";
        TextView lbl = findViewById(R.id.txtVersion);
        lbl.setText("Version " + VersionName);

        SharedPreferences settings = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
        Customer_Name = settings.getString("Customer_Name", "");
        RegCode = settings.getString("Reg_Code", "");
        VerCode = settings.getString("Ver_Code", "");
        SecCode = settings.getString("Security", "");
        // Read before the stored value is overwritten with "1.0" just below, so it holds what the
        // previous launch left, or null on first run.
        DatabaseVerion = settings.getString("DataVer", null);
        EnableMyanmar = settings.getBoolean("EnableMyanmar", false);
        MySystem.EnableMyanmar = EnableMyanmar;

        CentraDataBaseAdapter.init(this);

        SharedPreferences.Editor editor = settings.edit();
        editor.putString("DataVer", "1.0");
        editor.commit();


        // Keeps substring(4, 6) below from throwing: a missing or short verification code becomes
        // "xxxxxx", whose characters 4–5 are "xx", so a user who has not verified is sent to
        // verifycode.
        if (VerCode == null || VerCode.length() < 6) {
            VerCode = "xxxxxx";
        }

        // Only a 6-character registration code counts as registered; anything else, including the
        // empty default, goes to Registration.
        if (RegCode.length() == 6) {
            // The registration code must begin with the last two characters of the verification
            // code, e.g. VerCode "123456" gives "56", which matches RegCode "56ABCD".
            if (!RegCode.startsWith(VerCode.substring(4, 6))) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Intent VerInt = new Intent(splash.this, verifycode.class);
                        splash.this.startActivity(VerInt);
                        finish();
                    }
                }, SPLASH_DISPLAY_LENGTH);
            } else {
                // verifycode stores "0000" as the security value after a successful check, so this
                // prefix means a real security code has not been set yet.
                if (SecCode.startsWith("0000") && !(SecCode == null | SecCode == "")) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Intent SecchgInt = new Intent(splash.this, security_code_registration.class);
                            splash.this.startActivity(SecchgInt);
                            finish();
                        }
                    }, SPLASH_DISPLAY_LENGTH);
                } else {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            Intent LoginInt = new Intent(splash.this, login.class);
                            splash.this.startActivity(LoginInt);
                            finish();
                        }
                    }, SPLASH_DISPLAY_LENGTH);
                }
            }
        } else {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent RegInt = new Intent(splash.this, Registration.class);
                    splash.this.startActivity(RegInt);
                    finish();
                }
            }, SPLASH_DISPLAY_LENGTH);
        }
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        Action viewAction = Action.newAction("http://schema.org/ViewAction", "splash Page",
                Uri.parse("http://host/path"), Uri.parse("android-app://com.telvatia.zara/http/host/path"));
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction("http://schema.org/ViewAction", "splash Page",
                Uri.parse("http://host/path"), Uri.parse("android-app://com.telvatia.zara/http/host/path"));
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending Runnable, so a splash destroyed within the five
        // seconds starts no other screen.
        handler.removeCallbacksAndMessages(null);
    }
}
