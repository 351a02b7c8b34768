/*
 * Holds an advertisement record of five strings: adverticeid, adverticeimage, adverticelink,
 * userid and isactive. The accessors read and write the package-private fields directly, with no
 * checks or conversion.
 */
package ixtavan.inc.khushi.datatables;

public class getadvertice {
    String adverticeid;
    String adverticeimage;

    public String getAdverticeid() {

        return adverticeid;
    }

    public void setAdverticeid(String adverticeid) {
        this.adverticeid = adverticeid;
    }

    public String getAdverticeimage() {
        return adverticeimage;
    }

    public void setAdverticeimage(String adverticeimage) {
        this.adverticeimage = adverticeimage;
    }

    public String getAdverticelink() {
        return adverticelink;
    }

    public void setAdverticelink(String adverticelink) {
        this.adverticelink = adverticelink;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    /**
     * Declared below the accessors that use them, which Java permits; each starts as null.
     */
    String adverticelink;
    String userid;
    String isactive;

    /**
     * Argument order is adverticeid, adverticeimage, adverticelink, userid, isactive; all are
     * Strings, so a mix-up is not caught at compile time.
     */
    public getadvertice(String adverticeid, String adverticeimage,String adverticelink, String userid,String isactive) {
        this.adverticeid = adverticeid;
        this.adverticeimage=adverticeimage;
        this.adverticelink=adverticelink;
        this.userid=userid;
        this.isactive=isactive;

    }
    public getadvertice(){

    }
}
