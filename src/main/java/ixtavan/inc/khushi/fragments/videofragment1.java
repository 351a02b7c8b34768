/*
 * Lists videos from a web service and opens youtubeview for the tapped one. onCreateView reads the
 * stored user id and, when a network is connected, starts AsyncLoadGallery; otherwise it opens
 * Main2Activity. The task fetches with RestAPI.getvideo off the UI thread and parses with
 * JSONParser.getvideoall. onPostExecute copies the rows into data, attaches a new videoapeptor and
 * installs the click handler, which reads data by the tapped position, so the list and data must
 * stay in step.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.Main2Activity;
import ixtavan.inc.khushi.MainActivity;
import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.adpaters.videoapeptor;
import ixtavan.inc.khushi.datatables.videodatatbl;
import ixtavan.inc.khushi.webservice.RestAPI;
import ixtavan.inc.khushi.youtubeview;

public class videofragment1 extends Fragment{
    ListView listv;
    videoapeptor videoapeptor;
    /**
     * Backs the adapter; row clicks index it by list position.
     */
    ArrayList<videodatatbl> data = new ArrayList<videodatatbl>();
    View view;
    String userid;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video, container, false);
        // Set the title for the ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Video Gallery");
        listv = view.findViewById(R.id.list_noticeBoard1);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        // Falls back to "0" when no user id has been saved, and that value is still sent.
        userid = sharedPref.getString("userid", "0");
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, so the null check comes first.
        if (networkInfo != null && networkInfo.isConnected()) {
            new AsyncLoadGallery().execute(userid);
        } else {
            //Error to connect internet
            Intent intent = new Intent(getActivity(), Main2Activity.class);
            startActivity(intent);
        }

        return view;
    }
    protected class AsyncLoadGallery extends AsyncTask<String, JSONObject, ArrayList<videodatatbl>> {
        /**
         * Stays null if the request or the parse throws, and onPostExecute then shows a toast.
         */
        ArrayList<videodatatbl> videodatatbl = null;

        @Override
        public ArrayList<videodatatbl> doInBackground(String... params) {

            //* Create an object from rest api class instance
            RestAPI api = new RestAPI();
            try {
                JSONObject jsonObj = api.getvideo(params[0]);//  call rest api class function getvideo
                JSONParser parser = new JSONParser();
                videodatatbl = parser.getvideoall(jsonObj);
            } catch (Exception e) {

                // String.valueOf logs "null" when the exception has no message.
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return videodatatbl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<videodatatbl> result) {
            if (getActivity() == null) {
                return; // the user left this screen before the load ended
            }
            if (result != null)
            {
                // Each entry is copied into the field data, emptied first, which backs the adapter.
                data.clear();
                // Each row is rebuilt as a new videodatatbl from the parsed entry's fields.
                for(int i=0;i<result.size();i++)
                {
                    data.add(new videodatatbl(result.get(i).getVideoid(),result.get(i).getVideopath(),result.get(i).getActive(),result.get(i).getUpdatedon(),result.get(i).getUpdateby(),result.get(i).getVideoname()));
                }
                // A new adapter is made on every load, over the same data list.
                videoapeptor = new videoapeptor(getActivity(), data);
                listv.setAdapter(videoapeptor);
                Log.i("inPost","setAdapter");
                // Setting the listener on each load replaces any listener set by an earlier load.
                listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.e("position", String.valueOf(position));
                        Intent intent = new Intent(getActivity(),youtubeview.class);
                        // youtubeview receives the tapped row's video id under the "bucketno" key.
                        intent.putExtra("bucketno",data.get(position).getVideopath());
                        startActivity(intent);
                    }
                });
                // Tells the adapter just attached to redraw its rows from data.
                videoapeptor.notifyDataSetChanged();

            }
            else
            {
                // Reached when doInBackground returned null after an exception.
                Toast.makeText(getActivity(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
