/*
 * Checks a six-character confirmation code against the stored registration code and, on a match,
 * records it and opens security_code_registration. When launched with extras, the code field is
 * filled from the Message extra and the phone vibrates once. The Resend button goes back to
 * Registration instead.
 */
package com.telvatia.zara;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class verifycode extends Activity {
    public static final String PREFERENCES_NAME="Reg_Info";
    private BroadcastReceiver receiver;
    SharedPreferences settings;
    int dot=200;
    int dash=500;
    int short_gap=200;
    int medium_gap=500;
    int long_gap=1000;
    /**
     * In vibrate(pattern, -1) the first entry is the start delay and the rest alternate on and off
     * times: three 200 ms pulses, three 500 ms pulses, then three 200 ms pulses.
     */
    long[] pattern ={0,dot,short_gap,dot,short_gap,dot,medium_gap, dash,short_gap,dash,short_gap,dash,medium_gap,dot,short_gap,dot,short_gap,dot,long_gap};
    String RegCode;
    String Code;
    String Customer_Name;
    String VerCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifycode);
        final EditText edCode=findViewById(R.id.edConfirmCode);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String	Message= extras.getString("Message");
            edCode.setText(Message);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // A repeat index of -1 plays the pattern once.
            v.vibrate(pattern, -1);
        }

        settings = getSharedPreferences(PREFERENCES_NAME,MODE_PRIVATE);
        RegCode= settings.getString("Reg_Code", null);

        Code=edCode.getText().toString();

        //------------------------Ok Button Click Event----------------//
        Button butOk=findViewById(R.id.butOK);
        butOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on each click, since the read in onCreate only captures the initial
                // or prefilled text.
                Code=edCode.getText().toString();
                if (Code==null|Code=="") return;
                if (Code.length()!=6) {
                    return;
                }

                // Same rule as in splash: characters 4–5 of the entered code must start the stored
                // registration code, e.g. "123456" passes for RegCode "56ABCD".
                if (RegCode.startsWith(Code.substring(4,6))) {

                    SharedPreferences.Editor editor=settings.edit();
                    editor.putString("Ver_Code", Code);
                    editor.putString("Reg_Phone",Code.substring(0,1));
                    // "0000" marks the security code as unset, so splash sends this user to
                    // security_code_registration on the next launch.
                    editor.putString("Security", "0000");
                    editor.commit();

                    Intent SecurityInt=new Intent(v.getContext(),security_code_registration.class);
                    startActivity(SecurityInt);
                    return;
                }else{
                    Toast.makeText(v.getContext(), "You are Confirm Code is Wrong", Toast.LENGTH_LONG).show();
                    return;
                }

            }
        });

        //------------------------Re-Send Button Click Event----------------//
        Button butResend=findViewById(R.id.butResend);
        butResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  RegInt =new Intent(v.getContext(),Registration.class);
                // Brings an existing Registration instance forward instead of creating a new one.
                RegInt.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(RegInt);
            }
        });

    }

}
