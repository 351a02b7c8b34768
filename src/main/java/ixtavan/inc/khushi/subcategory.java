/*
 * Shows the sub categories of the category id stored under "catid" in the "catidclicked"
 * preferences, loading them with Asyncgetsubcat for the stored user id. Each result either opens
 * imageofproduct directly, fills the list through FeedListAdapter, or, after a row tap, opens
 * subcategorylist. Tapping a row with products writes that row's id back to "catidclicked" and
 * opens imageofproduct, while tapping any other row runs Asyncgetsubcat again for that row. The
 * tapPending flag and the catid1 group of fields carry the tapped row's values from the click
 * listener to the next onPostExecute. A long press opens Emailtadmin for the pressed row.
 */
package ixtavan.inc.khushi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.adpaters.FeedListAdapter;
import ixtavan.inc.khushi.datatables.getcategory;
import ixtavan.inc.khushi.webservice.RestAPI;

/**
 * The list rows carry TextViews (catid, parcatid, hasproduct and others) that the click listeners
 * read back to learn which category was picked.
 */
public class subcategory extends AppCompatActivity  {

    private Toolbar toolbar;
    private ListView listView;
    private FeedListAdapter listAdapter;
    private ListView lv;
    EditText inputSearch;
    ArrayAdapter<String> adapter;
    ArrayList<HashMap<String, String>> productList;
    private SliderLayout mSlider;
    private Spinner spinner_nav;
    String userid;
    Handler handler = new Handler();
    ImageButton tagcall;
    private ImageButton tagbutton;
    /**
     * Values of the most recently tapped row, written in onItemClick and read by onPostExecute
     * when tapPending is set.
     */
    String catid1,description1,titlettxt1,txtisactive1,imagename1,price1,userpermission,parcatid1,hasproduct;
    LinearLayout adverticeimage1;
    String getOfferonoff,getPhoneonoff,advertiseonoff,loginonoff,curruntactivity,username,usertype,approved,phoneno,createrid,isactive,emailid,videoonoff;
    ImageView imageadd;
    TextView imageaddlabal;
    String slideronoff;
    Intent intent1;
    /**
     * catid is the category this screen was opened for; on a plain load it is compared with the
     * first result's id.
     */
    String catid,spinervalue,spinerstring;
    /**
     * Set to true by a row tap so that the next result opens subcategorylist instead of refreshing
     * the list; it is cleared only when that screen is opened.
     */
    boolean tapPending=false;
    ArrayList<String> listmain = new ArrayList<>();
    ArrayList<String> listvalue = new ArrayList<>();
    HashMap<String, Integer> file_maps = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Sub Category");
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        listView = findViewById(R.id.list);
        imageadd= findViewById(R.id.adimage);
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        // "0" is the fallback when no user id has been stored, and the same fallback applies to
        // catid below.
        userid=sharedPref.getString("userid", "0");
        SharedPreferences share = getApplicationContext().getSharedPreferences("catidclicked", Context.MODE_PRIVATE);

        catid=share.getString("catid", "0");

