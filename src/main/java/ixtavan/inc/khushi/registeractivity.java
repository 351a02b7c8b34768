/*
 * Collects a name, email address and mobile number for sign-up, checks them on the button tap, and
 * sends them to the server in the background. submitForm stops at the first empty or invalid field
 * and shows a toast, so each tap shows at most one message. Only when all three fields pass and a
 * connected network exists does it start Asyncragister with the trimmed values. The task's result
 * then either reports failure or opens Loginactivity, and without a network the user is sent to
 * Main2Activity instead.
 */
package ixtavan.inc.khushi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.datatables.ragisterinsert;
import ixtavan.inc.khushi.webservice.RestAPI;

/**
 * Registration screen; the three fields are read again on every tap, so nothing typed is kept
 * between attempts.
 */
public class registeractivity extends AppCompatActivity {
    EditText usrnameofreg,Emailofreg,mobileofreg;//controls
    Button regiwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeractivity);
        Toolbar toolbar = findViewById(R.id.toolbar);//toolbar


        regiwork= findViewById(R.id.regiwork);
        usrnameofreg= findViewById(R.id.usrnameofreg);
        Emailofreg= findViewById(R.id.Emailofreg);
        mobileofreg= findViewById(R.id.mobileofreg);

        setSupportActionBar(toolbar);
        ActionBar actionbar=getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if(actionbar!=null)
        {
            actionbar.setTitle("REGISTER");
            actionbar.setHomeButtonEnabled(true);
            // The up arrow's press arrives in onOptionsItemSelected as android.R.id.home.
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        regiwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Checks the fields in the order name, email, mobile, and each check is reached only when the
     * earlier ones pass; for example, an empty name with a blank email shows only "Please Enter
     * Name".
     */
    private void submitForm() {


        // Trimming first means a name made only of spaces counts as empty.
        if (usrnameofreg.getText().toString().trim().isEmpty())
        {
            Toast.makeText(getApplicationContext(),"Please Enter Name",Toast.LENGTH_LONG).show();

        }
        else  if (!Emailofreg.getText().toString().trim().isEmpty())
        {

            // isValidMail shows its own message when the address is invalid
            if(isValidMail(Emailofreg.getText().toString().trim())) {
              // The mobile number is only checked for being non-empty; no format rule is applied
              // to it.
              if(mobileofreg.getText().toString().trim().isEmpty())
              {
                  Toast.makeText(getApplicationContext(),"Please Enter Mobile No",Toast.LENGTH_LONG).show();

              }else
              {
                  ConnectivityManager connMgr = (ConnectivityManager)
                          getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                  // getActiveNetworkInfo returns null when no network is active, so null is tested
                  // before isConnected.
                  NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                  if (networkInfo != null && networkInfo.isConnected())
                  {
                      // The argument order must match doInBackground's indexing: params[0] name,
                      // params[1] email, params[2] mobile.
                      new Asyncragister().execute(usrnameofreg.getText().toString().trim(),Emailofreg.getText().toString().trim(),mobileofreg.getText().toString().trim());
                  }else
                  {
                      Intent err = new Intent(getApplicationContext(), Main2Activity.class);
                      startActivity(err);
                  }
              }

            }
        }else
        {
            Toast.makeText(getApplicationContext(),"Please Enter Email Address No",Toast.LENGTH_LONG).show();
        }



    }//submitForm end

    private boolean isValidMail(String email) {
        final String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(EMAIL_STRING);
        Matcher m = p.matcher(email);
        boolean check=m.matches();
        if (!check)
        {
            Toast.makeText(getApplicationContext(),"Not valid Email Address",Toast.LENGTH_LONG).show();
        }
        return check;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item returns true to mark the event as handled, and every other item is left to
        // the superclass.
        boolean b = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, rather than just popping the
        // back stack.
        Intent err = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(err);
        finish();
    }
    /**
     * doInBackground runs on a worker thread and onPostExecute on the UI thread, which is where
     * the toasts and startActivity calls run.
     */
    protected class Asyncragister extends AsyncTask<String, JSONObject, ArrayList<ragisterinsert>>
    {
        ArrayList<ragisterinsert> ragisterinsert=null;

        @Override
        protected ArrayList<ragisterinsert> doInBackground(String... params) {
            RestAPI restAPI = new RestAPI();
            try {
                // Any exception from the request or the parsing is logged, and the field stays
                // null, which onPostExecute reports as the slow-network message.
                JSONObject jsonObj = restAPI.setregisterinfo(params[0],params[1],params[2]);
                JSONParser parser = new JSONParser();
                ragisterinsert = parser.setretuenval(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));

            }
            return ragisterinsert;
        }
        @Override
        protected void onPostExecute(ArrayList<ragisterinsert> result) {
            if (result != null) {
                // A first entry whose return value is "android" is treated as failure; any other
                // value is taken as success and leads to Loginactivity.
                if( result.get(0).getReturnvalue().equals("android"))
                {
                    Toast.makeText(getApplicationContext(),"Sorry! Something Went Wrong",Toast.LENGTH_LONG).show();
                }else
                {
                    Toast.makeText(getApplicationContext(),"Your Verification Process Is Started",Toast.LENGTH_LONG).show();
                    Intent intent=new Intent(getApplicationContext(),Loginactivity.class);
                    startActivity(intent);

                }
            } else
            {
                Toast.makeText(getApplicationContext(), "Sorry ! Net Is To Slow to Lode things",Toast.LENGTH_SHORT).show();
            }
        }

    }//async end
}//atctivity main end
