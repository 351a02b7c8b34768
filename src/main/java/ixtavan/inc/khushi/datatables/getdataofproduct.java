/*
 * Holds one product or gallery record of seven strings, and adeptorofproduct reads it to fill its
 * rows. There, a null catid marks a placeholder row, imagename supplies the image of the header
 * row and imagepath supplies the images of the other rows. The fields discription and description
 * are separate: the header row shows description and the other rows show discription.
 */
package ixtavan.inc.khushi.datatables;

public class getdataofproduct {
    String imagid;
    String imagepath;
    String discription;
    String catname;
    String description;
    String imagename;

    public String getImagid() {
        return imagid;
    }

    public void setImagid(String imagid) {
        this.imagid = imagid;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    /**
     * Declared after its accessors; starts null, which adeptorofproduct treats as a placeholder
     * record.
     */
    String catid;


    /**
     * Seven positional String parameters, in the order imagid, imagepath, discription, catname,
     * description, imagename, catid.
     */
    public getdataofproduct(String imagid, String imagepath,String discription,
                            String catname, String description,String imagename,String catid){
        this.imagid=imagid;
        this.imagepath=imagepath;
        this.discription=discription;
        this.catname=catname;
        this.description=description;
        this.imagename=imagename;
        this.catid=catid;

    }
    public getdataofproduct(){

    }
}
