/*
 * Supplies ViewPager pages for a list of product rows. Each page is a fresh ImageView added to the
 * pager's container, with its picture loaded by Picasso in the background from a fixed gallery
 * folder plus the row's file name. The page is removed again when the pager drops it.
 */
package ixtavan.inc.khushi.adpaters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ixtavan.inc.khushi.datatables.getdataofproduct;

/**
 * One page per product row, showing that row's image. As in adeptorofproduct, the first row's
 * image is the category's (imagename) and the others' their own (imagepath).
 */
public class FullScreenImageAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<getdataofproduct> rows;

    public FullScreenImageAdapter(Activity activity, ArrayList<getdataofproduct> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        // trim removes surrounding spaces from the stored name before it becomes the last part of
        // the request path.
        String name = position == 0 ? rows.get(position).getImagename() : rows.get(position).getImagepath();
        Picasso.with(activity).load("http://gallery.example/Photos/Gallery/" + name.trim()).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem, so the container only holds the pages the pager
        // currently keeps.
        container.removeView((View) object);
    }
}
