/*
 * Presents an inquiry form. When its send button is pressed with a network available,
 * Asyncofadmininfo posts the user id and four trimmed fields to the REST API and opens
 * MainActivity on a "done" reply. The user id and the getPhoneonoff flag come from the "alldetais"
 * preferences stored at start-up. When that flag is exactly "True", a call button appears that
 * fetches contact data through Asyncgetcontactinfo and opens the dialer with the first contact
 * number. Back and any toolbar item close the screen.
 */
package ixtavan.inc.khushi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.datatables.getaboutus;
import ixtavan.inc.khushi.datatables.ragisterinsert;
import ixtavan.inc.khushi.webservice.RestAPI;

public class emailactivity extends AppCompatActivity {
    EditText inqname;
    EditText inqemail;
    EditText inqtitle;
    Button sendquery;
    EditText inqquery;
    Intent intent1;
    ImageButton tagcall;
    /**
     * Both are read once in onCreate and default to "0" when the key is missing.
     */
    String getPhoneonoff,userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emailactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Inquiry");
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        sendquery = findViewById(R.id.sendquery);
        inqname = findViewById(R.id.inqname);
        inqemail = findViewById(R.id.inqemail);
        inqtitle = findViewById(R.id.inqqtit);
        inqquery = findViewById(R.id.inqqury);
        SharedPreferences sharedPref1 = getApplicationContext().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        getPhoneonoff = sharedPref1.getString("getPhoneonoff", "0");
        userid = sharedPref1.getString("userid", "0");

        tagcall = findViewById(R.id.tagcall);
        // Exact match on "True"; for any other value, including the default "0", the button keeps
        // the visibility set by the layout and gets no click listener.
        if (getPhoneonoff.equals("True")) {
            tagcall.setVisibility(View.VISIBLE);
            tagcall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click starts a new task, because an AsyncTask instance can run only
                    // once.
                    new Asyncgetcontactinfo().execute(userid);
                }
            });
        }
        sendquery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Connectivity is checked on each click rather than once in onCreate, so a network
                // lost after the screen opened is caught.
                ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Argument order must match addvisitorinquiry: user id, name, email, title,
                    // query. Values are trimmed, so "  Hi " is sent as "Hi".
                    new Asyncofadmininfo().execute(userid,inqname.getText().toString().trim(),inqemail.getText().toString().trim(),inqtitle.getText().toString().trim(),
                            inqquery.getText().toString().trim());
                }else {

                    // When offline, MainActivity opens on top and the form stays open beneath it,
                    // because finish is not called.
                    Intent err = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(err);

                }
            }
        });
    }

    /**
     * Every menu item, including the up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Fetches contact details for the user id and dials the first contact number.
     */
    protected class Asyncgetcontactinfo extends AsyncTask<String, JSONObject, ArrayList<getaboutus>> {

        ArrayList<getaboutus> getaboutus = null;

        @Override
        protected final ArrayList<getaboutus> doInBackground(
                String... params) {
            JSONObject jsonObj;

            RestAPI api = new RestAPI();
            try {
                jsonObj = api.setcontactus(params[0]);
                JSONParser parser = new JSONParser();
                // On any exception the list stays null, and onPostExecute shows the slow-network
                // toast.
                getaboutus = parser.getaboutus(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getaboutus;
        }

        @Override
        protected final void onPostExecute(ArrayList<getaboutus> result) {
            if (result != null) {
                // Only element 0 is used, so an empty non-null list would fail at get(0).
                if(result.get(0).getAboutusid().equals("android")){
                    Toast.makeText(emailactivity.this.getApplicationContext(),"Sorry! No Information Available",Toast.LENGTH_LONG).show();
                }else{

                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    intent1 = new Intent(Intent.ACTION_DIAL);
                    // Surrounding spaces are removed, so a contact number of " 12345 " becomes the
                    // URI tel:12345.
                    intent1.setData(Uri.parse("tel:"+result.get(0).getContactno1().trim()));
                    startActivity(intent1);


                }
            } else {

                Toast.makeText(emailactivity.this.getApplicationContext(), "Sorry ! Net Is To Slow to Lode things", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Submits the inquiry. A null result, for example after a network or parse exception, or a
     * reply without rows shows the failure toast.
     */
    protected class Asyncofadmininfo extends AsyncTask<String, JSONObject, ArrayList<ragisterinsert>> {

        /**
         * Null until parsing succeeds; an exception in the request or the parse leaves it null.
         */
        ArrayList<ragisterinsert> ragisterinsert = null;
        @Override
        protected final ArrayList<ragisterinsert> doInBackground(
                String... params) {
            JSONObject jsonObj;

            RestAPI api = new RestAPI();
            try {
                jsonObj = api.addvisitorinquiry(params[0],
                        params[1],
                        params[2],
                        params[3],
                        params[4]);

                JSONParser parser = new JSONParser();
                ragisterinsert = parser.getreturnvalue(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return ragisterinsert;
        }

        @Override
        protected final void onPostExecute(ArrayList<ragisterinsert> result) {
            if (result != null) {
                // Success needs a non-empty list whose first returnvalue is exactly "done";
                // anything else shows the failure toast.
                if(!result.isEmpty() && result.get(0).getReturnvalue().equals("done")){
                    Toast.makeText(emailactivity.this.getApplicationContext(),"mail is send",Toast.LENGTH_SHORT).show();
                    // MainActivity opens on top of the form, which is not finished and stays in
                    // the back stack.
                    Intent err = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(err);
                }else{
                    Toast.makeText(emailactivity.this.getApplicationContext(),"somthing went wrong",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(emailactivity.this.getApplicationContext(),"somthing went wrong",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
