/*
 * Shows a product's images full screen in a swipeable ViewPager. onCreate takes the starting page
 * from the intent and the product id from shared preferences, then starts Asyncgetproduct if a
 * network is connected. The task shows a blocking progress dialog, fetches and parses the
 * product's image list, copies each entry into a new list and hands it to FullScreenImageAdapter.
 * It then jumps to the requested page. The Up button and the back key both finish the activity.
 */
package ixtavan.inc.khushi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.adpaters.FullScreenImageAdapter;
import ixtavan.inc.khushi.datatables.getdataofproduct;
import ixtavan.inc.khushi.webservice.RestAPI;

public class FullScreenImage extends AppCompatActivity {
    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    String productid;
    Intent intent;
    String studentids;
    String passon;
    int position;
    ProgressDialog pDialog;
    /**
     * Holds the activity itself, because the ProgressDialog built inside the inner task needs an
     * activity context, not the application context.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null){
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("imageges of product");
        }




        intent = getIntent();
        // A missing "position" extra gives 0, so the first image is shown.
        position = intent.getIntExtra("position", 0);
        viewPager = findViewById(R.id.pager);
        SharedPreferences sharedpref = getApplicationContext().getSharedPreferences("catidclicked", Context.MODE_PRIVATE);
        // The product id comes from the "catidclicked" preferences under key "catid"; if nothing
        // is stored, "0" is sent to the server.
        productid = sharedpref.getString("catid","0");
        // When offline, MainActivity is started and this screen stays behind it with an empty
        // pager.
        final ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if(networkInfo!=null&&networkInfo.isConnected())
        {

            new Asyncgetproduct().execute(productid);


        }else
        {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);

            startActivity(intent);
        }




        }

    protected class Asyncgetproduct extends AsyncTask<String,JSONObject,ArrayList<getdataofproduct>>
    {



        /**
         * Left null when the request or parsing throws, and onPostExecute treats that as failure.
         */
        ArrayList<getdataofproduct> getdataofproduct =null;

        @Override
        public ArrayList<getdataofproduct>doInBackground(String... params ) {
            RestAPI api = new RestAPI();
            try {

                JSONObject jsonObj = api.getproduct(params[0]);
                JSONParser parser = new JSONParser();
                getdataofproduct =parser.getproductmodul(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getdataofproduct;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(context);
            pDialog.setTitle("Android Image Streaming ");
            pDialog.setMessage("Buffering...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<getdataofproduct> result) {
            // Each entry is rebuilt field by field in the constructor's argument order, so the
            // adapter gets a fresh list separate from the parser's result.
            ArrayList<getdataofproduct>data = new ArrayList<>();
            if (result != null) {

                // The dialog is dismissed in both branches so the non-cancelable dialog never
                // stays up after the task ends.
                pDialog.dismiss();
                for(int i=0;i<result.size();i++) {
                    data.add(new getdataofproduct(result.get(i).getImagid(),result.get(i).getImagepath(),result.get(i).getDiscription(),result.get(i).getCatname(),result.get(i).getDescription(),result.get(i).getImagename(),result.get(i).getCatid()));

                }
                adapter = new FullScreenImageAdapter(FullScreenImage.this, data);
                // ViewPager clamps the current item to the adapter's range, so a position beyond
                // the last image shows the last one.
                viewPager.setAdapter(adapter);

                // displaying selected image first
                viewPager.setCurrentItem(position);
                findViewById(R.id.progressBar_wall).setVisibility(View.GONE);

            } else {
                // On failure only the dialog is closed; the pager stays empty and the progress bar
                // stays visible.
                pDialog.dismiss();
            }
        }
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


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        finish();
        // close this activity and return to previous activity (if there is any)

    }


}
