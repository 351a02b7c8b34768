package ixtavan.inc.khushi.datatables;

/**
 * One local sample row of the home screen: a drawable resource id, a name and a price.
 */
public class Table_Home_row_1 {
    int image;
    String product_name;
    String product_price;

    public int getImage() {
        return image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public Table_Home_row_1(int image, String product_name, String product_price) {
        this.image = image;
        this.product_name = product_name;
        this.product_price = product_price;
    }
}
