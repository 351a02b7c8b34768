/*
 * Runs Splashactivity against ShopService and checks where it goes next: MainActivity after
 * storing the shop user's settings, Loginactivity when the login switch is on, only a toast for an
 * unknown shop, and Main2Activity when offline or when the service is down. shopSetting edits the
 * first users row in the service's live data before the splash asks for it, so each case is set up
 * by changing that one row.
 */
package ixtavan.inc.khushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends WithShopService {

    private void shopSetting(String field, String value) throws Exception {
        // Changes take effect because ShopService reads data on every request rather than caching
        // answers.
        service.data.getJSONArray("users").getJSONObject(0).put(field, value);
    }

    @Test
    public void loadsTheShopUserStoresItsSettingsAndOpensTheMainScreen() throws Exception {
        Robolectric.buildActivity(Splashactivity.class).setup();
        waitForStart(MainActivity.class);

        assertEquals("135", prefs("mainuser").getString("usermain", null));
        SharedPreferences shop = prefs("alldetais");
        assertEquals("135", shop.getString("userid", null));
        assertEquals("7", shop.getString("userpermission", null));
        // The preference keys differ from the row's field names, e.g. getPhoneonoff and
        // getOfferonoff against phoneonoff and offeronoff, so the splash renames them as it stores
        // them.
        assertEquals("False", shop.getString("loginonoff", null));
        assertEquals("True", shop.getString("advertiseonoff", null));
        assertEquals("True", shop.getString("getPhoneonoff", null));
        assertEquals("True", shop.getString("getOfferonoff", null));
    }

    @Test
    public void loginSwitchedOnOpensTheLoginScreen() throws Exception {
        shopSetting("loginonoff", "True");
        Robolectric.buildActivity(Splashactivity.class).setup();
        waitForStart(Loginactivity.class);
        assertEquals("True", prefs("alldetais").getString("loginonoff", null));
    }

    @Test
    public void unknownShopOnlyToasts() throws Exception {
        // With userid 999 setuser finds no row and answers one row of "android" values.
        shopSetting("userid", "999");
        Robolectric.buildActivity(Splashactivity.class).setup();
        waitForToast("please contact admin personally");
        // For an unknown shop nothing is started and nothing is written to "alldetais".
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(prefs("alldetais").getAll().isEmpty());
    }

    @Test
    public void offlineOpensTheNoConnectionScreen() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splashactivity.class).setup();
        // The returned intent is reused so Main2Activity is built as the splash would start it.
        Intent offline = waitForStart(Main2Activity.class);

        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class, offline).setup().get();
        // The message is read as the first child of the content root.
        TextView message = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(message.getText().toString().startsWith("No internet connection"));
        // Offline, the splash sends no request at all.
        assertTrue(service.requests.isEmpty());
    }

    @Test
    public void unreachableServiceOpensTheNoConnectionScreen() throws Exception {
        // Stopping the server first makes the splash's request fail to connect.
        service.stop();
        Robolectric.buildActivity(Splashactivity.class).setup();
        waitForStart(Main2Activity.class);
        // A failed connection stores none of the shop settings.
        assertTrue(prefs("alldetais").getAll().isEmpty());
    }
}
