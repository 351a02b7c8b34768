/*
 * Holds one user account as fourteen String fields: identity and password, contact details,
 * approval, type, permission and activity flags, the creator's id, and four on/off switches for
 * login, advertising, slider and video. Every value, including the flags, is text, so callers
 * compare strings rather than booleans. HomeFragment reads shared-preference keys with these same
 * names and tests the advertising switch against "True". The class only stores values and checks
 * nothing, so any field can be null or hold any text.
 */
package ixtavan.inc.khushi.datatables;

public class userinformation {
    /**
     * Fields are package-private, so classes in this package can bypass the getters and setters.
     */
    String userid;
    String username;
    String password;
    String emailid;
    String phoneno;
    /**
     * Approval and activity are stored as text like the other flags, so whoever reads them has to
     * agree on the exact spelling of their values.
     */
    String approved;
    String usertype;
    String userpermission;
    String isactive;
    String createrid;
    /**
     * The four on/off fields are plain strings. HomeFragment compares its advertising switch with
     * equals("True"), which is case-sensitive, so a value of "true" counts as off there.
     */
    String loginonoff;
    String advertiseonoff;
    String slideronoff;
    String videoonoff;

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



    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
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

    /**
     * Takes fourteen positional Strings. createrid comes right after isactive and is followed by
     * the four switches in the order login, advertise, slider, video. Because every parameter has
     * the same type, a misplaced argument compiles and silently lands in the wrong field.
     */
    public userinformation(String userid, String username, String password, String emailid, String phoneno, String approved, String usertype, String userpermission, String isactive,String createrid, String loginonoff, String advertiseonoff, String slideronoff, String videoonoff) {
        this.userid = userid;
        this.username = username;
        this.password = password;
        this.emailid = emailid;
        this.phoneno = phoneno;
        this.approved = approved;
        this.usertype = usertype;
        this.userpermission = userpermission;
        this.isactive = isactive;
        this.createrid = createrid;
        this.loginonoff = loginonoff;
        this.advertiseonoff = advertiseonoff;
        this.slideronoff = slideronoff;
        this.videoonoff = videoonoff;
    }

    /**
     * Leaves all fourteen fields null, so they have to be filled through the setters.
     */
    public userinformation(){}
}
