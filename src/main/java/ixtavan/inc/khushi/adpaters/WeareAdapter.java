/*
 * Shows a list of images in a RecyclerView, one image per row, each taken from a drawable resource
 * id that the list entry supplies. onCreateViewHolder inflates the row layout and wraps it in a
 * Home_row_holder, and onBindViewHolder sets the image for a position. Row taps are passed to one
 * listener kept in a static field, so a listener set through any instance serves every instance of
 * this adapter. setOnItemClickListener has to be called before a row can be tapped.
 */
package ixtavan.inc.khushi.adpaters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import ixtavan.inc.khushi.R;

public class WeareAdapter extends RecyclerView.Adapter<WeareAdapter.Home_row_holder> {
    private Context mContext;
    /**
     * Static, so the last listener registered through any WeareAdapter instance receives the
     * clicks of all of them.
     */
    private static WeareAdapter.MyClickListener myClickListener;
    String myImage;

    ArrayList<datatable> feedItemList;
    public WeareAdapter(){

    }
    public WeareAdapter(Context context, ArrayList<datatable> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    public void setOnItemClickListener(WeareAdapter.MyClickListener myClickListener) {
        WeareAdapter.myClickListener = myClickListener;
    }

    @Override
    public Home_row_holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_weare_adapter, null);
        Home_row_holder mh = new Home_row_holder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(Home_row_holder home_row_holder, int i) {
        // getImage() is handed to setImageResource, so it must be a drawable resource id, not a
        // file name or URL.
        home_row_holder.product_img_home_1.setImageResource(feedItemList.get(i).getImage());

            }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter made with the empty constructor simply
        // shows nothing.
        return (feedItemList != null ? feedItemList.size() : 0);
    }

    public class Home_row_holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView product_img_home_1;

        public Home_row_holder(View view) {
            super(view);
            product_img_home_1 = view.findViewById(R.id.product_img_home_1);
            // The holder itself is the click listener for the whole row view, not just the image.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
              // getAdapterPosition gives the row's position in the adapter at the moment of the
              // tap, which can differ from the position it was bound at.
              myClickListener.onItemClick(getAdapterPosition(), v);
        }


    }

    /**
     * Callback that receives the tapped row's adapter position and its view; adeptorofproduct also
     * uses this same interface type.
     */
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
    }
