/*
 * Adapts a list of getoffer records to an AdapterView through BaseAdapter. getView reuses
 * convertView when one is offered and otherwise inflates the offer row layout. It then fills in
 * the title, an image loaded with Picasso, the description and the offer id. An entry whose offer
 * id is null shows a short toast, and the row's views are left as they were. getItemId returns the
 * position itself.
 */
package ixtavan.inc.khushi.adpaters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ixtavan.inc.khushi.R;
import ixtavan.inc.khushi.datatables.getoffer;

public class offeradeptor extends BaseAdapter {

    String myImage = "";
    private Context mContext;
    private ArrayList<getoffer> mList;

    public offeradeptor(Context context, ArrayList<getoffer> mList)
    {
        this.mContext = context;
        this.mList = mList;
    }
    public offeradeptor()
    {

    }

    @Override
    public int getCount() {
        // Reads mList directly, so the list must have been passed in through the two-argument
        // constructor.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay with an item if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when no recycled view is offered; the findViewById lookups below
        // work on either kind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.offeradepterlay, null);
        }
        TextView titlett= convertView.findViewById(R.id.titleoffer);
        ImageView noticeimage = convertView.findViewById(R.id.imageoffer);
        TextView  descriptionof = convertView.findViewById(R.id.descriptionoffer);
        TextView  offeridref = convertView.findViewById(R.id.offeridref);
        // A null offer id is treated as no data: a toast appears each time this position is bound,
        // and none of the four views is filled.
        if(mList.get(position).getOfferid()==null){
            Toast.makeText(mContext,"No Data Found",Toast.LENGTH_SHORT).show();
        }
        else{

            // An empty title gets fixed placeholder text; otherwise the title is prefixed, e.g.
            // "Sale" becomes "Title:Sale".
            if(mList.get(position).getOffertitle().equals("")){
                titlett.setText("No Video Title");
            }
            else{
                String titletext="Title:"+mList.get(position).getOffertitle();
                titlett.setText(titletext);
            }
            // The image name is appended unchanged, without trimming, to the gallery base path,
            // and Picasso loads it asynchronously into the image view.
            Picasso.with(mContext).load("http://gallery.example/Photos/Gallery/"+mList.get(position).getOfferimage()).into(noticeimage);
            descriptionof.setText(mList.get(position).getOfferdesc());
            offeridref.setText(mList.get(position).getOfferid());


        }
        return  convertView;

    }

}
