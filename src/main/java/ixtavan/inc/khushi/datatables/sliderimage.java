/*
 * Holds one slider image record as five String values: an id, an image path, a title, a sequence
 * and a user id. The full constructor sets every field at once, while the no-argument constructor
 * leaves them null for the setters to fill one by one.
 */
package ixtavan.inc.khushi.datatables;

/**
 * Fields have no access modifier, so any class in this package can read or write them directly
 * without going through the accessors.
 */
public class sliderimage {String sliederimageid;
    String imagepath;
    String imagetitle;
    /**
     * The sequence is kept as text, so ordering records by it as strings would put "10" before "9"
     * unless the value is parsed first.
     */
    String imagesequnce;
    String userid;

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSliederimageid() {
        return sliederimageid;
    }

    public void setSliederimageid(String sliederimageid) {
        this.sliederimageid = sliederimageid;
    }

    public String getImagetitle() {
        return imagetitle;
    }

    public void setImagetitle(String imagetitle) {
        this.imagetitle = imagetitle;
    }

    public String getImagesequnce() {
        return imagesequnce;
    }

    public void setImagesequnce(String imagesequnce) {
        this.imagesequnce = imagesequnce;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * All five parameters are Strings in field order: id, path, title, sequence, user id. Passing
     * two of them in the wrong order still compiles.
     */
    public sliderimage(String sliederimageid, String imagepath, String imagetitle, String imagesequnce, String userid) {
        this.sliederimageid = sliederimageid;
        this.imagepath = imagepath;
        this.imagetitle = imagetitle;
        this.imagesequnce = imagesequnce;
        this.userid = userid;
    }
    /**
     * Leaves every field null.
     */
    public sliderimage(){}

}
