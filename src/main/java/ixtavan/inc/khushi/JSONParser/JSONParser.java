/*
 * Turns a server JSON response into lists of typed records, one public method per record type.
 * Every method follows the same steps: read the array under "Value", build one record per element
 * from its string fields in constructor order, and return the list. A JSONException stops the
 * loop, is logged, and the records built so far are returned, so callers get a partial or empty
 * list rather than an exception. The class keeps no state, so a new instance can be made for each
 * call, as Adapter_Home_Row_1's background task does.
 */
package ixtavan.inc.khushi.JSONParser;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixtavan.inc.khushi.datatables.getaboutus;
import ixtavan.inc.khushi.datatables.getadmin;
import ixtavan.inc.khushi.datatables.getadvertice;
import ixtavan.inc.khushi.datatables.getcategory;
import ixtavan.inc.khushi.datatables.getdataofproduct;
import ixtavan.inc.khushi.datatables.getlikecounter;
import ixtavan.inc.khushi.datatables.getoffer;
import ixtavan.inc.khushi.datatables.getsliderimg;
import ixtavan.inc.khushi.datatables.getuserinfo;
import ixtavan.inc.khushi.datatables.ragisterinsert;
import ixtavan.inc.khushi.datatables.sliderimage;
import ixtavan.inc.khushi.datatables.userinformation;
import ixtavan.inc.khushi.datatables.videodatatbl;

public class JSONParser {

    /**
     * Builds getuserinfo records from sixteen keys: the ten account fields that getadmininfo also
     * reads, then six on/off flags (login, advertise, slider, video, phone, offer).
     */
    public ArrayList<getuserinfo> setfromuid(JSONObject object)
    {
        ArrayList<getuserinfo> listot = new ArrayList<getuserinfo>();
        try {
            // If "Value" is missing or is not an array, getJSONArray throws, and the method
            // returns the empty list.
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                // Each getString call throws when its key is absent. A present number or boolean
                // is coerced to text, so every field arrives as a String.
                listot.add(new getuserinfo(e.getString("userid"), e.getString("username"), e.getString("password"),
                        e.getString("emailid"), e.getString("phoneno"), e.getString("approved"),
                        e.getString("usertype"), e.getString("userpermission"), e.getString("isactive"),
                        e.getString("createrid"),e.getString("loginonoff"),e.getString("advertiseonoff")
                ,e.getString("slideronoff"),e.getString("videoonoff"),e.getString("phoneonoff"),e.getString("offeronoff")));
            }

        } catch (final JSONException e) {
            // Records built before the failure are kept. For example, if three elements arrive and
            // the second lacks "phoneno", the list holds only the first record.
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }




