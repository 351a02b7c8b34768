/*
 * Shows a first page with two image buttons, and only the first gets a click handler. That handler
 * reads this app's signing certificates from PackageManager and logs a Base64 digest of each one.
 */
package ixtavan.inc.khushi.login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ixtavan.inc.khushi.R;

public class firstpage extends AppCompatActivity {
    ImageButton facebooklogin,googlelogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpage);
        facebooklogin = findViewById(R.id.imagefb);
        googlelogin = findViewById(R.id.googlelogin);
        // Logs the Base64 SHA hash of each signing certificate of this app
        facebooklogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // GET_SIGNATURES is what fills PackageInfo.signatures; without it that array
                    // is null and the loop below would throw.
                    PackageInfo info = getPackageManager().getPackageInfo(
                            getPackageName(),
                            PackageManager.GET_SIGNATURES);
                    for (Signature signature : info.signatures) {
                        // A fresh digest for each certificate keeps each hash separate, and
                        // digest() also resets the instance once read.
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        // Base64.DEFAULT adds a trailing newline to the encoded text.
                        Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                    }
                } catch (PackageManager.NameNotFoundException e) {

                } catch (NoSuchAlgorithmException e) {

                }

            }
        });
    }


}
