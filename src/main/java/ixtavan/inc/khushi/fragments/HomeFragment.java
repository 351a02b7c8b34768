/*
 * Shows the home screen. onCreateView reads the user's settings from shared preferences and, when
 * a network is connected, starts three background loads: categories for the first horizontal row,
 * slider images for the SliderLayout, and advertisement images only when the advertise switch is
 * "True". When the network is down, each of these loads is replaced by starting MainActivity. The
 * second and third rows get fixed local items from init. Each task's onPostExecute returns early
 * once the fragment has lost its activity, and shows a toast when it gets a null result. onStart
 * and onStop start and stop the slider's auto cycling, and onDestroyView removes the ad-rotation
 * callbacks from the shared handler.
 */
package ixtavan.inc.khushi.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.MainActivity;
import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.adpaters.Adapter_Home_Row_1;
import ixtavan.inc.khushi.adpaters.Adapter_Home_Row_2;
import ixtavan.inc.khushi.datatables.Table_Home_row_1;
import ixtavan.inc.khushi.datatables.getadvertice;
import ixtavan.inc.khushi.datatables.getcategory;
import ixtavan.inc.khushi.datatables.getsliderimg;
import ixtavan.inc.khushi.webservice.RestAPI;

/**
 * Implements the slider's click and page-change callbacks. Asyncgetsliderimg registers this
 * fragment for both once the slides have loaded.
 */
