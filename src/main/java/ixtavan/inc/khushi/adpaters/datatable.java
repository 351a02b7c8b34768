package ixtavan.inc.khushi.adpaters;

/**
 * One WeareAdapter row: a drawable resource id.
 */
public class datatable {
    int image;

    public int getImage() {
        return image;
    }

    public datatable(int image) {
        this.image = image;
    }
}
