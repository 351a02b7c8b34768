/*
 * Shows one level of a category tree fetched from a web service and lets the user move down into
 * it and back up out of it. Asyncgetsubcat fetches the children of a category id and fills the
 * list. A row tap either opens the product screen, when the row has products, or fetches that
 * row's children with tapPending set. A back press runs Asynbacktrack with cat2, the id of the
 * first row shown, to get the level above. The tasks share the fields catid, catid1, cat2, cat3
 * and tapPending, and each onPostExecute updates them on the UI thread.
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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.adpaters.FeedListAdapter;
import ixtavan.inc.khushi.datatables.getaboutus;
import ixtavan.inc.khushi.datatables.getcategory;
import ixtavan.inc.khushi.webservice.RestAPI;

public class subcategorylist extends AppCompatActivity {
    private Toolbar toolbar;
    private ListView listView;
    /**
     * catid is the category whose children are listed. cat2 holds the catid of the first row in
     * the current list and is what a back press sends. The other fields are copied from the
     * launching intent's extras.
     */
    String catid,parcatid,txtisactive,titlettxt,description,imagename,userid,price,cat2;
    String getPhoneonoff;
    ImageButton tagcall;
    Intent intent1;
    /**
     * The fields ending in 1 are read from the tapped row's views. cat3 keeps the value catid had
     * before the most recently tapped level was shown.
     */
    String cat3,catid1,parcatid1,txtisactive1,titlettxt1,description1,imagename1,price1,hasproduct;
    boolean tapPending = false;
    boolean androidone = false;
    private FeedListAdapter listAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategorylist);
        toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        SharedPreferences sharedPrefphone = getApplicationContext().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        // The default "0" never equals "True", so the call button is made visible only when the
        // stored flag is exactly "True".
        getPhoneonoff = sharedPrefphone.getString("getPhoneonoff","0");
        if (actionBar != null) {
            actionBar.setTitle("Sub Category");
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        listView = findViewById(R.id.list1);
        tagcall = findViewById(R.id.tagcall);
        if (getPhoneonoff.equals("True")) {
            tagcall.setVisibility(View.VISIBLE);
            tagcall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lookup uses userid, which is assigned further down in onCreate. A click
                    // can only arrive after onCreate returns, so userid is set by then.
                    new Asyncgetcontactinfo().execute(userid);
                }
            });
        }
        // Each extra is read through getExtras(), so the activity expects to be started with an
        // extras bundle. Any key that is absent gives null.
        Intent intent = getIntent();
        catid = intent.getExtras().getString("catid");
        parcatid = intent.getExtras().getString("parcatid");
        txtisactive = intent.getExtras().getString("txtisactive");
        titlettxt = intent.getExtras().getString("titlettxt");
        description = intent.getExtras().getString("description");
        imagename = intent.getExtras().getString("imagename");
        userid = intent.getExtras().getString("userid");
        price = intent.getExtras().getString("price");

        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // With no active connection the first level is never fetched and MainActivity is started
        // instead. This screen is not finished.
        if (networkInfo != null && networkInfo.isConnected()) {
            new Asyncgetsubcat().execute(userid, catid);
        } else {
            Intent err = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(err);
        }
    }
    /**
     * Loads the children of one category; args are userid and the category id. The reply replaces
     * the list on the first load or after a tap, or is ignored when a tapped row has no children.
     */
    protected class Asyncgetsubcat extends AsyncTask<String, JSONObject, ArrayList<getcategory>> {
        ArrayList<getcategory> getcategory = null;

        @Override
        protected ArrayList<getcategory> doInBackground(String... args) {
            RestAPI api = new RestAPI();
            try {
                JSONObject json = api.setsubcat(args[0], args[1]);
                JSONParser parser = new JSONParser();
                getcategory = parser.getcategoryall(json);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getcategory;
        }

        @Override
        protected void onPostExecute(ArrayList<getcategory> result) {
            if (result != null) {
                // Each row is rebuilt as a new getcategory from its ten getters, and the adapter
                // is built from this new list.
                ArrayList<getcategory> eventlistsubcat = new ArrayList<getcategory>();
                for (int i = 0; i < result.size(); i++) {
                    eventlistsubcat.add(new getcategory(result.get(i).getCatid(), result.get(i).getCatname(), result.get(i).getImagename(),result.get(i).getParcatid(),result.get(i).getIsactive(),result.get(i).getDescription(),result.get(i).getPrice(),result.get(i).getParc(),result.get(i).getPeraname(),result.get(i).getHasproduct()));
                }
             // tapPending is set only by a row tap, so true here means this reply is for a tapped
             // sub-category. A first row whose catid is "android" counts as no children, and the
             // list shown stays as it was.
             if(tapPending){
                    if(result.get(0).getCatid().equals("android")){
                        tapPending = false;
                    }else{
                 cat2 = result.get(0).getCatid();
                        tapPending = false;
                        listAdapter = new FeedListAdapter(getApplicationContext(), eventlistsubcat);
                        listView.setAdapter(listAdapter);
                        // The order matters: cat3 keeps the old catid before catid takes the
                        // tapped row's id, so a later back press can restore it. Example: with
                        // level 5 shown and row 9 tapped, cat3 becomes 5 and catid becomes 9.
                        cat3=catid;
                        catid=catid1;
                    }
                }else{
                    cat2 = result.get(0).getCatid();
                    listAdapter = new FeedListAdapter(getApplicationContext(), eventlistsubcat);
                    listView.setAdapter(listAdapter);
             }
                // Both listeners are set again on every non-null reply, each replacing the one set
                // before. They read catid and catid1 when they fire, so they always see the
                // current level.
                listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                        catid1 = ((TextView) arg1.findViewById(R.id.catid)).getText().toString();
                        Intent intent = new Intent(getApplicationContext(), Emailtadmin.class);
                        intent.putExtra("position", pos);
                        intent.putExtra("userid", userid);
                        // categoryid is the level currently shown, while cat1 is the long-pressed
                        // row's own id.
                        intent.putExtra("categoryid", catid);
                        intent.putExtra("cat1", catid1);
                        startActivity(intent);
                        return  true;
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapter, View v, int position,
                                            long arg3) {
                        catid1 = ((TextView) v.findViewById(R.id.catid)).getText().toString();
                        parcatid1 = ((TextView) v.findViewById(R.id.parcatid)).getText().toString();
                        txtisactive1 = ((TextView) v.findViewById(R.id.isactive)).getText().toString();
                        titlettxt1 = ((TextView) v.findViewById(R.id.titleofeventlist)).getText().toString();
                        description1 = ((TextView) v.findViewById(R.id.discription)).getText().toString();
                        imagename1 = ((TextView) v.findViewById(R.id.imagename)).getText().toString();
                        price1 = ((TextView) v.findViewById(R.id.price)).getText().toString();
                        hasproduct = ((TextView) v.findViewById(R.id.hasproduct)).getText().toString();
                        // Only the exact text "True" opens the product screen. Any other value
                        // treats the row as a branch whose children are fetched.
                        if(hasproduct.equals("True")) {
                            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("catidclicked", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("catid", catid1);
                            // commit() writes synchronously, so the id is stored before
                            // imageofproduct is started.
                            editor.commit();
                            Intent err = new Intent(getApplicationContext(), imageofproduct.class);
                            startActivity(err);
                        }else {
                            ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                            if (networkInfo != null && networkInfo.isConnected()) {
                                // The flag must be set before execute so that the reply is handled
                                // as a tap. It is cleared when a non-null reply arrives.
                                tapPending = true;
                                new Asyncgetsubcat().execute(userid, catid1);
                            } else {
                                Intent err = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(err);
                            }
                        }
                    }
                });
            } else {
                // A null reply shows a toast and starts MainActivity on top of this screen.
                Toast.makeText(getApplicationContext(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
                Intent err = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(err);
            }
        }
    }
    /**
     * Fetches the level above the list shown. Its one arg is cat2, the first row's id, sent by
     * onBackPressed.
     */
    protected class Asynbacktrack extends AsyncTask<String, JSONObject, ArrayList<getcategory>> {
        ArrayList<getcategory> getcategory = null;
        @Override
        protected ArrayList<getcategory> doInBackground(String... args) {
            RestAPI api = new RestAPI();
            try {
                JSONObject json = api.setbacktrack(args[0]);
                JSONParser parser = new JSONParser();
                getcategory = parser.getcategoryall(json);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getcategory;
        }
        @Override
        protected void onPostExecute(ArrayList<getcategory> result) {
            if (result != null) {
                ArrayList<getcategory> eventlistsubcat = new ArrayList<getcategory>();
                for (int i = 0; i < result.size(); i++) {
                    eventlistsubcat.add(new getcategory(result.get(i).getCatid(), result.get(i).getCatname(), result.get(i).getImagename(),result.get(i).getParcatid(),result.get(i).getIsactive(),result.get(i).getDescription(),result.get(i).getPrice(),result.get(i).getParc(),result.get(i).getPeraname(),result.get(i).getHasproduct()));
                }
                // A first row whose catid is "android1" means there is no level above, so the
                // screen closes.
                if(result.get(0).getCatid().equals("android1")){
                    finish();
                }else{
                    // Puts back the level saved in cat3. While a tap is pending (tapPending true),
                    // the list is left alone so the tapped level's reply is not overwritten.
                    catid=cat3;
                    if(!tapPending) {
                        cat2 = result.get(0).getCatid();
                        listAdapter = new FeedListAdapter(getApplicationContext(), eventlistsubcat);
                        listView.setAdapter(listAdapter);
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Any menu item, including the home/up arrow enabled in onCreate, closes the screen at once
     * instead of stepping up one level as the back key does.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        finish();
        return true;
    }
    @Override
    public void onBackPressed()
    {
        // Back steps up one level (Asynbacktrack asks for the level above the first row shown),
        // and ends the screen once the level shown is the first one.
        new Asynbacktrack().execute(cat2);
    }
    /**
     * Looks up contact details for userid and opens the dialer with the first record's number.
     */
    protected class Asyncgetcontactinfo extends AsyncTask<String, JSONObject, ArrayList<getaboutus>>
    {
        ArrayList<getaboutus> getaboutus = null;

        @Override
        protected ArrayList<getaboutus> doInBackground(String... args)
        {
            RestAPI api = new RestAPI();
            try {
                JSONObject json = api.setcontactus(args[0]);
                JSONParser parser=new JSONParser();
                getaboutus=parser.getaboutus(json);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }

            return getaboutus;
        }
        protected void onPostExecute(ArrayList<getaboutus> result) {
            if (result != null) {
                // A first record whose id is "android" means nothing was found. Only the first
                // record is used in either case.
                if (result.get(0).getAboutusid().equals("android")) {
                    Toast.makeText(getApplicationContext(), "Sorry! No Information Available", Toast.LENGTH_LONG).show();

                } else {

                    intent1 = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills the dialer with the number, trimmed of surrounding
                    // spaces, and leaves placing the call to the user, so no call permission is
                    // involved.
                    intent1.setData(Uri.parse("tel:" + result.get(0).getContactno1().trim()));
                    startActivity(intent1);
                }
            } else {
                // A null reply comes from a failure in the call or the parse, which doInBackground
                // has logged.
                Toast.makeText(getApplicationContext(), "Sorry ! Net Is To Slow to Lode things", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