    /**
     * Reads the first fourteen keys that setfromuid reads and stops before "phoneonoff" and
     * "offeronoff", so the response does not need those two keys.
     */
    public ArrayList<userinformation> getuserdetailes(JSONObject object)
    {
        ArrayList<userinformation> listot = new ArrayList<userinformation>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new userinformation(e.getString("userid"), e.getString("username"), e.getString("password"),
                        e.getString("emailid"), e.getString("phoneno"), e.getString("approved"),
                        e.getString("usertype"), e.getString("userpermission"), e.getString("isactive"),
                        e.getString("createrid"),e.getString("loginonoff"),e.getString("advertiseonoff")
                        ,e.getString("slideronoff"),e.getString("videoonoff")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }



    /**
     * Each element contributes only its "returnvalue" string. getreturnvalue reads the same
     * key into the same type.
     */
    public ArrayList<ragisterinsert> setretuenval(JSONObject object)
    {
        ArrayList<ragisterinsert> listot = new ArrayList<ragisterinsert>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new ragisterinsert(e.getString("returnvalue")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }



    /**
     * Both "discription" and "description" are read as separate keys, so each element must carry
     * both spellings or parsing stops at that element.
     */
    public ArrayList<getdataofproduct> getproductmodul(JSONObject object)
    {
        ArrayList<getdataofproduct> listot = new ArrayList<getdataofproduct>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getdataofproduct(e.getString("imagid"), e.getString("imagepath"), e.getString("discription"),
                        e.getString("catname"), e.getString("description"),
                        e.getString("imagename"),e.getString("catid")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    /**
     * The keys are spelled exactly as the response sends them ("sliederimageid", "imagesequnce").
     * The list keeps array order, and the sequence value stays a string and is never used to sort.
     */
    public ArrayList<sliderimage> getdatasilder(JSONObject object)
    {
        ArrayList<sliderimage> listot = new ArrayList<sliderimage>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new sliderimage(e.getString("sliederimageid"), e.getString("imagepath"), e.getString("imagetitle"),
                        e.getString("imagesequnce"), e.getString("userid")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }


    /**
     * The coordinates in "latid" and "lonid" stay strings, like the two contact numbers.
     */
    public ArrayList<getaboutus> getaboutus(JSONObject object)
    {
        ArrayList<getaboutus> listot = new ArrayList<getaboutus>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getaboutus(e.getString("aboutusid"), e.getString("aboutus"), e.getString("latid"),
                        e.getString("lonid"), e.getString("userid"),e.getString("address")
                ,e.getString("emailid"),e.getString("contactno1"),e.getString("contactno2")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }


    /**
     * Each advertisement keeps its image, link, owner and active flag as raw strings; nothing here
     * filters on "isactive".
     */
    public ArrayList<getadvertice> getadvtice(JSONObject object)
    {
        ArrayList<getadvertice> listot = new ArrayList<getadvertice>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getadvertice(e.getString("adverticeid"), e.getString("adverticeimage"),
                        e.getString("adverticelink"), e.getString("userid"),e.getString("isactive")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    /**
     * One videodatatbl per element, with the update time and updater kept as unparsed strings.
     */
    public ArrayList<videodatatbl> getvideoall(JSONObject object)
    {
        ArrayList<videodatatbl> listot = new ArrayList<videodatatbl>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new videodatatbl(e.getString("videoid"), e.getString("videopath"), e.getString("active"),
                        e.getString("updatedon"), e.getString("updateby"),e.getString("videoname")
                        ));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    /**
     * Inactive offers are not skipped; "isactive" is copied as it arrives.
     */
    public ArrayList<getoffer> getofferdone(JSONObject object)
    {
        ArrayList<getoffer> listot = new ArrayList<getoffer>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getoffer(e.getString("offerid"), e.getString("offertitle"), e.getString("offerdesc"),
                        e.getString("offerimage"), e.getString("userid"),e.getString("isactive")
                ));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    /**
     * Reads only "imageid" and "imagename". This is a smaller record than the one getdatasilder
     * builds.
     */
    public ArrayList<getsliderimg> getsliderimg(JSONObject object)
    {
        ArrayList<getsliderimg> listot = new ArrayList<getsliderimg>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getsliderimg(e.getString("imageid"), e.getString("imagename")
                ));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    /**
     * Ten keys per category. Adapter_Home_Row_1 compares "catid" and "parcatid" with string
     * equality and "hasproduct" against "True", so these values must match the server's text
     * exactly.
     */
    public ArrayList<getcategory> getcategoryall(JSONObject object)
    {
        ArrayList<getcategory> listot = new ArrayList<getcategory>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getcategory(e.getString("catid"), e.getString("catname"), e.getString("imagename"),
                        e.getString("parcatid"), e.getString("isactive"),e.getString("description"),
                        e.getString("price"),e.getString("parc"),e.getString("peraname"),e.getString("hasproduct")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    /**
     * Reads the same ten account keys as setfromuid's first ten, then "descriptionofb" in place of
     * the on/off flags.
     */
    public ArrayList<getadmin> getadmininfo(JSONObject object)
    {
        ArrayList<getadmin> listot = new ArrayList<getadmin>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getadmin(e.getString("userid"), e.getString("username"), e.getString("password"),
                        e.getString("emailid"), e.getString("phoneno"), e.getString("approved"),
                        e.getString("usertype"), e.getString("userpermission"), e.getString("isactive"),
                        e.getString("createrid"),e.getString("descriptionofb")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    public ArrayList<ragisterinsert> getreturnvalue(JSONObject object)
    {
        ArrayList<ragisterinsert> listot = new ArrayList<ragisterinsert>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new ragisterinsert(e.getString("returnvalue")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

    /**
     * "likedone" and "alllike" stay strings. A caller must parse them before doing any arithmetic
     * on the counts.
     */
    public ArrayList<getlikecounter> getlovecounter(JSONObject object)
    {
        ArrayList<getlikecounter> listot = new ArrayList<getlikecounter>();
        try {
            JSONArray Eventdata = object.getJSONArray("Value");

            for (int i = 0; i < Eventdata.length(); i++) {
                JSONObject e = Eventdata.getJSONObject(i);
                listot.add(new getlikecounter(e.getString("userid"),e.getString("catid"),
                        e.getString("likedone"),e.getString("alllike")));
            }

        } catch (final JSONException e) {
            Log.d("JSONParser => ParseCrop", e.getMessage());
        }
        return listot;
    }

}
