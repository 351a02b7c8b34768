/*
 * Shows the splash layout, waits one second on a background thread, then stores a fixed user id in
 * the "mainuser" preferences and checks for an active network. When online, Asycgetuserinfo sends
 * that id to the REST API and reads the loginonoff field of the first returned record. A value of
 * "android" only shows a toast, "True" saves the record into the "alldetais" preferences and opens
 * Loginactivity, and any other value saves it the same way and opens MainActivity. When offline,
 * or when the request yields null, Main2Activity opens instead. The steps run in order from
 * onCreate through DoInBackGround, so the network call never starts before the delay ends.
 */
package ixtavan.inc.khushi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.datatables.getuserinfo;
import ixtavan.inc.khushi.datatables.ragisterinsert;
import ixtavan.inc.khushi.webservice.RestAPI;

public class Splashactivity extends AppCompatActivity {

    /**
     * usermain is set in DoInBackGround.onPostExecute and is the only argument passed to
     * Asycgetuserinfo.
     */
    String usermain,token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashactivity);
        // The delay runs off the UI thread, so the splash layout can draw while it waits;
        // everything after it starts from that task's onPostExecute.
        new DoInBackGround().execute();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Requests a window surface with 8 bits each for red, green, blue and alpha; this runs
        // once the window exists, after onCreate.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    public  class Asycgettoken extends AsyncTask<String, JSONObject, ArrayList<ragisterinsert>> {

        /**
         * Stays null when the request or the parse throws, so onPostExecute then receives null.
         */
        ArrayList<ragisterinsert> ragisterinsert = null;

        @Override
        protected final ArrayList<ragisterinsert> doInBackground(
                String... params) {
            JSONObject jsonObj;

            RestAPI api = new RestAPI();
            try {
                // Sends the first argument together with the fixed second value "24"; any
                // exception here or in parsing is only logged.
                jsonObj = api.getnotify(params[0],"24");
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
                ArrayList<ragisterinsert> eventlistcat = new ArrayList<>();

                for (int i = 0; i < result.size(); i++) {


                }
            } else {

            }

        }
    }


    protected class Asycgetuserinfo
            extends AsyncTask<String, JSONObject, ArrayList<getuserinfo>> {

        /**
         * Holds the parsed user records; it remains null if setuser or setfromuid throws, which
         * sends onPostExecute to the Main2Activity branch.
         */
        ArrayList<getuserinfo> getuserinfo = null;

        @Override
        protected final ArrayList<getuserinfo> doInBackground(
                String... params) {
            JSONObject jsonObj;

            RestAPI api = new RestAPI();
            try {
                jsonObj = api.setuser(params[0]);
                JSONParser parser = new JSONParser();
                getuserinfo = parser.setfromuid(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getuserinfo;
        }

        @Override
        protected final void onPostExecute(ArrayList<getuserinfo> result) {

            if (result != null) {
                // Only the first record is read. A loginonoff of "android" shows the toast and
                // leaves the splash screen in place, with nothing stored and no navigation.
                if (result.get(0).getLoginonoff().equals("android")) {
                    Toast.makeText(getApplicationContext(), "please contact admin personally", Toast.LENGTH_LONG).show();
                } else {
                    // The comparison is exact and case-sensitive: "True" goes to Loginactivity,
                    // while "true", "False" or an empty string fall through to the MainActivity
                    // branch.
                    if (result.get(0).getLoginonoff().equals("True")) {
                        // Writes all fifteen fields of the first record under fixed keys; other
                        // screens read them back from "alldetais", for example userid and
                        // getPhoneonoff.
                        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("userid",result.get(0).getUserid());
                        editor.putString("username",result.get(0).getUsername());
                        editor.putString("emailid",result.get(0).getEmailid());
                        editor.putString("phoneno",result.get(0).getPhoneno());
                        editor.putString("approved",result.get(0).getApproved());
                        editor.putString("usertype",result.get(0).getUsertype());
                        editor.putString("userpermission",result.get(0).getUserpermission());
                        editor.putString("isactive",result.get(0).getIsactive());
                        editor.putString("createrid",result.get(0).getCreaterid());
                        editor.putString("loginonoff",result.get(0).getLoginonoff());
                        editor.putString("advertiseonoff",result.get(0).getAdvertiseonoff());
                        editor.putString("slideronoff",result.get(0).getSlideronoff());
                        editor.putString("videoonoff",result.get(0).getVideoonoff());
                        editor.putString("getPhoneonoff",result.get(0).getPhoneonoff());
                        editor.putString("getOfferonoff",result.get(0).getOfferonoff());
                        // commit writes synchronously, so the values are stored before the next
                        // activity starts and reads them.
                        editor.commit();


                        Intent i1 = new Intent(getApplicationContext(), Loginactivity.class);
                        // Finishing the splash first removes it from the back stack, so pressing
                        // back on the next screen does not return here.
                        finish();
                        startActivity(i1);

                    } else {

                        // Stores the same fifteen keys as the "True" branch; only the target
                        // activity differs.
                        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("alldetais", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("userid",result.get(0).getUserid());
                        editor.putString("username",result.get(0).getUsername());
                        editor.putString("emailid",result.get(0).getEmailid());
                        editor.putString("phoneno",result.get(0).getPhoneno());
                        editor.putString("approved",result.get(0).getApproved());
                        editor.putString("usertype",result.get(0).getUsertype());
                        editor.putString("userpermission",result.get(0).getUserpermission());
                        editor.putString("isactive",result.get(0).getIsactive());
                        editor.putString("createrid",result.get(0).getCreaterid());
                        editor.putString("loginonoff",result.get(0).getLoginonoff());
                        editor.putString("advertiseonoff",result.get(0).getAdvertiseonoff());
                        editor.putString("slideronoff",result.get(0).getSlideronoff());
                        editor.putString("videoonoff",result.get(0).getVideoonoff());
                        editor.putString("getPhoneonoff",result.get(0).getPhoneonoff());
                        editor.putString("getOfferonoff",result.get(0).getOfferonoff());
                        editor.commit();


                        Intent i1 = new Intent(getApplicationContext(), MainActivity.class);
                        finish();
                        startActivity(i1);

                    }
                }

            } else {
                // The request failed, so the no-connection screen opens as it does offline.
                Intent err = new Intent(getApplicationContext(),Main2Activity.class);
                // The splash is not finished here, so it stays under Main2Activity in the back
                // stack.
                startActivity(err);
            }
        }
    }
    /**
     * Waits one second, then on the UI thread records the user id and chooses between the online
     * fetch and the offline screen.
     */
    class DoInBackGround extends AsyncTask<Void, Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The one-second pause is the splash duration; an interruption only prints the
                // trace and ends the wait early.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A fixed id rather than one read from storage; the same string is both saved and sent
            // to the server.
            usermain="135";
            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("mainuser", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("usermain",usermain);
            // commit is synchronous, so "mainuser" holds the id before the network check and any
            // later reads.
            editor.commit();
            ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so both checks are
            // needed before the request starts.
            if (networkInfo != null && networkInfo.isConnected()) {
                new Asycgetuserinfo().execute(usermain);

            }else {
                // Starting offline opens Main2Activity without finishing the splash, the same as a
                // failed request.
                Intent err = new Intent(getApplicationContext(),Main2Activity.class);

                startActivity(err);

            }

        }
    }
}
