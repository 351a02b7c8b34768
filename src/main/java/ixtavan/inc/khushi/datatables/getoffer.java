package ixtavan.inc.khushi.datatables;

/**
 * Holder for one offer row: id, title, description, image name, owner user id and active flag, all
 * kept as Strings.
 */
public class getoffer {
    String offerid;
    String offertitle;
    String offerdesc;
    String offerimage;
    String userid;
    String isactive;

    public String getOfferid() {
        return offerid;
    }

    public String getOffertitle() {
        return offertitle;
    }

    public String getOfferdesc() {
        return offerdesc;
    }

    public String getOfferimage() {
        return offerimage;
    }

    public String getUserid() {
        return userid;
    }

    public String getIsactive() {
        return isactive;
    }

    public getoffer(String offerid, String offertitle, String offerdesc, String offerimage, String userid, String isactive) {
        this.offerid = offerid;
        this.offertitle = offertitle;
        this.offerdesc = offerdesc;
        this.offerimage = offerimage;
        this.userid = userid;
        this.isactive = isactive;
    }
}
