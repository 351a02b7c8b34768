/*
 * Drives MainActivity through its menu, home screen, offers, about and contact screens, the map
 * and the visitor inquiry, against the ShopService that WithShopService starts for each test.
 * shop() seeds the "alldetais" preferences the main screen reads, main() builds the activity, and
 * menu() picks an item and then flushes fragment transactions and the main looper, so shown()
 * finds the new fragment in the container. Loads run on background tasks, so checks after them go
 * through waitFor, waitForToast or waitForStart, which keep idling the main looper until the
 * condition holds or ten seconds pass. Assertions on requests and mails read the lists ShopService
 * fills as it answers.
 */
package ixtavan.inc.khushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.daimajia.slider.library.SliderLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ixtavan.inc.khushi.adpaters.FindOnMap;
import ixtavan.inc.khushi.fragments.HomeFragment;
import ixtavan.inc.khushi.fragments.aboutus;
import ixtavan.inc.khushi.fragments.contactus;
import ixtavan.inc.khushi.fragments.offer1;
import ixtavan.inc.khushi.fragments.videofragment1;

public class MainScreenTest extends WithShopService {

    /** The shop's settings as the splash stores them. */
    static void shop(String switches) {
        // One argument sets all four switches, so a test turns offers, videos, the advertisement
        // and phone on or off together; commit() writes before the activity is built and reads
        // them.
        prefs("alldetais").edit().putString("userid", "135").putString("userpermission", "7")
                .putString("advertiseonoff", switches).putString("videoonoff", switches)
                .putString("getOfferonoff", switches).putString("getPhoneonoff", switches).commit();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void menu(MainActivity main, int item) {
        shadowOf(main).clickMenuItem(item);
        // Without this the fragment replace could still be pending when shown() looks at the
        // container.
        main.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object shown(MainActivity main) {
        // Gives null when no fragment sits in the container.
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    private static String slide(MainActivity main) {
        // Any RuntimeException from reading the current slide counts as no slide yet and gives
        // null, so waitFor keeps polling instead of failing.
        try {
            return ((SliderLayout) main.findViewById(R.id.slider)).getCurrentSlider().getUrl();
        } catch (RuntimeException noSlidesYet) {
            return null;
        }
    }

    @Test
    public void menuReachesEveryScreenFromHome() throws Exception {
        shop("True");
        MainActivity main = main();
        // After setup alone Home is the fragment shown, with title "Home".
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("Home", main.getSupportActionBar().getTitle());

        menu(main, R.id.nav_offers);
        assertTrue(shown(main) instanceof offer1);
        assertEquals("Offers", main.getSupportActionBar().getTitle());
        menu(main, R.id.nav_videos);
        assertTrue(shown(main) instanceof videofragment1);
        menu(main, R.id.nav_aboutus);
        assertTrue(shown(main) instanceof aboutus);
        menu(main, R.id.nav_contactus);
        assertTrue(shown(main) instanceof contactus);
        menu(main, R.id.nav_home);
        assertTrue(shown(main) instanceof HomeFragment);
        menu(main, R.id.nav_inquiry);
        // The inquiry item starts emailactivity instead of swapping a fragment, so it is checked
        // through the started-activity queue.
        waitForStart(emailactivity.class);
    }

    @Test
    public void shopSwitchesHideOffersVideosAndTheAdvertisement() throws Exception {
        shop("False");
        MainActivity main = main();
        // Waiting for the sliders request first means the home screen has begun its loads, so the
        // absence of "getadvertice" at the end reflects the switch rather than a load not yet
        // started.
        waitFor(() -> service.requests.toString().contains("getsliders"));
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.nav_offers).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.nav_videos).isVisible());
        assertTrue(toolbar.getMenu().findItem(R.id.nav_aboutus).isVisible());
        // With advertiseonoff "False" the advertisement view is hidden and, per the last check,
        // never requested.
        assertEquals(View.GONE, main.findViewById(R.id.adimage).getVisibility());
        assertFalse(service.requests.toString().contains("getadvertice"));
    }

