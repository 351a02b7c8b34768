/*
 * Adapts videodatatbl records to an AdapterView through BaseAdapter. Each row shows a line built
 * from the video name, an "UPDATED ON" line and a thumbnail whose URL is formed from the video
 * path. Each bind of a row with a video id also writes that entry's video path into the "MyPref"
 * shared preferences under "urlofvideo". The stored value therefore holds the path of the most
 * recently bound row. An entry with a null video id shows a toast instead.
 */
package ixtavan.inc.khushi.adpaters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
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
import ixtavan.inc.khushi.datatables.videodatatbl;

public class videoapeptor extends BaseAdapter {

    String myImage = "";
    private Context mContext;
    private ArrayList<videodatatbl> mList;

    public videoapeptor(Context context, ArrayList<videodatatbl> mList)
    {
        this.mContext = context;
        this.mList = mList;
    }
    public videoapeptor()
    {

    }

    @Override
    public int getCount() {
        // Reads mList directly, so the list must come from the two-argument constructor.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         View view;

        // Inflation happens only when no recycled view is offered; otherwise the given view is
        // reused as it is.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.activity_videoapeptor, null);
        }
        else
        {
            view=convertView;
        }
        TextView titlett= view.findViewById(R.id.title);
        ImageView noticeimage = view.findViewById(R.id.imvoflist);
        TextView  descriptionof = view.findViewById(R.id.timedate1);
        if(mList.get(position).getVideoid()==null){
                        Toast.makeText(mContext,"No Data Found",Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The private preferences file is opened and written on each bind; commit() writes
            // synchronously and returns only once the write has finished.
            SharedPreferences sharedPref = mContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("urlofvideo", mList.get(position).getVideopath());
            editor.commit();
            String titletext;
            // The name text goes into the view with id timedate1, while the date line below goes
            // into the view with id title. An empty name gives the placeholder, e.g. "Intro"
            // becomes "Title:Intro".
            if(mList.get(position).getVideoname().equals("")){
                descriptionof.setText("No Video Title");
            }
            else{
                titletext="Title:"+mList.get(position).getVideoname();
                descriptionof.setText(titletext);
            }
            // String concatenation turns a null updatedon into "UPDATED ON : null" instead of
            // throwing.
            String dateupdated = "UPDATED ON : "+mList.get(position).getUpdatedon();

            titlett.setText(dateupdated);
            // Logs the full thumbnail URL at error level, with the tag "path", before loading it.
            Log.e("path","http://img.youtube.com/vi/"+mList.get(position).getVideopath()+"/0.jpg");
            // The video path is placed inside the thumbnail URL pattern as the video's id,
            // requesting its "0.jpg" image, which Picasso loads asynchronously.
            Picasso.with(mContext).load("http://img.youtube.com/vi/"+mList.get(position).getVideopath()+"/0.jpg").into(noticeimage);


        }
        return  view;

    }




}
