/*
 * A ListView adapter that fills one feed_item row per category. The row gets the name, the
 * description, a remote image, and the price drawn with a strike-through, plus the category's ids,
 * active flag, product flag and image name in their own text views. Rows whose catid is null or
 * equal to "android" only trigger a toast. The slider and page-change callbacks have empty bodies.
 */
package ixtavan.inc.khushi.adpaters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.datatables.getcategory;

public class FeedListAdapter extends BaseAdapter implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener{

    private Context mContext;
    private ArrayList<getcategory> mList;
     private SliderLayout mSlider;
    boolean flag =true ;
    int i = 1;
    String myImage ="";
    HashMap<String, Integer> file_maps = new HashMap<String, Integer>();


    public FeedListAdapter() {
    }

    /**
     * The list is kept by reference, so getCount and getView read whatever the list holds at the
     * time they are called.
     */
    public FeedListAdapter(Context context, ArrayList<getcategory> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A recycled convertView is reused and its text views are overwritten. For rows that take
        // a toast branch nothing is written, so a reused view keeps the previous row's text.
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.feed_item, null);
        }else {
            view = convertView;
        }

        TextView txtcatid = view.findViewById(R.id.catid);
        TextView txtpracatid = view.findViewById(R.id.parcatid);
        TextView txtisactive = view.findViewById(R.id.isactive);

        TextView titlettxt = view.findViewById(R.id.titleofeventlist);
        TextView hasproduct = view.findViewById(R.id.hasproduct);
        ImageView img = view.findViewById(R.id.imageoflist);
        TextView description = view.findViewById(R.id.discription);
        TextView imagename = view.findViewById(R.id.imagename);
        TextView price = view.findViewById(R.id.price);
        // A null catid shows "No Data Found". The check must come first, because calling equals on
        // a null catid would throw.
        if(mList.get(position).getCatid() == null) {
            Toast.makeText(mContext,"No Data Found",Toast.LENGTH_SHORT).show();
        } else {
            // The value "android" in catid acts as a no-items marker, and that row shows a toast
            // instead of data.
            if(mList.get(position).getCatid().equals("android")) {
                Toast.makeText(view.getContext(),"No Item To Show",Toast.LENGTH_SHORT).show();
            } else {

                hasproduct.setText(mList.get(position).getHasproduct());
                txtcatid.setText(mList.get(position).getCatid());
                txtpracatid.setText(mList.get(position).getParcatid());
                txtisactive.setText(mList.get(position).getIsactive());
                description.setText(mList.get(position).getDescription());
                titlettxt.setText(mList.get(position).getCatname());
                Picasso.with(mContext)
                        .load("http://images.example/Photos/Gallery/"+mList.get(position).getImagename().trim())
                        .into(img);

                imagename.setText(mList.get(position).getImagename());
                price.setText(mList.get(position).getPrice());
                // OR-ing the flag keeps the existing paint flags. Because it is an OR, applying it
                // again to a recycled view that already has the strike-through changes nothing.
                price.setPaintFlags(price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }
}
