/*
 * Holds a user account record as eleven plain string fields: login details, contact data,
 * approval, type, permission, active flag, creator id and descriptionofb. The first ten fields
 * carry the same names as the first ten of getuserinfo, but the two classes are unrelated types.
 * Values are stored and returned unchanged, with no checks. Flags such as approved and isactive
 * are text, so callers compare strings rather than booleans.
 */
package ixtavan.inc.khushi.datatables;

public class getadmin {

    String userid;
    String username;
    String password;
    String emailid;
    String phoneno;
    /**
     * Kept as a string like everything else; the class never checks or converts its value.
     */
    String approved;
    String usertype;

    String userpermission;
    String isactive;
    String createrid;
    String descriptionofb;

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

    public String getCreaterid() {
        return createrid;
    }

    public void setCreaterid(String createrid) {
        this.createrid = createrid;
    }

    public String getDescriptionofb() {
        return descriptionofb;
    }

    public void setDescriptionofb(String descriptionofb) {
        this.descriptionofb = descriptionofb;
    }

    /**
     * Eleven positional String parameters, so swapping two, e.g. emailid and phoneno, compiles
     * without error; descriptionofb comes last.
     */
    public getadmin(String userid, String username,String password,String emailid, String phoneno,String approved,String usertype,
                    String userpermission,String isactive, String createrid,String descriptionofb) {
        this.userid = userid;
        this.username=username;
        this.password=password;
        this.emailid=emailid;
        this.userid=userid;
        this.phoneno=phoneno;
        this.emailid=emailid;
        this.approved=approved;
        this.usertype=usertype;
        this.userpermission=userpermission;
        this.isactive=isactive;
        this.createrid=createrid;
        this.descriptionofb=descriptionofb;

    }
    /**
     * Leaves all eleven fields null until setters fill them.
     */
    public getadmin(){

    }
}