        ConnectivityManager connMgr = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // When offline, MainActivity is opened and this activity is not finished.
        if (networkInfo != null && networkInfo.isConnected())
        {
            // Arguments are user id then category id, read back as params[0] and params[1].
            new Asyncgetsubcat().execute(userid,catid);
        }else
        {
            Intent err = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(err);
        }


    }//on create end

    protected class Asyncgetsubcat extends AsyncTask<String, JSONObject, ArrayList<getcategory>>
    {

        ArrayList<getcategory> getcategory=null;

        @Override
        protected ArrayList<getcategory> doInBackground(String... params) {
            RestAPI restAPI = new RestAPI();

            try {
                // Any exception here leaves getcategory null, which onPostExecute reports as
                // "Sorry Data is not Available".
                JSONObject jsonObj = restAPI.setsubcat(params[0],params[1]);
                JSONParser parser = new JSONParser();
                getcategory = parser.getcategoryall(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));

            }
            return getcategory;
        }
        @Override
        protected void onPostExecute(final ArrayList<getcategory> result) {

            if (result != null) {
                // Builds new getcategory objects from each result entry, copying every field
                // through the constructor, for FeedListAdapter to display.
                ArrayList<getcategory> eventlistsubcat=new ArrayList<>();
                for (int i = 0;i < result.size();i++)
                {
                    eventlistsubcat.add(new getcategory(
                            result.get(i).getCatid(),
                            result.get(i).getCatname(),
                            result.get(i).getImagename(),
                            result.get(i).getParcatid(),
                            result.get(i).getIsactive(),
                            result.get(i).getDescription(),
                            result.get(i).getPrice(),
                            result.get(i).getParc(),
                            result.get(i).getPeraname(),result.get(i).getHasproduct()
                    ));
                }
                // A tap-triggered load opens the next screen and leaves the current list as it is;
                // a plain load decides between jumping to images and showing the list.
                if(tapPending)
                {
                    // "android" as the first category id means the server had no sub categories
                    if(result.get(0).getCatid().equals("android"))
                    {

                    }else
                    {
                        // The flag is cleared before leaving, so a later load that was not caused
                        // by a tap goes down the plain-load branch.
                        tapPending=false;
                        Intent intent=new Intent(getApplicationContext(),subcategorylist.class);
                        // These extras come from the tapped row's fields, not from the result just
                        // received; for example, tapping row "12" and receiving first id "15"
                        // still passes catid "12".
                        intent.putExtra("catid",catid1);
                        intent.putExtra("parcatid",parcatid1);
                        intent.putExtra("txtisactive",txtisactive1);
                        intent.putExtra("titlettxt",titlettxt1);
                        intent.putExtra("description",description1);
                        intent.putExtra("imagename",imagename1);
                        intent.putExtra("userid",userid);
                        intent.putExtra("price",price1);
                        startActivity(intent);

                    }
                }else
                {
                    // On a plain load, a first entry that is the shown category itself and has
                    // products skips the list and opens its images directly.
                    if(result.get(0).getCatid().equals(catid) && result.get(0).getHasproduct().equals("True") )
                    {
                        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("catidclicked", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();

                        // Here the first id equals catid, so imageofproduct reads back the same
                        // category this screen was opened for.
                        editor.putString("catid", result.get(0).getCatid());
                        editor.commit();
                        Intent err = new Intent(getApplicationContext(), imageofproduct.class);
                        startActivity(err);


                    }else
                    {
                        listAdapter= new FeedListAdapter(getApplicationContext(),eventlistsubcat);
                        listView.setAdapter(listAdapter);
                    }




                }
                // Both listeners are set again after every successful result, and each setter
                // replaces the previous listener.
                listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                   int pos, long id) {
                        // The category id comes from the row's catid TextView, while the row
                        // position is passed separately as "position".
                        catid1 = ((TextView)view.findViewById(R.id.catid)).getText().toString();

                        Intent intent=new Intent(getApplicationContext(),Emailtadmin.class);
                        intent.putExtra("position",pos);
                        intent.putExtra("userid",userid);
                        intent.putExtra("categoryid",catid);
                        intent.putExtra("cat1",catid1);
                        startActivity(intent);
                        return true;
                    }

                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapter, final View v, final int position, long id) {

                        // Set before hasproduct is checked, so it is true on both the product path
                        // and the reload path.
                        tapPending=true;

                        catid1 = ((TextView)v.findViewById(R.id.catid)).getText().toString();
                        parcatid1= ((TextView)v.findViewById(R.id.parcatid)).getText().toString();
                        txtisactive1= ((TextView)v.findViewById(R.id.isactive)).getText().toString();
                        titlettxt1= ((TextView)v.findViewById(R.id.titleofeventlist)).getText().toString();
                        description1= ((TextView)v.findViewById(R.id.discription)).getText().toString();
                        imagename1= ((TextView)v.findViewById(R.id.imagename)).getText().toString();
                        price1= ((TextView)v.findViewById(R.id.price)).getText().toString();
                        hasproduct= ((TextView)v.findViewById(R.id.hasproduct)).getText().toString();


                        // The comparison is exact and case-sensitive, so only the string "True"
                        // opens the product images.
                        if(hasproduct.equals("True"))
                        {
                            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("catidclicked", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();

                            editor.putString("catid", catid1);
                            editor.commit();
                            Intent err = new Intent(getApplicationContext(), imageofproduct.class);
                            startActivity(err);


                        }else
                        {
                            ConnectivityManager connMgr = (ConnectivityManager)
                                    getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                            if (networkInfo != null && networkInfo.isConnected())
                            {
                                // Reloads with the tapped row's id; the resulting onPostExecute
                                // sees tapPending and opens subcategorylist, unless the first id
                                // is "android", in which case nothing visible happens.
                                new Asyncgetsubcat().execute(userid,catid1);
                            }else
                            {
                                Intent err = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(err);
                            }
                        }



                    }
                });

            } else
            {
                // A null result, whether from a failed request or from parsing, ends up here.
                Toast.makeText(getApplicationContext(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
        }

    }//async end

}//subcategory end
