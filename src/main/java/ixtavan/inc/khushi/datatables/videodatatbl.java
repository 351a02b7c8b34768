/*
 * Holds one video entry as six String fields: id, path, active flag, update time, updater and
 * name. The full constructor assigns them all, and the no-argument one leaves them null.
 */
package ixtavan.inc.khushi.datatables;

public class videodatatbl {
    String videoid;
    String videopath;
    /**
     * Both the active flag and the update time are kept as raw text, and nothing here parses or
     * checks them.
     */
    String active;
    String updatedon;
    String updateby;
    String videoname;

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }



    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getUpdatedon() {
        return updatedon;
    }

    public void setUpdatedon(String updatedon) {
        this.updatedon = updatedon;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

    /**
     * videoname is the last argument, even though its accessors are declared first. Every argument
     * is a String, so reordering them still compiles.
     */
    public videodatatbl(String videoid, String videopath, String active, String updatedon, String updateby,String videoname) {
        this.videoid = videoid;
        this.videopath = videopath;
        this.active = active;
        this.updatedon = updatedon;
        this.updateby = updateby;
        this.videoname = videoname;
    }
    /**
     * Leaves all six fields null.
     */
    public videodatatbl(){}
}
