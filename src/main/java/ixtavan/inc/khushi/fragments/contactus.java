/*
 * Shows the address, email and two contact numbers from the same service call that aboutus uses,
 * and opens a map screen when the map label is tapped. onCreateView makes the map label and
 * contact fields visible, registers this fragment as the label's click listener, and starts
 * Asyncgetcontactinfo with the stored user id when a network is connected; otherwise it starts
 * MainActivity. onPostExecute fills the text views and keeps the record's latitude and longitude
 * in lat and lon. onClick writes those two values to the "alldet" preferences and then starts
 * FindOnMap.
 */
package ixtavan.inc.khushi.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.MainActivity;
import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.adpaters.FindOnMap;
import ixtavan.inc.khushi.datatables.getaboutus;
import ixtavan.inc.khushi.webservice.RestAPI;

public class contactus extends Fragment implements View.OnClickListener{
    View view;
    TextView address,contactno1,contactno2,emailid,fMap;
    /**
     * Null until a load succeeds and onPostExecute copies them from the first record.
     */
    String lat,lon;
    String userid;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view= inflater.inflate(R.layout.fragment_contact_us, container, false);
        fMap= view.findViewById(R.id.fMap);
        // Set visible explicitly because aboutus inflates the same layout and hides this view.
        fMap.setVisibility(View.VISIBLE);
        address= view.findViewById(R.id.textView3);
        contactno1= view.findViewById(R.id.textView4);
        contactno2= view.findViewById(R.id.textView5);
        emailid= view.findViewById(R.id.textView7);
        // Set the title for the ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Contact US");
        // The fragment is the listener itself; onClick tells the map label apart by its view id.
        fMap.setOnClickListener(this);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        userid = sharedPref.getString("userid", "0");
        // Made visible for the same reason as the map label, whatever state the shared layout was
        // left in.
        contactno1.setVisibility(View.VISIBLE);
        contactno2.setVisibility(View.VISIBLE);
        emailid.setVisibility(View.VISIBLE);
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, so both checks are needed.
        if (networkInfo != null && networkInfo.isConnected()) {
            new Asyncgetcontactinfo().execute(userid);
        } else {
            //Error to connect internet
            Intent err = new Intent(getActivity(), MainActivity.class);
            // With no connection, MainActivity is started in place of the load.
            startActivity(err);
        }

        return view;
    }
    @Override
    public void onClick(View v) {
       if(v.getId()==R.id.fMap){
            // These values go to "alldet", a different preferences file from the "alldetais" one
            // that holds the user id.
            SharedPreferences sharedPref = getActivity().getSharedPreferences("alldet", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            // If no load has succeeded, lat and lon are null, and putString with a null value
            // removes the key.
            editor.putString("lat", lat);
            editor.putString("lon",lon);
            // commit writes synchronously, so the values are stored before FindOnMap is started.
            editor.commit();

            Intent intent = new Intent(getActivity(), FindOnMap.class);
            startActivity(intent);
       }

    }
    protected class Asyncgetcontactinfo extends AsyncTask<String, JSONObject, ArrayList<getaboutus>> {
        /**
         * Stays null if the request or the parse throws, which sends onPostExecute into its "not
         * available" branch.
         */
        ArrayList<getaboutus> getaboutus = null;
        @Override
        protected ArrayList<getaboutus> doInBackground(String... params)
        {
            RestAPI api = new RestAPI();
            try
            {
                JSONObject jsonObj = api.setcontactus(params[0]);
                JSONParser parser = new JSONParser();
                getaboutus = parser.getaboutus(jsonObj);
            }
            catch(Exception e)
            {
                Log.d("AsyncLoadDeptDetails",String.valueOf(e.getMessage()));
            }
            return getaboutus;
        }

        @Override
        protected void onPostExecute(ArrayList<getaboutus> result) {
            if (getActivity() == null) {
                return; // the user left this screen before the load ended
            }
            if(result!=null) {
                // As in aboutus, an id of "android" marks a reply with no record, and only the
                // first entry is read.
                if (result.get(0).getAboutusid().equals("android")) {
                    Toast.makeText(getActivity(), "Sorry! No Information Available", Toast.LENGTH_LONG).show();
                } else {
                    // Kept in fields so a later tap on the map label can pass them on.
                    lat=result.get(0).getLatid();
                    lon=result.get(0).getLonid();
                    // Each label is padded to 13 characters before the colon, for example
                    // "Address" plus 6 spaces and "Contact No 1" plus 1 space, so the colons line
                    // up.
                    address.setText("Address      : "+result.get(0).getAddress());
                    emailid.setText("Email id     : "+result.get(0).getEmailid());
                    contactno1.setText("Contact No 1 : "+result.get(0).getContactno1());
                    contactno2.setText("Contact No 2 : "+result.get(0).getContactno2());
                }
            }
            else {
                // Reached when doInBackground returned null after an exception.
                Toast.makeText(getActivity(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
