/*
 * Holds the same three row views as Home_row_holder, found by the same ids, so a second row type
 * gets its own holder class while sharing the item ids.
 */
package ixtavan.inc.khushi.holderview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixtavan.inc.khushi.R;

public class Home_row_holder2 extends RecyclerView.ViewHolder {

    public TextView row_1_price;
    public TextView row_1_name;
    public ImageView product_img_home_1;


    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public Home_row_holder2(View itemView) {
        super(itemView);
        row_1_name = itemView.findViewById(R.id.row_1_name);
        row_1_price = itemView.findViewById(R.id.row_1_price);
        product_img_home_1 = itemView.findViewById(R.id.product_img_home_1);

    }

}
