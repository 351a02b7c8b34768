/*
 * Shows one category's name, description and image, and lets the user send an inquiry about it. In
 * onCreate the screen reads the user id and the cat1 category id from the launching intent and
 * checks connectivity. When online, it starts Asyncgetsubcat, which fetches a category list and
 * fills the views from the entry whose id equals cat1. The send button starts Asyncaddemail with
 * the user id, cat1 and the four form fields, then shows a toast that depends on the reply. Both
 * tasks run only when a network is connected; otherwise MainActivity is opened instead.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.datatables.getcategory;
import ixtavan.inc.khushi.datatables.ragisterinsert;
import ixtavan.inc.khushi.webservice.RestAPI;

public class Emailtadmin extends AppCompatActivity {

    String catidpasson;
    /**
     * passon holds the user id and cat1 the category id; both are set in onCreate before either
     * task can start, and cat1 serves as the lookup key and as the inquiry's category.
     */
    String passon,cat1;
    Intent intent;
    ImageView img;
    TextView productname,productdescrip;
    EditText username,useremail,usersubject,usermess;
    Button sendinquiry;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emailtadmin);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null){
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("Items Info");
        }

        img = findViewById(R.id.imageofcategory);
        productname = findViewById(R.id.productname);
        productdescrip = findViewById(R.id.descrip);
        sendinquiry = findViewById(R.id.sendinquiry);
        username = findViewById(R.id.username);
        useremail = findViewById(R.id.useremailid);
        usersubject = findViewById(R.id.subjectofmail);
        usermess = findViewById(R.id.messageofmail);
        intent= getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras;
        // "userid" and "cat1" later feed the background tasks.
        passon = intent.getExtras().getString("userid");
        catidpasson = intent.getExtras().getString("categoryid");
        cat1 = intent.getExtras().getString("cat1");
        Log.e("cat1",cat1);
        position = intent.getIntExtra("position", 0);



        // Connectivity is checked before starting the fetch; when offline MainActivity is started,
        // but this activity is not finished and stays on the back stack.
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if(networkInfo!=null&&networkInfo.isConnected())
        {
            new Asyncgetsubcat().execute(cat1);
        }else
        {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);

            startActivity(intent);
        }

        // Connectivity is checked again at click time, because the network state may have changed
        // since onCreate.
        sendinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Argument order must match params[0..5] in Asyncaddemail: user id, category
                    // id, name, email, subject, message, each form value trimmed of surrounding
                    // spaces.
                    new Asyncaddemail().execute(passon,cat1,username.getText().toString().trim(),
                            useremail.getText().toString().trim(),usersubject.getText().toString().trim(),usermess.getText().toString().trim() );
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                    startActivity(intent);
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches categories for cat1 off the UI thread and fills the product views on the UI thread
     * in onPostExecute.
     */
    protected class Asyncgetsubcat extends AsyncTask<String,JSONObject,ArrayList<getcategory>>
    {



        /**
         * Stays null if the request or parsing throws, so onPostExecute then leaves the views
         * unchanged.
         */
        ArrayList<getcategory> getcategory =null;

        @Override
        protected ArrayList<getcategory>doInBackground(String... params ) {
            RestAPI api = new RestAPI();
            try {

                JSONObject jsonObj = api.Getcatemail(params[0]);
                JSONParser parser = new JSONParser();
                getcategory =parser.getcategoryall(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getcategory;
        }

        @Override
        protected void onPostExecute(ArrayList<getcategory> result) {

            if (result != null) {
                for(int i=0;i<result.size();i++) {
                    // Every entry is checked, and each match overwrites the views, so the last
                    // match wins; for ids "3", "7", "3" and cat1 "3", the third entry is shown.
                    if (result.get(i).getCatid().equals(cat1)){
                        productname.setText(result.get(i).getCatname());
                        productdescrip.setText(result.get(i).getDescription());
                        // The trimmed image name is appended to a fixed gallery base path, and
                        // Picasso loads it into img asynchronously.
                        Picasso.with(getApplicationContext()).load("http://test.example/Photos/Gallery/" + result.get(i).getImagename().trim()).into(img);
                    }

                }
            }
        }
    }


    /**
     * Sends the inquiry in the background and reports the outcome with a toast.
     */
    protected class Asyncaddemail extends AsyncTask<String,JSONObject,ArrayList<ragisterinsert>>
    {



        ArrayList<ragisterinsert> ragisterinsert =null;

        @Override
        protected ArrayList<ragisterinsert>doInBackground(String... params ) {
            RestAPI api = new RestAPI();
            try {

                // The six strings are forwarded in the order in which the click listener passed
                // them.
                JSONObject jsonObj = api.Getcatemail1(params[0],params[1],params[2],params[3],params[4],params[5]);
                JSONParser parser = new JSONParser();
                ragisterinsert =parser.getreturnvalue(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return ragisterinsert;
        }

        @Override
        protected void onPostExecute(ArrayList<ragisterinsert> result) {

            if (result != null) {
                // Success requires a non-empty list whose first element's return value equals
                // exactly "done", case-sensitive; "Done" or an empty list gives the failure toast.
                if(!result.isEmpty() && result.get(0).getReturnvalue().equals("done"))
                {
                    Toast.makeText(getApplicationContext(),"Successfully send mail....",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(),"Something Went Wrong...",Toast.LENGTH_SHORT).show();
                }

            }else{
                // A null result means the call or parsing threw, and it shows the same message as
                // a rejected send.
                Toast.makeText(getApplicationContext(),"Something Went Wrong...",Toast.LENGTH_SHORT).show();
            }
        }

    }


}
