/*
 * A RecyclerView adapter for rows of locally held items, using a drawable resource for the image,
 * a product name, and a price shown after a currency symbol and a space. It uses the same row
 * layout and holder as Adapter_Home_Row_1 but has no click handling and does no network work.
 */
package ixtavan.inc.khushi.adpaters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.datatables.Table_Home_row_1;
import ixtavan.inc.khushi.holderview.Home_row_holder2;

public class Adapter_Home_Row_2 extends RecyclerView.Adapter<Home_row_holder2> {
    private Context mContext;
    String myImage;
    ArrayList<Table_Home_row_1> feedItemList;
    public Adapter_Home_Row_2(Context context, ArrayList<Table_Home_row_1> feedItemList){
        this.feedItemList = feedItemList;
        this.mContext = context;

    }

    @Override
    public Home_row_holder2 onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frag_home_row_2,null);
        Home_row_holder2 mh = new Home_row_holder2(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(Home_row_holder2 home_row_holder,int i)
    {


        // getImage() must return a drawable resource id, because setImageResource loads the image
        // from resources, not from a URL.
        home_row_holder.product_img_home_1.setImageResource(feedItemList.get(i).getImage());

        home_row_holder.row_1_name.setText(feedItemList.get(i).getProduct_name());
        home_row_holder.row_1_price.setText("\u20b9 "+feedItemList.get(i).getProduct_price());
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows, so the adapter can be built before its data exists.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

}
