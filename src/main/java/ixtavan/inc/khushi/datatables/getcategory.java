/*
 * Holds a category record as ten string fields: catid, catname, imagename, parcatid, isactive,
 * description, price, parc, peraname and hasproduct. Values are stored and returned unchanged.
 * Price and hasproduct are text too, so any parsing or comparison is left to the code that reads
 * them.
 */
package ixtavan.inc.khushi.datatables;

public class getcategory {
    String catid;
    String catname;
    String imagename;


    String parcatid;
    String isactive;
    String description;
    /**
     * Two fields declared on one line; each still defaults to null.
     */
    String price; String parc;

    public String getCatid() {
        return catid;
    }

    public String getHasproduct() {
        return hasproduct;
    }

    public void setHasproduct(String hasproduct) {
        this.hasproduct = hasproduct;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public String getParcatid() {
        return parcatid;
    }

    public void setParcatid(String parcatid) {
        this.parcatid = parcatid;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getParc() {
        return parc;
    }

    public void setParc(String parc) {
        this.parc = parc;
    }

    public String getPeraname() {
        return peraname;
    }

    public void setPeraname(String peraname) {
        this.peraname = peraname;
    }

    /**
     * peraname and hasproduct are declared after their accessors, which Java allows.
     */
    String peraname;

    String hasproduct;

    /**
     * Ten positional String parameters; the last three are parc, peraname and hasproduct, in that
     * order.
     */
    public getcategory(String catid,String catname,String imagename,String parcatid,String isactive,String description,String price,
                       String parc,String peraname,String hasproduct){
        this.catid=catid;
        this.catname=catname;
        this.imagename=imagename;
        this.parcatid=parcatid;
        this.isactive=isactive;
        this.description=description;
        this.price=price;
        this.parc=parc;
        this.peraname=peraname;
        this.hasproduct=hasproduct;

    }
    /**
     * Leaves all ten fields null until setters are called.
     */
    public getcategory(){

    }
}
