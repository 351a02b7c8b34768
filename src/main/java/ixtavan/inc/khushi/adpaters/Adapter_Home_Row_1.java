/*
 * A RecyclerView adapter that shows category cards, each with a remote image, a name and a
 * description. Tapping an image records the category id in shared preferences, reads the user id,
 * and, when a network is connected, runs Asyncgetsubcat to fetch that category's children. Without
 * a network it opens Main2Activity instead. The task's result decides the next screen: the product
 * images when the category itself has products, the subcategory screen otherwise, or a toast when
 * nothing came back.
 */
package ixtavan.inc.khushi.adpaters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

import ixtavan.inc.khushi.JSONParser.JSONParser;
import ixtavan.inc.khushi.Main2Activity;
import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.datatables.getcategory;
import ixtavan.inc.khushi.holderview.Home_row_holder2;
import ixtavan.inc.khushi.imageofproduct;
import ixtavan.inc.khushi.subcategory;
import ixtavan.inc.khushi.webservice.RestAPI;

public class Adapter_Home_Row_1 extends RecyclerView.Adapter<Home_row_holder2> {
    private Context mContext;
    String myImage;
    ArrayList<getcategory> feedItemList;

    /**
     * userid and clickedcatid are set on every click and read later by the task. A second tap
     * before the first task finishes overwrites clickedcatid, so onPostExecute compares against
     * the latest tap.
     */
    String userid;
    String clickedcatid;

    public Adapter_Home_Row_1(Context context, ArrayList<getcategory> feedItemList){
        this.feedItemList = feedItemList;
        this.mContext = context;

    }

    @Override
    public Home_row_holder2 onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Because the inflater gets no parent, the layout_* attributes on the row layout's root
        // are not applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frag_home_row_2,null);
        Home_row_holder2 mh = new Home_row_holder2(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(Home_row_holder2 home_row_holder,int i)
    {

        // The image name is trimmed before it is appended to the gallery path, so stray spaces
        // from the server do not end up in the URL.
        Picasso.with(mContext)
                .load("http://images.example/Photos/Gallery/"+feedItemList.get(i).getImagename().trim())
                .into(home_row_holder.product_img_home_1);

        home_row_holder.row_1_name.setText(feedItemList.get(i).getCatname());
        // The second text field is named for a price but is filled with the category description.
        home_row_holder.row_1_price.setText(feedItemList.get(i).getDescription());
        home_row_holder.product_img_home_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Context context = v.getContext();

                // commit() writes the clicked catid synchronously, so it is stored before the
                // network task is started.
                SharedPreferences sharedPref = mContext.getSharedPreferences(
                        "catidclicked", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("catid", feedItemList.get(i).getCatid());
                editor.commit();

                clickedcatid = feedItemList.get(i).getCatid();

                SharedPreferences sharedPrefa = mContext.getSharedPreferences(
                        "alldetais", Context.MODE_PRIVATE);
                // When no user is stored, "0" is sent as the user id.
                userid = sharedPrefa.getString("userid","0");



                ConnectivityManager connMgr = (ConnectivityManager)mContext.
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected()) {

                    new Asyncgetsubcat().execute(userid,feedItemList.get(i).getCatid());
                }else {
                    Intent err = new Intent(mContext,Main2Activity.class);
                    context.startActivity(err);
                }

            }
        });

    }

    @Override
    public int getItemCount()
    {
        return (null != feedItemList ? feedItemList.size() : 0);

    }


    /**
     * Takes the user id as params[0] and the category id as params[1]. If the REST call or parsing
     * throws, the field stays null and is returned, and onPostExecute treats that the same as an
     * empty result.
     */
    protected class Asyncgetsubcat extends AsyncTask<String,JSONObject,ArrayList<getcategory>>
    {


        ArrayList<getcategory> getcategory =null;


        @Override
        protected ArrayList<getcategory> doInBackground(String... params) {

            RestAPI restAPI = new RestAPI();
            try {

                JSONObject jsonObj = restAPI.setsubcat(params[0],params[1]);

                JSONParser jsonParser = new JSONParser();
                getcategory = jsonParser.getcategoryall(jsonObj);

            }catch (Exception ex)
            {
                Log.d("AsyncLoadDeptDetails", String.valueOf(ex.getMessage()));
            }

            return getcategory;
        }

        @Override
        protected void onPostExecute(ArrayList<getcategory> result) {

            // Only the first record is examined. A null or empty list shows the "not available"
            // toast.
            if (result != null && !result.isEmpty())
            {

                // The clicked category itself has products: show them, otherwise open its subcategories
                if(result.get(0).getCatid().equals(clickedcatid) && result.get(0).getHasproduct().equals("True"))
                {
                    Intent intent = new Intent(mContext, imageofproduct.class);
                    intent.putExtra("productid",result.get(0).getCatid());
                    mContext.startActivity(intent);
                }else {
                    // When the first record's parent id is "android", neither screen is started,
                    // so the tap has no visible effect.
                    if(!result.get(0).getParcatid().equals("android"))
                    {
                        Intent err = new Intent(mContext,subcategory.class);
                        mContext.startActivity(err);
                    }
                }
            }else {

                Toast.makeText(mContext,"Sorry Data is not Available",Toast.LENGTH_SHORT).show();
            }

        }

    }


}
