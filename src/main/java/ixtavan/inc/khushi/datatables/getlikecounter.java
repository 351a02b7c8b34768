/*
 * Holds a like record of four strings: userid, catid, likedone and alllike. Nothing is parsed
 * here, so any numeric use of these values needs conversion by the caller.
 */
package ixtavan.inc.khushi.datatables;

public class getlikecounter {
    String userid;
    String catid;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLikedone() {
        return likedone;
    }

    public void setLikedone(String likedone) {
        this.likedone = likedone;
    }

    public String getAlllike() {
        return alllike;
    }

    public void setAlllike(String alllike) {
        this.alllike = alllike;
    }

    String likedone;
    String alllike;

    /**
     * Order is userid, catid, likedone, alllike; all are Strings, so the compiler cannot catch a
     * swap.
     */
    public getlikecounter(String userid, String catid,String likedone,
                            String alllike){
        this.userid=userid;
        this.catid=catid;
        this.likedone=likedone;
        this.alllike=alllike;

    }
    public getlikecounter(){

    }
}
