package ixtavan.inc.khushi.datatables;

/**
 * Holder for one slider image of the home screen: its id and its file name.
 */
public class getsliderimg {
    String imageid;
    String imagename;

    public String getImageid() {
        return imageid;
    }

    public String getImagename() {
        return imagename;
    }

    public getsliderimg(String imageid, String imagename) {
        this.imageid = imageid;
        this.imagename = imagename;
    }
}