public class HomeFragment extends Fragment implements
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    Adapter_Home_Row_1 adapter_home_row_1;
    Adapter_Home_Row_2 adapter_home_row_2;
    View view;

    ImageView imageadd;
    /**
     * Filled from shared preferences in onCreateView. A missing key gives "0".
     */
    String userid;
    String username;
    String emailid;
    String phoneno;
    String approved;
    String usertype;
    String userpermission;
    String isactive;
    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment. Its runnables
     * set imageadd, so that thread has to be the main thread.
     */
    Handler handler = new Handler();
    String description1 ;
    String price1 ;
    String catid1 ;
    String parcatid1 ;
    String imagename1 ;
    String txtisactive1 ;
    String titlettxt1 ;
    String hasproduct ;
    String curruntactivity;
    String createrid;
    String loginonoff;
    String   advertiseonoff;
    String  slideronoff;
    String videoonoff;
    String getPhoneonoff;
    String getOfferonoff;



    RecyclerView home_frag_recycler1;
    RecyclerView home_frag_recycler2, home_frag_recycler3;
    String spinervalue, spinerstring;
    ImageButton fblink, tweet, googleplus;

    ArrayList<Table_Home_row_1> itemList = new ArrayList<>();
    ArrayList<Table_Home_row_1> itemList1 = new ArrayList<>();

   private SliderLayout mSlider;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view for the framework to
        // attach.
        view = inflater.inflate(R.layout.activity_main_slider, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Home");
        imageadd= view.findViewById(R.id.adimage);
        // The preference file name and keys must match whatever wrote them exactly. Each lookup
        // falls back to "0".
        SharedPreferences sharedPref1 = getActivity().getSharedPreferences("alldetais", Context.MODE_PRIVATE ) ;
        userid =sharedPref1.getString("userid","0");
        username =sharedPref1.getString("username","0");
        emailid =sharedPref1.getString("emailid","0");
        phoneno =sharedPref1.getString("phoneno","0");
        approved =sharedPref1.getString("approved","0");
        usertype =sharedPref1.getString("usertype","0");
        userpermission =sharedPref1.getString("userpermission","0");
        isactive =sharedPref1.getString("isactive","0");
        createrid =sharedPref1.getString("createrid","0");
        loginonoff =sharedPref1.getString("loginonoff","0");
        advertiseonoff =sharedPref1.getString("advertiseonoff","0");
        slideronoff =sharedPref1.getString("slideronoff","0");
        videoonoff =sharedPref1.getString("videoonoff","0");
        getPhoneonoff =sharedPref1.getString("getPhoneonoff","0");
        getOfferonoff =sharedPref1.getString("getOfferonoff","0");

        // The connectivity result is captured once here and reused for all three load decisions
        // below.
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // The category load is keyed by userpermission, while the slider and ad loads below
            // use userid.
            new Asyncgetfirstcategory().execute(userpermission);
        } else {
            // Offline, this starts MainActivity but does not return, so the rest of the view is
            // still built and returned.
            Intent err = new Intent(getActivity(), MainActivity.class);
            startActivity(err);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        mSlider = view.findViewById(R.id.slider);
        home_frag_recycler1 = view.findViewById(R.id.home_frag_recycler1);
        // Must run after view is assigned, because init looks up the second and third rows through
        // view.
        init();

        home_frag_recycler1.setLayoutManager(layoutManager);

        // Only the exact text "True" shows and loads the ad. The "0" default, or any other value,
        // hides it.
        if(advertiseonoff.equals("True")){

            imageadd.setVisibility(View.VISIBLE);
            if (networkInfo != null && networkInfo.isConnected()) {
                new AsyncLoadTrustDeatil().execute(userid);



            } else {
                Intent err = new Intent(getActivity(), MainActivity.class);
                startActivity(err);
            }
        }else{
            imageadd.setVisibility(View.GONE);
        }

        imageadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
            }
        });

        //slider
        if (networkInfo != null && networkInfo.isConnected()) {
            // Each run adds slides to mSlider, so the slide set depends on how many times this
            // load completes.
            new Asyncgetsliderimg().execute(userid);



        } else {
            Intent err = new Intent(getActivity(), MainActivity.class);
            startActivity(err);
        }

        return view;
    }



    @Override
    public  void  onStop() {

       // mSlider is assigned in onCreateView, so this depends on the view having been created.
       mSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto cycling, stopped in onStop, starts again when the screen is shown again.
        mSlider.startAutoCycle();
    }

    @Override
    public void onDestroyView() {
        // The advertisement rotation ends with the view whose image it changes.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }



    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Slider Demo", "Page Changed: " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fills both lower rows with fixed local placeholder items. itemList1 is a field, so it is
     * emptied first and each view gets the same 15 entries.
     */
    void init() {
        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two RecyclerViews at the same time.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        home_frag_recycler2 = view.findViewById(R.id.home_frag_recycler2);
        home_frag_recycler3 = view.findViewById(R.id.home_frag_recycler3);
        home_frag_recycler2.setLayoutManager(layoutManager1);
        home_frag_recycler3.setLayoutManager(layoutManager2);
        itemList1.clear();
        itemList1.add(new Table_Home_row_1(R.drawable.yellow, "Red", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.orange, "Green", "1000"));
        itemList1.add(new Table_Home_row_1(R.drawable.yellow, "Best", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.black, "Blue", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.line, "Best", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.skyblue, "Perpul", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.pich, "Orange", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.orange, "Yellow", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.red, "Blue", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.skyblue, "Salwar", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.line, "Green", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.black, "Kamiz", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.redblue, "Patyala", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.skyblue, "Red", "2000"));
        itemList1.add(new Table_Home_row_1(R.drawable.orange, "Best", "2000"));
        // Both rows get separate adapters over the same itemList1 list, so a change to that list
        // affects both. The field ends up holding the second adapter.
        adapter_home_row_2 = new Adapter_Home_Row_2(getActivity(), itemList1);
        home_frag_recycler2.setAdapter(adapter_home_row_2);
        adapter_home_row_2 = new Adapter_Home_Row_2(getActivity(), itemList1);
        home_frag_recycler3.setAdapter(adapter_home_row_2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // facebooklink is looked up in the activity's layout, while the other two buttons come
        // from this fragment's view. That works here because onActivityCreated runs after
        // onCreateView has set view.
        fblink = getActivity().findViewById(R.id.facebooklink);
        tweet = view.findViewById(R.id.twitterlink) ;
        googleplus = view.findViewById(R.id.googleplus) ;
        fblink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens a fixed web page with ACTION_VIEW. startActivity throws
                // ActivityNotFoundException if no installed app can handle it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://mobile.facebook.com/"));
                getActivity().startActivity(i);

            }

        });
        tweet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://mobile.twitter.com/"));
                getActivity().startActivity(i);

            }

        });
        googleplus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://plus.google.com/collections/featured"));
                getActivity().startActivity(i);

            }

        });

    }

    /**
     * Loads slider images for the user id in params[0] and turns them into slides. Any exception
     * from the call or the parse is logged and ends as a null result.
     */
    protected class Asyncgetsliderimg extends AsyncTask<String, JSONObject, ArrayList<getsliderimg>> {
        /**
         * Stays null if the request or the parse throws, and that null becomes the result.
         */
        ArrayList<getsliderimg> getsliderimg = null;


        @Override
        protected ArrayList<getsliderimg> doInBackground(String... params) {
            RestAPI api = new RestAPI();
            try {
                JSONObject jsonObj = api.getsliders(params[0]);
                JSONParser parser = new JSONParser();
                getsliderimg = parser.getsliderimg(jsonObj);

            } catch (Exception e) {
                // String.valueOf turns a null message into "null", because Log.d rejects a null
                // message.
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getsliderimg;
        }

        @Override
        protected void onPostExecute(ArrayList<getsliderimg> result) {
            if (getActivity() == null) {
                return; // the user left this screen before the load ended
            }
            if (result != null) {

                for(int i=0; i < result.size(); i++) {
                    // Keys each slide URL by image id, so entries with duplicate ids overwrite one
                    // another. Because file_maps is a field, entries from an earlier run remain.
                    file_maps.put(result.get(i).getImageid(),"http://androidserv.example/Photos/Sliders/"+ result.get(i).getImagename());
                }
                // HashMap iteration order is not insertion order, so the slides may appear in a
                // different order from the server's list.
                for (String name : file_maps.keySet()) {
                    TextSliderView textSliderView = new TextSliderView(getActivity());
                    textSliderView
                            .image(file_maps.get(name))
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(HomeFragment.this);

                    //add your extra information
                    textSliderView.bundle(new Bundle());
                    // Stores the map key under "extra", which a click handler can read back
                    // through getBundle.
                    textSliderView.getBundle()
                            .putString("extra", name);

                    mSlider.addSlider(textSliderView);
                }
                // Sets the transformer, indicator, animation, a 3000 ms auto-cycle duration and
                // this page listener after the slides are added.
                mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                mSlider.setCustomAnimation(new DescriptionAnimation());
                mSlider.setDuration(3000);
                mSlider.addOnPageChangeListener(HomeFragment.this);


            } else {
                // Reached only on a null result. An empty list adds no slides and shows no
                // message.
                Toast.makeText(getActivity(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * An instance field initialised at construction, so it exists before any slider task runs,
     * even though it is declared after the class that uses it.
     */
    HashMap<String,String> file_maps = new HashMap<>();

    /**
     * Loads the categories for the permission value in params[0] into the first row. As in the
     * other tasks, a failure is logged and gives null.
     */
    protected class Asyncgetfirstcategory extends AsyncTask<String, JSONObject, ArrayList<getcategory>> {
        ArrayList<getcategory> getcategory = null;

        @Override
        protected ArrayList<getcategory> doInBackground(String... params) {
            RestAPI api = new RestAPI();
            try {
                JSONObject jsonObj = api.setcat(params[0]);
                JSONParser parser = new JSONParser();
                getcategory = parser.getcategoryall(jsonObj);

            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getcategory;

        }

        @Override
        protected void onPostExecute(ArrayList<getcategory> result) {
            if (getActivity() == null) {
                return; // the user left this screen before the load ended
            }
            if (result != null) {
                ArrayList<getcategory> eventlistsubcat = new ArrayList<getcategory>();
                for(int i=0; i<result.size(); i++){
                    // Copies each category field by field into a new list, so the adapter holds
                    // its own list rather than the parser's.
                    eventlistsubcat.add(new getcategory(result.get(i).getCatid(),result.get(i).getCatname(),result.get(i).getImagename(),result.get(i).getParcatid(),result.get(i).getIsactive(),result.get(i).getDescription(),result.get(i).getPrice(),result.get(i).getParc(),result.get(i).getPeraname(),result.get(i).getHasproduct()));
                }

                // Replaces the first row's adapter on every completed run.
                adapter_home_row_1 = new Adapter_Home_Row_1(getActivity(), eventlistsubcat);
                home_frag_recycler1.setAdapter(adapter_home_row_1);

            } else {
                Toast.makeText(getActivity(), "Sorry Data is not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the advertisement images for the user id in params[0] and rotates them in imageadd.
     */
    protected class AsyncLoadTrustDeatil extends AsyncTask<String, JSONObject, ArrayList<getadvertice>> {
        ArrayList<getadvertice> getadvertice = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected ArrayList<getadvertice> doInBackground(String... params) {
            RestAPI api = new RestAPI();
            try {
                JSONObject jsonObj = api.getadvertice(params[0]);
                JSONParser parser = new JSONParser();
                getadvertice = parser.getadvtice(jsonObj);



            } catch (Exception e) {
                Log.d("AsyncLoadDeptDetails", String.valueOf(e.getMessage()));
            }
            return getadvertice;
        }

        @Override
        protected void onPostExecute(final ArrayList<getadvertice> result) {
            if (getActivity() == null) {
                return; // the user left this screen before the load ended
            }
            if (result != null) {
                // Rotation starts only when the list is non-empty and the first image name is not
                // the literal "android". In every other non-null case nothing happens, with no
                // message.
                if(!result.isEmpty() && !result.get(0).getAdverticeimage().equals("android")) {
                    // cycles through the advertisement images every 3 seconds
                    Runnable runnable = new Runnable() {

                        // The rotation position, held per runnable and starting at the first
                        // image.
                        int i = 0;

                        @Override
                        public void run() {
                            // Loads the current image by name into imageadd, trimming the name so
                            // that stray spaces do not end up in the address.
                            Picasso.with(getActivity()).load("http://adminnative.example/Photos/advertise/" + result.get(i).getAdverticeimage().trim()).into(imageadd);
                            i++;
                            // Wraps back to the start after the last image. With 3 images, the
                            // indexes run 0, 1, 2, 0, 1 and so on.
                            if (i > result.size() - 1) {
                                i = 0;
                            }
                            // Reschedules itself on the shared handler until onDestroyView removes
                            // its callbacks.
                            handler.postDelayed(this, 3000);
                        }
                    };
                    // The first image appears only after 3000 ms, and then another follows every
                    // 3000 ms.
                    handler.postDelayed(runnable, 3000);
                }
            } else {
                // A null result means the request or the parse failed. The user sees the message
                // and MainActivity is started.
                Toast.makeText(getActivity(), "Sorry !net is to slow to bring data", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);

            }
        }
    }

}
