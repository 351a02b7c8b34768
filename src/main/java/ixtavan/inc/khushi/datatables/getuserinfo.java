/*
 * Holds a user's account details plus on/off settings, sixteen string fields in all. The first ten
 * have the same names as the first ten fields of getadmin. In place of descriptionofb it carries
 * six switches: loginonoff, advertiseonoff, slideronoff, videoonoff, phoneonoff and offeronoff.
 * The switches are strings rather than booleans, and nothing here checks or converts them, so what
 * counts as on is up to the code that reads them. Each field has exactly one getter and one
 * setter.
 */
package ixtavan.inc.khushi.datatables;

public class getuserinfo {
    String userid;
    String username;
    String password;
    String emailid;
    String phoneno;
    String approved;
    String usertype;


    String userpermission;
    String isactive;
    String createrid;
    String loginonoff;


    String advertiseonoff;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The accessors for phoneonoff and offeronoff sit near the top, while their fields are
     * declared near the end of the class.
     */
    public String getPhoneonoff() {
        return phoneonoff;
    }

    public void setPhoneonoff(String phoneonoff) {
        this.phoneonoff = phoneonoff;
    }

    public String getOfferonoff() {
        return offeronoff;
    }

    public void setOfferonoff(String offeronoff) {
        this.offeronoff = offeronoff;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getUserpermission() {
        return userpermission;
    }

    public void setUserpermission(String userpermission) {
        this.userpermission = userpermission;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getCreaterid() {
        return createrid;
    }

    public void setCreaterid(String createrid) {
        this.createrid = createrid;
    }

    public String getLoginonoff() {
        return loginonoff;
    }

    public void setLoginonoff(String loginonoff) {
        this.loginonoff = loginonoff;
    }

    public String getAdvertiseonoff() {
        return advertiseonoff;
    }

    public void setAdvertiseonoff(String advertiseonoff) {
        this.advertiseonoff = advertiseonoff;
    }

    public String getSlideronoff() {
        return slideronoff;
    }

    public void setSlideronoff(String slideronoff) {
        this.slideronoff = slideronoff;
    }

    public String getVideoonoff() {
        return videoonoff;
    }

    public void setVideoonoff(String videoonoff) {
        this.videoonoff = videoonoff;
    }

    /**
     * The last four switches are declared after their accessors; each stays null until a
     * constructor or setter sets it.
     */
    String slideronoff;
    String videoonoff;
    String phoneonoff;
    String offeronoff;


    /**
     * Sixteen positional String parameters; after createrid come the switches in the order login,
     * advertise, slider, video, phone, offer, so a swapped pair silently stores a value under the
     * wrong switch.
     */
    public getuserinfo(String userid, String username,String password,String emailid, String phoneno,String approved,String usertype,
                    String userpermission,String isactive, String createrid,String loginonoff,String advertiseonoff,String slideronoff,
                       String videoonoff,String phoneonoff,String offeronoff) {
        this.userid = userid;
        this.username=username;
        this.password=password;
        this.emailid=emailid;
        this.phoneno=phoneno;
        this.approved=approved;
        this.usertype=usertype;
        this.userpermission=userpermission;
        this.isactive=isactive;
        this.createrid=createrid;
        this.loginonoff=loginonoff;
        this.advertiseonoff=advertiseonoff;
        this.slideronoff=slideronoff;
        this.videoonoff=videoonoff;
        this.phoneonoff=phoneonoff;
        this.offeronoff=offeronoff;

    }
    /**
     * Leaves all sixteen fields null so a record can be built up through setters.
     */
    public getuserinfo(){

    }
}
