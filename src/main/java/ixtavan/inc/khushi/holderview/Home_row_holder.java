/*
 * Holds one home-list row's views: the constructor finds the name label, price label and product
 * image once, so an adapter can fill them on each bind without fresh lookups.
 */
package ixtavan.inc.khushi.holderview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixtavan.inc.khushi.R;

public class Home_row_holder extends RecyclerView.ViewHolder {

    public TextView row_1_price;
    public TextView row_1_name;
    public ImageView product_img_home_1;


    /**
     * itemView must come from a layout holding all three ids, or the matching field stays null.
     */
    public Home_row_holder(View itemView) {
        super(itemView);

        row_1_name = itemView.findViewById(R.id.row_1_name);
        row_1_price = itemView.findViewById(R.id.row_1_price);
        product_img_home_1 = itemView.findViewById(R.id.product_img_home_1);


    }

}
