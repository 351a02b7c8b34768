/*
 * Checks the call button on emailactivity and subcategorylist. With calling switched on it dials
 * the shop's number. It shows a toast when the service has no contact rows, and it is gone when
 * the shop switches calling off. MainScreenTest.shop sets that switch before each screen is built.
 */
package ixtavan.inc.khushi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CallShopTest extends WithShopService {

    @Test
    public void callButtonDialsTheShop() throws Exception {
        MainScreenTest.shop("True");
        emailactivity screen = Robolectric.buildActivity(emailactivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tagcall).getVisibility());

        click(screen, R.id.tagcall);
        // The dial intent is started only after the contact details return, so the test waits
        // until one is queued before taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500135", dial.getDataString());
    }

    @Test
    public void callWithoutContactDetailsSaysSo() throws Exception {
        MainScreenTest.shop("True");
        // An empty aboutus array gives the call button no contact row to read a number from.
        service.data.put("aboutus", new JSONArray());
        Intent intent = new Intent().putExtra("catid", "12").putExtra("userid", "135");
        subcategorylist screen = Robolectric.buildActivity(subcategorylist.class, intent).setup().get();
        click(screen, R.id.tagcall);
        waitForToast("Sorry! No Information Available");
    }

    @Test
    public void callButtonIsHiddenWhenTheShopSwitchesItOff() {
        MainScreenTest.shop("False");
        Intent intent = new Intent().putExtra("catid", "12").putExtra("userid", "135");
        subcategorylist screen = Robolectric.buildActivity(subcategorylist.class, intent).setup().get();
        // Checked right after setup with no wait, so both screens decide the button's visibility
        // during creation from the stored switch.
        assertEquals(View.GONE, screen.findViewById(R.id.tagcall).getVisibility());
        assertEquals(View.GONE, Robolectric.buildActivity(emailactivity.class).setup().get().findViewById(R.id.tagcall).getVisibility());
    }
}
