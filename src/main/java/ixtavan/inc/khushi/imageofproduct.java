/*
 * Shows the images of one product in a vertical list. onCreate reads the product id saved under
 * "catid" in the "catidclicked" preferences and, when a network is active, starts Asyncgetproduct
 * with it; offline it opens MainActivity. The task shows a blocking progress dialog, fetches and
 * parses the product rows, copies them into the data list and hands that list to adeptorofproduct.
 * Tapping an item opens FullScreenImage with the clicked position. A first row whose catid is
 * "android" is treated as no products and only shows a toast.
 */
package ixtavan.inc.khushi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.adpaters.WeareAdapter;
import ixtavan.inc.khushi.adpaters.adeptorofproduct;
import ixtavan.inc.khushi.datatables.getdataofproduct;
import ixtavan.inc.khushi.webservice.RestAPI;

public class imageofproduct extends AppCompatActivity {

    /**
     * Set to the activity itself; used for the layout manager, the progress dialog and the
     * FullScreenImage intent.
     */
    Context context = this;
    String productid;
    ProgressDialog pDialog;
    String imagename1,description;
    private RecyclerView mRecyclerView;
    adeptorofproduct adeptorofproduct;
    ProgressBar prog;
    SwipeRefreshLayout mSwipeRefreshLayout;
    String getPhoneonoff,userid,passon;
    /**
     * Rows are appended in onPostExecute, and the adapter is given this same list object.
     */
    ArrayList<getdataofproduct> data = new ArrayList<>();
    MediaPlayer mp;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageofproduct);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Images of product");
        }
        mRecyclerView = findViewById(R.id.recycler_view);
        prog = findViewById(R.id.progressBar_wall);
        mSwipeRefreshLayout = findViewById(R.id.activity_main_swipe_refresh_layout);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("catidclicked", Context.MODE_PRIVATE);
        // Defaults to "0" when no category was saved; that value is still sent to the server.
        productid=sharedPref.getString("catid","0");
        SharedPreferences sharedPref1 = getApplicationContext().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        getPhoneonoff = sharedPref1.getString("getPhoneonoff", "0");
        userid = sharedPref1.getString("userid", "0");


        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Runs only when getActiveNetworkInfo is non-null and reports a connection.
            new Asyncgetproduct().execute(productid);
        }else {

            // When offline, MainActivity opens on top and this screen is not finished.
            Intent err = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(err);

        }

    }

    protected class Asyncgetproduct
            extends AsyncTask<String, JSONObject, ArrayList<getdataofproduct>> {

        ArrayList<getdataofproduct> getdataofproduct = null;

        @Override
        public final ArrayList<getdataofproduct> doInBackground(
                String... params) {

            JSONObject jsonObj;

            RestAPI api = new RestAPI();

            try {
                jsonObj = api.getproduct(params[0]);
                JSONParser parser = new JSONParser();
                // Any exception here leaves the list null, so onPostExecute takes the no-data
                // branch.
                getdataofproduct = parser.getproductmodul(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getdataofproduct;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();



            // Created on the UI thread before doInBackground starts; because it cannot be
            // cancelled, it stays up until onPostExecute dismisses it in either branch.
            pDialog = new ProgressDialog(context);
            pDialog.setTitle("Android Image Streaming ");
            pDialog.setMessage("Buffering...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();




        }

        @Override
        protected void onPostExecute(ArrayList<getdataofproduct> result) {


            if (result != null) {
                pDialog.dismiss();
                for (int i = 0; i < result.size(); i++) {
                    // Each returned row is rebuilt field by field into a new object and appended
                    // to data.
                    data.add(new getdataofproduct(result.get(i).getImagid(),
                            result.get(i).getImagepath(),
                            result.get(i).getDiscription(),
                            result.get(i).getCatname(),
                            result.get(i).getDescription(),
                            result.get(i).getImagename(),
                            result.get(i).getCatid()));
                }if(result.get(0).getCatid().equals("android")){
                    // Reached when the first row's catid is "android"; the rows have already been
                    // copied into data, but no adapter is set.
                    Toast.makeText(getApplicationContext(),"No Product to Show",Toast.LENGTH_SHORT).show();
                }else {
                    // The adapter receives the application context and the shared data list.
                    adeptorofproduct =new adeptorofproduct(getApplicationContext(),data);
                     mRecyclerView.setAdapter(adeptorofproduct);
                }
                // the adapter only exists when products were returned
                if (adeptorofproduct != null) {
                // Only reached when an adapter exists; the listener uses the click interface from
                // WeareAdapter.
                adeptorofproduct.setOnItemClickListener(new WeareAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {

                            Intent intent = new Intent(context, FullScreenImage.class);
                            // Only the clicked position is passed; no image path or id goes with
                            // it.
                            intent.putExtra("position", position);
                            startActivity(intent);



                    }
                });
                }
                Log.i("inPost", "setAdapter");
                // Hides the inline progress bar once rows arrive, whichever inner branch ran.
                findViewById(R.id.progressBar_wall).setVisibility(View.GONE);
            }
            else {
                pDialog.dismiss();
                Toast.makeText(context, "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
            // Clears the swipe-refresh spinner after both success and failure.
            mSwipeRefreshLayout.setRefreshing(false);

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen; other items go to the default handling.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity.
        finish();
    }
}
