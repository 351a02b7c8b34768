/*
 * Shows an about text, fetched from a web service, in the layout shared with contactus.
 * onCreateView hides the map label, looks up the text views, reads the stored user id and, when a
 * network is connected, starts Asyncgetcontactinfo; otherwise it opens Main2Activity. The task
 * calls RestAPI.setcontactus off the UI thread and parses the reply with JSONParser. onPostExecute
 * runs on the UI thread and writes the first record's about text into the view.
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
import ixtavan.inc.khushi.Main2Activity;
import ixtavan.inc.khushi.MainActivity;
import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.datatables.getaboutus;
import ixtavan.inc.khushi.webservice.RestAPI;

public class aboutus extends Fragment{
    View view;
    TextView contactno1,contactno2,emailid,fMap;
    TextView aboutus;
    String userid;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The same layout is inflated by contactus, so this fragment hides the views it has no use
        // for.
        view= inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Set the title for the ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("About US");
        fMap= view.findViewById(R.id.fMap);
        // This screen shows no location, so the map label is removed from the layout entirely.
        fMap.setVisibility(View.GONE);
        // Here textView3 holds the about text; contactus uses the same view for the address.
        aboutus= view.findViewById(R.id.textView3);
        contactno1= view.findViewById(R.id.textView4);
        contactno2= view.findViewById(R.id.textView5);
        emailid= view.findViewById(R.id.textView7);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("About Us");

        SharedPreferences sharedPref = getActivity().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        // When no user id has been saved, "0" is used and still sent to the service.
        userid = sharedPref.getString("userid", "0");
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        if (networkInfo != null && networkInfo.isConnected()) {
            new Asyncgetcontactinfo().execute(userid);
        } else {
            Intent err = new Intent(getActivity(), Main2Activity.class);
            startActivity(err);
        }

        return view;
    }
    /**
     * Takes the user id as its one String parameter and hands the parsed list to onPostExecute.
     */
    protected class Asyncgetcontactinfo extends AsyncTask<String, JSONObject, ArrayList<getaboutus>> {
        /**
         * Stays null if the request or the parse throws, and that null is what onPostExecute
         * receives.
         */
        ArrayList<getaboutus> getaboutus = null;
        @Override
        protected ArrayList<getaboutus> doInBackground(String... params)
        {
            RestAPI api = new RestAPI();
            try
            {
                // params[0] is the user id passed to execute in onCreateView.
                JSONObject jsonObj = api.setcontactus(params[0]);
                JSONParser parser = new JSONParser();
                getaboutus = parser.getaboutus(jsonObj);
            }
            catch(Exception e)
            {
                // String.valueOf turns a null exception message into the text "null" before
                // logging.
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
                // An aboutusid of "android" is treated as "no record", and only the first entry is
                // ever read.
                if (result.get(0).getAboutusid().equals("android")) {
                    Toast.makeText(getActivity(), "Sorry! No Information Available", Toast.LENGTH_LONG).show();
                } else {
                    aboutus.setText(result.get(0).getAboutus());
                    // The contact fields are hidden only here; contactus sets them visible again
                    // in its own onCreateView.
                    emailid.setVisibility(View.GONE);
                    contactno1.setVisibility(View.GONE);
                    contactno2.setVisibility(View.GONE);
                }
            }
            else {
                // This branch runs when doInBackground returned null, which happens after any
                // exception in the request or the parse.
                Toast.makeText(getActivity(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
