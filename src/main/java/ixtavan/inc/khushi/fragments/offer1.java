/*
 * Lists offers from a web service and lets the user claim one through a dialog. onCreateView
 * builds the dialog once, reads the user id from "alldetais" and a client id from "custdetail",
 * and wires the dialog's Save and Cancel buttons. It then starts AsyncLoadoffers if a network is
 * connected, or opens Main2Activity otherwise. AsyncLoadoffers fills data, sets the adapter and
 * installs the row click handler, which fills the dialog from the tapped row, stores the row's
 * offer id in offeridref and shows the dialog. Save sends the user id, offeridref and client id
 * through Asynclockoffer, whose onPostExecute reports the server's answer and clears and closes
 * the dialog.
 */
package ixtavan.inc.khushi.fragments;

import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.Main2Activity;
import ixtavan.inc.khushi.MainActivity;
import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.adpaters.offeradeptor;
import ixtavan.inc.khushi.datatables.getoffer;
import ixtavan.inc.khushi.datatables.ragisterinsert;
import ixtavan.inc.khushi.webservice.RestAPI;

public class offer1 extends Fragment{
    View view;
    ListView listv1;
    offeradeptor offeradeptor;
    /**
     * Backs the adapter; the row click handler also reads it by position to find the offer image.
     */
    ArrayList<getoffer> data = new ArrayList<getoffer>();
    String userid;
    Button canceldil,saveoffd;
    TextView offertitledi,offdescrip;
    /**
     * Created once per view and reused for every row tap.
     */
    Dialog dialog;
    ImageView offadd;
    String imagename;
    String useridclent;
    /**
     * offeridref is set only in the row click handler, and the dialog is shown only from there, so
     * it holds an id whenever Save can be pressed.
     */
    String offertitle,offerdescription,offeridref;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view= inflater.inflate(R.layout.fragment_offer, container, false);
        // Set the title for the ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Offers");
        listv1= view.findViewById(R.id.listofoffers1);
        SharedPreferences sharedPref=getActivity().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        userid = sharedPref.getString("userid", "0");
        // Built from the inflated view's context; its child views are looked up in the dialog's
        // content, not in the fragment layout.
        dialog=new Dialog(view.getContext());
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("select todays offers");
        offertitledi= dialog.findViewById(R.id.offertitledi);
        offdescrip= dialog.findViewById(R.id.offdescrip);
        offadd= dialog.findViewById(R.id.offadd);
        saveoffd= dialog.findViewById(R.id.saveoffd);
        canceldil= dialog.findViewById(R.id.canceldil);

        SharedPreferences sharedPrefcust=getActivity().getSharedPreferences("custdetail", Context.MODE_PRIVATE);
        // "0" when no client id has been stored.
        useridclent = sharedPrefcust.getString("useridclient", "0");

