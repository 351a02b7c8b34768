/*
 * Shows the login screen and routes the user from it. On creation it reads a "skip" flag from
 * private preferences and goes straight to MainActivity when the flag is "0". Tapping skip writes
 * that flag, so later launches bypass this screen. Tapping register opens RegistgerUser on top of
 * it. This one activity is the click listener for all of its text views.
 */
package ixtavan.inc.khushi.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ixtavan.inc.khushi.MainActivity;
import ixtavan.inc.khushi.R;

public class LoginScreen extends AppCompatActivity implements View.OnClickListener {

    TextView txt_skip, txt_register, txt_fbook, txt_google, txt_forgot;
    Intent intent;
    SharedPreferences mPrefs;
    /**
     * onCreate reads and onClick writes the skip flag through this file name, so both must use it
     * for the flag to persist.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    Button btn_login;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);

        // A stored "skip" value of "0" sends the user straight to the main screen
        mPrefs = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        // The empty default means a first launch never matches "0" and keeps the login screen
        // shown.
        String skip = mPrefs.getString("skip", "");
        Log.e("skip : ", skip);
        if (skip.equals("0")) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }


        txt_skip = findViewById(R.id.login_txt_skip);
        txt_register = findViewById(R.id.login_txt_register);
        txt_fbook = findViewById(R.id.login_btn_facebook);
        txt_google = findViewById(R.id.login_btn_googleplus);
        txt_forgot = findViewById(R.id.login_txt_forget);
        txt_skip.setOnClickListener(this);
        txt_register.setOnClickListener(this);
        txt_fbook.setOnClickListener(this);
        txt_google.setOnClickListener(this);
        txt_forgot.setOnClickListener(this);


    }

    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.login_txt_skip: {
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString("skip", "0");
                // commit() writes to disk before it returns, so the flag survives even if the
                // process ends right after finish().
                editor.commit();
                Log.e("skip1 : ", mPrefs.getString("skip", ""));
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

                break;
            }

            case R.id.login_txt_register: {
                // No finish() here, so the login screen stays below registration and Back returns
                // to it.
                Intent intent = new Intent(getApplicationContext(), RegistgerUser.class);
                startActivity(intent);

                break;
            }

        }
    }
}
