/*
 * Holds one about-us record as nine plain strings: aboutusid, aboutus, latid, lonid, userid,
 * address, emailid and two contact numbers. The fields are package-private, so code in the same
 * package can read them directly as well as through the getters and setters. The full constructor
 * sets all nine in parameter order. The empty constructor leaves them all null so a record can be
 * filled through setters.
 */
package ixtavan.inc.khushi.datatables;

public class getaboutus {
    String aboutusid;
    String aboutus;
    String latid;
    String lonid;
    String userid;
    String address;
    String emailid;

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getAboutusid() {

        return aboutusid;
    }

    public void setAboutusid(String aboutusid) {
        this.aboutusid = aboutusid;
    }

    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public String getLatid() {
        return latid;
    }

    public void setLatid(String latid) {
        this.latid = latid;
    }

    public String getLonid() {
        return lonid;
    }

    public void setLonid(String lonid) {
        this.lonid = lonid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactno1() {
        return contactno1;
    }

    public void setContactno1(String contactno1) {
        this.contactno1 = contactno1;
    }

    public String getContactno2() {
        return contactno2;
    }

    public void setContactno2(String contactno2) {
        this.contactno2 = contactno2;
    }

    /**
     * Declared after the accessors that use them, which Java allows; like the other fields they
     * start as null.
     */
    String contactno1;
    String contactno2;

    /**
     * Positional String parameters, so swapped arguments compile without error; the order is
     * aboutusid, aboutus, latid, lonid, userid, address, emailid, contactno1, contactno2.
     */
    public getaboutus(String aboutusid, String aboutus,String latid,String lonid, String userid,String address,String emailid,
                      String contactno1,String contactno2) {
        this.aboutusid = aboutusid;
        this.aboutus=aboutus;
        this.latid=latid;
        this.lonid=lonid;
        this.userid=userid;
        this.address=address;
        this.emailid=emailid;
        this.contactno1=contactno1;
        this.contactno2=contactno2;
    }
    /**
     * Leaves every field null until a setter is called.
     */
    public getaboutus(){

    }
}