        saveoffd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // The argument order must match getofferlock's parameters as read in
                    // Asynclockoffer: user id, offer id, client id.
                    new Asynclockoffer().execute(userid,offeridref,useridclent);
                } else {

                    Intent intent = new Intent(getActivity(), Main2Activity.class);
                    startActivity(intent);
                }
            }
        });
        // Cancel clears the dialog texts before hiding it, the same reset that follows each
        // matched lock reply.
        canceldil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offertitledi.setText("");
                offdescrip.setText("");
                dialog.dismiss();
            }
        });
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // The offer list is loaded only when a network is active; otherwise Main2Activity opens
        // and the list stays empty.
        if (networkInfo != null && networkInfo.isConnected()) {
            new AsyncLoadoffers().execute(userid);
        } else {
            Intent intent = new Intent(getActivity(), Main2Activity.class);
            startActivity(intent);
        }

        return view;
    }
    protected class AsyncLoadoffers extends AsyncTask<String, JSONObject, ArrayList<getoffer>> {
        /**
         * Stays null if the request or the parse throws, which makes onPostExecute show the "not
         * available" toast.
         */
        ArrayList<getoffer> getoffer = null;
        @Override
        public ArrayList<getoffer> doInBackground(String... params)
        {
            RestAPI api = new RestAPI();
            try
            {

                JSONObject jsonObj = api.getofferdone(params[0]);
                JSONParser parser = new JSONParser();
                getoffer = parser.getofferdone(jsonObj);
            }
            catch(Exception e)
            {

                Log.d("AsyncLoadDeptDetails",String.valueOf(e.getMessage()));
            }
            return getoffer;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<getoffer> result)
        {
            if (getActivity() == null) {
                return; // the user left this screen before the load ended
            }
            if (result != null)
            {

                // The field data is refilled with the rows. The adapter and the image lookup in
                // the click handler both index this list by position.
                data.clear();
                // Each row is copied field by field into a new getoffer object.
                for(int i=0;i<result.size();i++)
                {

                    data.add(new getoffer(result.get(i).getOfferid(),result.get(i).getOffertitle(),result.get(i).getOfferdesc(),result.get(i).getOfferimage(),result.get(i).getUserid(),
                            result.get(i).getIsactive()));

                }
                // A new adapter is made on each load, over the same data list.
                offeradeptor=new offeradeptor(getActivity(),data);
                listv1.setAdapter(offeradeptor);
                Log.i("inPost","setAdapter");
                listv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.show();
                        // Title, description and offer id are read from the tapped row's views,
                        // not from data, so they are whatever the adapter wrote there.
                        offertitle=((TextView)view.findViewById(R.id.titleoffer)).getText().toString();
                        offerdescription=((TextView)view.findViewById(R.id.descriptionoffer)).getText().toString();
                        offertitledi.setText(offertitle);
                        offdescrip.setText(offerdescription);
                        offeridref=((TextView)view.findViewById(R.id.offeridref)).getText().toString();

                        // Only the image file name comes from data, by position; Picasso loads it
                        // asynchronously into the dialog's image view.
                        Picasso.with(view.getContext()).load("http://test.imagehost.example/Photos/Gallery/" + data.get(position).getOfferimage()).into(offadd);
                    }
                });

            }
            else
            {
                Toast.makeText(getActivity(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Sends the claim for the offer chosen in the dialog and reports the server's answer.
     */
    protected class Asynclockoffer extends AsyncTask<String, JSONObject, ArrayList<ragisterinsert>> {

        ArrayList<ragisterinsert> ragisterinsert = null;
        @Override
        public ArrayList<ragisterinsert> doInBackground(String... params) {

            RestAPI api = new RestAPI();
            try {
                // params arrive as user id, offer id and client id, in the order given to execute.
                JSONObject jsonObj = api.getofferlock(params[0],params[1],params[2]);
                JSONParser parser = new JSONParser();
                ragisterinsert = parser.setretuenval(jsonObj);
            } catch (Exception e) {

                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return ragisterinsert;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<ragisterinsert> result) {
            if (getActivity() == null) {
                return; // the user left this screen before the load ended
            }

            if(result!=null)
            {

                // The three known replies are checked in turn, and each match shows its own toast
                // and resets and dismisses the dialog; any other reply, or a null result, leaves
                // the dialog open with no message.
                if(result.get(0).getReturnvalue().equals("android1")){
                    Toast.makeText(getActivity(),"today you take your offer you can't get more offer today",Toast.LENGTH_SHORT).show();
                    offertitledi.setText("");
                    offdescrip.setText("");
                    dialog.dismiss();

                }
                if (result.get(0).getReturnvalue().equals("done")){
                    Toast.makeText(getActivity(),"your Todays offer is selected please check your email. Thanks a lot",Toast.LENGTH_SHORT).show();
                    offertitledi.setText("");
                    offdescrip.setText("");
                    dialog.dismiss();

                }
                // An answer of "android" is shown as a general failure.
                if (result.get(0).getReturnvalue().equals("android")){
                    Toast.makeText(getActivity(),"somthing went wrong",Toast.LENGTH_SHORT).show();
                    offertitledi.setText("");
                    offdescrip.setText("");
                    dialog.dismiss();
                }
            }
        }

    }
}
