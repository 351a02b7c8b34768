/*
 * Binds a list of getdataofproduct records into RecyclerView rows that hold a description text, a
 * caption text and an image. Position 0 acts as a header showing the category name, the
 * description and an image loaded with Picasso from the record's imagename. Later rows hide the
 * description and show the record's discription, with an image loaded from imagepath. A record
 * whose catid is null gets a fixed local drawable instead. Clicks go to this class's own static
 * listener field, which has WeareAdapter's listener type.
 */
package ixtavan.inc.khushi.adpaters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.datatables.getdataofproduct;

public class adeptorofproduct extends RecyclerView.Adapter<adeptorofproduct.ActivityListRow> {
    String myImage;
    public ArrayList<getdataofproduct> feedItemList;
    private Context mContext;
    /**
     * Shares its type with WeareAdapter.myClickListener but is a separate field, so each adapter
     * class keeps its own listener, shared by all of that class's instances.
     */
    private static WeareAdapter.MyClickListener myClickListener;

    public adeptorofproduct() {

    }

    public adeptorofproduct(Context context, ArrayList<getdataofproduct> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;

    }

    @Override
    public ActivityListRow onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ffedproduct, null);
        ActivityListRow mh = new ActivityListRow(v);
        return mh;
    }

    public void setOnItemClickListener(WeareAdapter.MyClickListener myClickListener) {
        adeptorofproduct.myClickListener = myClickListener;
    }

    @Override
    public void onBindViewHolder(ActivityListRow row, int i) {
        final getdataofproduct feedItem = feedItemList.get(i);
        // Set for every row, but it survives only when catid is null: the header branch overwrites
        // it and the other branch hides the view.
        row.description.setText(feedItem.getCatname());
        // A null catid marks a placeholder record: only the text and the local bird drawable are
        // shown, and nothing is loaded over the network.
        if (feedItem.getCatid() == null) {
            row.image.setImageResource(R.drawable.bird);
        } else {
            // the first row shows the category header, the others the product images
            if (i == 0) {
                // Needed because holders are recycled; a holder whose description was hidden by a
                // later row may come back for position 0.
                row.description.setVisibility(View.VISIBLE);
                row.caption.setText(feedItem.getCatname());
                row.description.setText(feedItem.getDescription());
                // trim() removes surrounding whitespace from the stored file name before it is
                // appended to the gallery base path, so a name like " a.jpg " still resolves.
                Picasso.with(mContext).load("http://gallery.example/Photos/Gallery/" + feedItem.getImagename().trim()).into(row.image);

            } else {
                // GONE rather than INVISIBLE, so the hidden description takes no space in the row.
                row.description.setVisibility(View.GONE);
                row.caption.setText(feedItem.getDiscription());
                Picasso.with(mContext).load("http://gallery.example/Photos/Gallery/" + feedItem.getImagepath().trim()).into(row.image);

            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so the empty constructor yields an empty list.
        return (feedItemList != null ? feedItemList.size() : 0);
    }

    public class ActivityListRow extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView description;
        public TextView caption;
        public ImageView image;

        public ActivityListRow(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            // The caption field is bound to the view whose id is discriptionofpro.
            caption = itemView.findViewById(R.id.discriptionofpro);
            image = itemView.findViewById(R.id.imageoflist1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);

        }


    }


}