    @Test
    public void homeShowsCategoriesSliderAdvertisementSampleRowsAndLinks() throws Exception {
        shop("True");
        MainActivity main = main();
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.home_frag_recycler1);
        // Both the categories adapter and a first slide must arrive before the counts are checked.
        waitFor(() -> categories.getAdapter() != null && slide(main) != null);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertTrue(slide(main).contains("/Photos/Sliders/slide_"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.adimage).getVisibility());
        // ShopService logs each request as method, a space and the parameters JSON, so this
        // matches the whole entry, userid included, where 187 and 193 only look for a substring of
        // the list's text.
        assertTrue(service.requests.contains("getadvertice {\"userid\":\"135\"}"));
        assertEquals(15, ((RecyclerView) main.findViewById(R.id.home_frag_recycler2)).getAdapter().getItemCount());
        assertEquals(15, ((RecyclerView) main.findViewById(R.id.home_frag_recycler3)).getAdapter().getItemCount());

        click(main, R.id.twitterlink);
        // getNextStartedActivity takes the intent off the queue, while peek at 212 leaves it for
        // the read on 213.
        assertEquals("https://mobile.twitter.com/", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.facebooklink);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).peekNextStartedActivity().getAction());
        assertEquals("https://mobile.facebook.com/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingHomeEndsTheAdvertisementRotation() throws Exception {
        shop("True");
        MainActivity main = main();
        waitFor(() -> service.requests.toString().contains("getadvertice"));
        // Duration.ZERO means nothing is scheduled, so this waits until the home screen has queued
        // its next advertisement step on the main looper.
        waitFor(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO));
        menu(main, R.id.nav_aboutus);
        // Ten seconds of looper time would run any step still queued; if the rotation kept going
        // it would queue another, and the check below would see a nonzero time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void screensLeftBeforeTheirLoadsFailStayQuiet() throws Exception {
        shop("True");
        MainActivity main;
        // ShopService.handle is synchronized on the same object, so every request the app makes
        // blocks until this block ends; the screens are left before any of their loads returns.
        synchronized (service) {
            main = main();
            menu(main, R.id.nav_offers);
            menu(main, R.id.nav_videos);
            menu(main, R.id.nav_aboutus);
            for (String table : new String[] {"sliders", "offers", "videos"}) {
                // With the table gone, the service's getJSONArray throws and handle answers 400,
                // so each blocked load for a screen already left fails.
                service.data.remove(table);
            }
        }
        // The test passes only if those failures leave the app running long enough for the last
        // screen, About Us, to show its text.
        waitFor(() -> text(main, R.id.textView3).startsWith("Khushi is a family run clothes shop"));
    }

    private static ListView offers(MainActivity main) throws Exception {
        menu(main, R.id.nav_offers);
        ListView list = (ListView) main.findViewById(R.id.listofoffers1);
        // tapOffer clicks a laid-out child, so both rows must exist as views, not only in the
        // adapter.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    private static Dialog tapOffer(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, 0);
        // The dialog the click opened is taken as the most recent one Robolectric saw.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void offerIsTakenOnceADay() throws Exception {
        shop("True");
        prefs("custdetail").edit().putString("useridclient", "201").commit();
        ListView list = offers(main());

        Dialog dialog = tapOffer(list, 0);
        assertEquals("Title:Festive Saree", ((TextView) dialog.findViewById(R.id.offertitledi)).getText().toString());
        // Taking the first offer makes ShopService record today for the client and add one mail.
        dialog.findViewById(R.id.saveoffd).performClick();
        waitForToast("your Todays offer is selected please check your email. Thanks a lot");
        assertFalse(dialog.isShowing());
        assertTrue(service.mails.get(0).contains("asha@mail.example"));

        // A second take the same day finds today already recorded, so ShopService answers
        // "android1" without mailing; the app shows the refusal toast and the mail count stays at
        // one.
        tapOffer(list, 1).findViewById(R.id.saveoffd).performClick();
        waitForToast("today you take your offer you can't get more offer today");
        assertEquals(1, service.mails.size());
    }

    @Test
    public void offerDialogCancelsAndAWithdrawnOfferFails() throws Exception {
        shop("True");
        ListView list = offers(main());
        Dialog dialog = tapOffer(list, 1);
        dialog.findViewById(R.id.canceldil).performClick();
        assertFalse(dialog.isShowing());
        // After cancel the dialog's title field is left empty.
        assertEquals("", ((TextView) dialog.findViewById(R.id.offertitledi)).getText().toString());

        // data is read on each request, so marking the offer inactive here makes the next lock
        // answer "android", shown as the generic failure toast.
        service.data.getJSONArray("offers").getJSONObject(1).put("isactive", "False");
        tapOffer(list, 1).findViewById(R.id.saveoffd).performClick();
        waitForToast("somthing went wrong");
    }

    @Test
    public void aboutUsShowsTheShopTextOrSaysThereIsNone() throws Exception {
        shop("True");
        MainActivity main = main();
        menu(main, R.id.nav_aboutus);
        waitFor(() -> text(main, R.id.textView3).startsWith("Khushi is a family run clothes shop"));
        // About Us hides the contact line and the map button that Contact Us shows in the same
        // view ids.
        assertEquals(View.GONE, main.findViewById(R.id.textView4).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fMap).getVisibility());

        // Emptying the table leaves no about-us row for the shop on the next load.
        service.data.put("aboutus", new JSONArray());
        menu(main, R.id.nav_aboutus);
        waitForToast("Sorry! No Information Available");
    }

    @Test
    public void contactUsShowsTheShopAndHandsItsPointToTheMap() throws Exception {
        shop("True");
        MainActivity main = main();
        menu(main, R.id.nav_contactus);
        // Contact Us reuses textView3 to textView7, filling them with labelled address, mail and
        // phone lines.
        waitFor(() -> text(main, R.id.textView4).equals("Contact No 1 : 9876500135"));
        assertEquals("Address      : 12 Market Road, Ahmedabad", text(main, R.id.textView3));
        assertEquals("Email id     : shop@khushi.example", text(main, R.id.textView7));
        assertEquals("Contact No 2 : 079 2650 0135", text(main, R.id.textView5));

        click(main, R.id.fMap);
        waitForStart(FindOnMap.class);
        // The map button stores the shop's point in "alldet" before starting FindOnMap, which
        // reads it back as the next test shows.
        assertEquals("23.0225", prefs("alldet").getString("lat", null));
        assertEquals("72.5714", prefs("alldet").getString("lon", null));
    }

    @Test
    public void mapShowsTheStoredPoint() throws Exception {
        // Seeding "alldet" directly tests the map without passing through Contact Us.
        prefs("alldet").edit().putString("lat", "23.0225").putString("lon", "72.5714").commit();
        FindOnMap map = Robolectric.buildActivity(FindOnMap.class).setup().get();
        String url = shadowOf((WebView) map.findViewById(R.id.map)).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.endsWith("q=23.0225,72.5714"));
        waitForToast("Click on Pin for more options..!");
    }

    private static void inquire() {
        emailactivity screen = Robolectric.buildActivity(emailactivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.inqname)).setText("Kiran");
        ((EditText) screen.findViewById(R.id.inqemail)).setText("kiran@mail.example");
        ((EditText) screen.findViewById(R.id.inqqtit)).setText("Bulk order");
        ((EditText) screen.findViewById(R.id.inqqury)).setText("Twenty sarees for a wedding?");
        // Both inquiry tests share this form; the result depends on the shop userid in
        // "alldetais".
        click(screen, R.id.sendquery);
    }

    @Test
    public void visitorInquiryIsSentToTheShop() throws Exception {
        shop("True");
        inquire();
        waitForToast("mail is send");
        // After a sent inquiry the app goes back to MainActivity.
        waitForStart(MainActivity.class);
        assertTrue(service.mails.get(0).contains("shop@khushi.example"));
        assertTrue(service.mails.get(0).contains("Twenty sarees for a wedding?"));
    }

    @Test
    public void visitorInquiryForAnUnknownShopFails() throws Exception {
        // Only userid is set, so ShopService finds no such user, answers "android" and records no
        // mail.
        prefs("alldetais").edit().putString("userid", "999").commit();
        inquire();
        waitForToast("somthing went wrong");
        assertTrue(service.mails.isEmpty());
    }
}
