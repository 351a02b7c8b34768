/*
 * Checks the login-side screens with Robolectric alone, with no ShopService running. It covers
 * LoginScreen's skip and register links, the RegistgerUser form's email button, and the firstpage
 * button that logs a key hash. It borrows the static click and prefs helpers of WithShopService
 * without extending it. The key-hash test swaps in the SignedPackages package-manager shadow, so
 * the expected hash can be recomputed from known bytes.
 */
package ixtavan.inc.khushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;
import android.view.View;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowLog;

import ixtavan.inc.khushi.login.LoginScreen;
import ixtavan.inc.khushi.login.RegistgerUser;
import ixtavan.inc.khushi.login.firstpage;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Test
    public void skipOpensMainScreenAndLaterStartsGoStraightThere() throws Exception {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        // click idles the main looper after performClick, so work the handler posts has run before
        // the asserts.
        WithShopService.click(screen, R.id.login_txt_skip);

        // The skip choice is stored as "0" under "skip" in MyPrefs; the "" default keeps a missing
        // key from matching.
        assertEquals("0", WithShopService.prefs("MyPrefs").getString("skip", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A fresh LoginScreen in the same test reads the preference written above and, on setup
        // alone with no click, forwards to MainActivity and finishes.
        LoginScreen again = Robolectric.buildActivity(LoginScreen.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void registerOpensTheSignUpForm() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        WithShopService.click(screen, R.id.login_txt_register);

        assertEquals(RegistgerUser.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Unlike skip, register leaves LoginScreen unfinished beneath the form.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void emailButtonRevealsTheRestOfTheForm() {
        RegistgerUser form = Robolectric.buildActivity(RegistgerUser.class).setup().get();
        assertEquals(View.GONE, form.findViewById(R.id.register_sub).getVisibility());

        WithShopService.click(form, R.id.register_btn_email);

        assertEquals(View.VISIBLE, form.findViewById(R.id.register_sub).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.register_btn_email).getVisibility());
        assertTrue(form.findViewById(R.id.register_txt_username).isFocused());
    }

    /** Answers every package name with one signature, so the test need not name the package. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class SignedPackages extends ShadowApplicationPackageManager {
        /**
         * Any fixed bytes serve, since the test hashes these same bytes to get the expected value.
         */
        static final Signature SIGNATURE = new Signature(new byte[] {1, 2, 3, 4});

        @Implementation
        @Override
        protected PackageInfo getPackageInfo(String packageName, int flags) {
            // The flags are ignored, so the signature comes back for any package name whether or
            // not signatures were asked for.
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.signatures = new Signature[] {SIGNATURE};
            return info;
        }
    }

    @Test
    @Config(shadows = SignedPackages.class)
    public void facebookButtonLogsTheKeyHashOfEachSignature() throws Exception {
        firstpage page = Robolectric.buildActivity(firstpage.class).setup().get();
        WithShopService.click(page, R.id.imagefb);

        // The expected text is a SHA digest of the signature bytes in Base64 with DEFAULT flags,
        // so the line break that encoding appends must be in the logged message too.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(SignedPackages.SIGNATURE.toByteArray()), Base64.DEFAULT);
        // One signature must give exactly one entry under the tag "KeyHash:".
        assertEquals(1, ShadowLog.getLogsForTag("KeyHash:").size());
        assertEquals(hash, ShadowLog.getLogsForTag("KeyHash:").get(0).msg);
    }
}
