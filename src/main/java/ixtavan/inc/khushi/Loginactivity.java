/*
 * Logs a user in against the server and opens the main screen. The register button clears both
 * fields and opens registeractivity. The login button, when online, sends the trimmed name and
 * password to AsyncLoadeventview, and when offline it opens Main2Activity. The task checks the
 * first returned user record: a denial marker, then approval, then active status. Only a user who
 * passes all three has the id saved to preferences and gets MainActivity.
 */
package ixtavan.inc.khushi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.datatables.userinformation;
import ixtavan.inc.khushi.webservice.RestAPI;

public class Loginactivity extends AppCompatActivity {
    EditText uname,password;
    Button login,regi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginactivity);
        uname = findViewById(R.id.input_name);
        password= findViewById(R.id.input_password);
        login = findViewById(R.id.login);
        regi = findViewById(R.id.regi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null){

            ab.setTitle("LOGIN");
        }
        regi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are cleared before leaving, so returning from registration shows an empty
                // form.
                uname.setText("");
                password.setText("");
                Intent i = new Intent(getApplicationContext(),registeractivity.class);
                startActivity(i);

            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // params[0] is the user name and params[1] the password, each trimmed.
                    new AsyncLoadeventview().execute(uname.getText().toString().trim(), password.getText().toString().trim());
                } else {
                    Intent intent = new Intent(getApplicationContext(), Main2Activity.class);

                    startActivity(intent);
                }
            }
        });
    }


    protected class AsyncLoadeventview extends AsyncTask<String,JSONObject,ArrayList<userinformation>> {


        /**
         * Stays null if the request or parsing throws, which leads to the slow-network toast.
         */
        ArrayList<userinformation> userinformation = null;

        @Override
        protected ArrayList<userinformation> doInBackground(String... params) {
            RestAPI api = new RestAPI();
            try {

                JSONObject jsonObj = api.Getuserinfo(params[0],params[1]);
                JSONParser parser = new JSONParser();
                userinformation = parser.getuserdetailes(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return userinformation;
        }

        @Override
        protected void onPostExecute(ArrayList<userinformation> result) {

            if (result != null) {
                // Only the first record is examined; a user id equal to "android" is taken as
                // refusal before any other field is read.
                if(result.get(0).getUserid().equals("android"))
                {
                    Toast.makeText(getApplicationContext(),"Sorry! Access denied",Toast.LENGTH_LONG).show();

                }else{

                    // Comparisons are exact and case-sensitive, so "true" fails; approval is
                    // checked before active status, so an unapproved inactive user sees the
                    // not-verified message.
                    if(result.get(0).getApproved().equals("True"))
                    {
                        if(result.get(0).getIsactive().equals("True"))
                        {
                            // The id is stored in "custdetail" under "useridclient"; commit()
                            // writes synchronously, so the value is saved before MainActivity
                            // starts.
                            SharedPreferences sharedPref =  getApplicationContext().getSharedPreferences("custdetail", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("useridclient", result.get(0).getUserid());
                            editor.commit();
                            // The login screen is not finished, so Back from MainActivity returns
                            // here.
                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(i);

                        }else
                        {
                            Toast.makeText(getApplicationContext(),"You Are UnActived By Admin Or Super Admin",Toast.LENGTH_LONG).show();

                        }


                    }else
                    {
                        Toast.makeText(getApplicationContext(),"You Are Not Verifyed Yet By Admin Or Super Admin",Toast.LENGTH_LONG).show();

                    }

                }


            } else {
                // Reached when the call or parsing failed; the message blames network speed
                // whatever the cause.
                Toast.makeText(getApplicationContext(),"Sorry ! Net Is To Slow to Lode things",Toast.LENGTH_SHORT).show();

            }
        }
    }

}
