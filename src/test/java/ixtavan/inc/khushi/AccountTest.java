/*
 * Tests the login and registration screens against the shop service that WithShopService provides.
 * Each test builds a fresh screen, types into its fields, clicks its button and waits for the
 * toast or the next screen. Results are checked in the 'custdetail' preferences and in the
 * service's users and request log.
 */
package ixtavan.inc.khushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends WithShopService {

    /**
     * The id must name an EditText on that screen, otherwise the cast fails and the test errors.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Builds a new Loginactivity for every call, so one test can make several attempts in a row,
     * each with an empty form.
     */
    private Loginactivity logIn(String name, String password) {
        Loginactivity screen = Robolectric.buildActivity(Loginactivity.class).setup().get();
        type(screen, R.id.input_name, name);
        type(screen, R.id.input_password, password);
        click(screen, R.id.login);
        return screen;
    }

    @Test
    public void approvedActiveCustomerIsStoredAndOpensTheMainScreen() throws Exception {
        logIn("asha", "asha@123");
        waitForStart(MainActivity.class);
        // The stored customer id has to match the one the service holds for asha, 201.
        assertEquals("201", prefs("custdetail").getString("useridclient", null));
    }

    @Test
    public void refusedLoginsOnlyToast() throws Exception {
        // The three refusals give three different toasts: ravi is not verified yet, meena is
        // deactivated, and asha uses a wrong password. The final check shows that none of them
        // wrote useridclient.
        logIn("ravi", "ravi@123");
        waitForToast("You Are Not Verifyed Yet By Admin Or Super Admin");
        logIn("meena", "meena@123");
        waitForToast("You Are UnActived By Admin Or Super Admin");
        logIn("asha", "wrong");
        waitForToast("Sorry! Access denied");
        assertNull(prefs("custdetail").getString("useridclient", null));
    }

    @Test
    public void registerButtonOpensRegistration() throws Exception {
        click(Robolectric.buildActivity(Loginactivity.class).setup().get(), R.id.regi);
        waitForStart(registeractivity.class);
    }

    private registeractivity register(String name, String email, String mobile) {
        registeractivity screen = Robolectric.buildActivity(registeractivity.class).setup().get();
        type(screen, R.id.usrnameofreg, name);
        type(screen, R.id.Emailofreg, email);
        type(screen, R.id.mobileofreg, mobile);
        click(screen, R.id.regiwork);
        return screen;
    }

    @Test
    public void registrationSendsTheFormAndOpensLogin() throws Exception {
        register("Priya", "priya@mail.example", "9000000300");
        waitForToast("Your Verification Process Is Started");
        waitForStart(Loginactivity.class);

        // The new user is expected as the last entry of the service's users array and stays
        // unapproved, "False", after registering.
        JSONArray users = service.data.getJSONArray("users");
        assertEquals("priya@mail.example", users.getJSONObject(users.length() - 1).getString("emailid"));
        assertEquals("False", users.getJSONObject(users.length() - 1).getString("approved"));
    }

    @Test
    public void registrationChecksEachFieldInTurn() throws Exception {
        // Fields are checked in order: name, email present, email format, mobile. An address with
        // no dot in its domain, such as priya@mail, counts as invalid. Since no form passes, the
        // service must have received no request at all.
        register("", "priya@mail.example", "9000000300");
        waitForToast("Please Enter Name");
        register("Priya", "", "9000000300");
        waitForToast("Please Enter Email Address No");
        register("Priya", "priya@mail", "9000000300");
        waitForToast("Not valid Email Address");
        register("Priya", "priya@mail.example", "");
        waitForToast("Please Enter Mobile No");
        assertTrue(service.requests.isEmpty());
    }

    @Test
    public void takenEmailIsRefused() throws Exception {
        register("Asha Two", "asha@mail.example", "9000000301");
        waitForToast("Sorry! Something Went Wrong");
        // The users array still has four entries, so a refused duplicate email adds no row.
        assertEquals(4, service.data.getJSONArray("users").length());
    }
}
