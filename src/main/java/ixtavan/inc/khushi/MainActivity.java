/*
 * Hosts one fragment at a time in R.id.container and swaps it from the toolbar menu. Home is
 * placed on first creation. When the menu is built, the 'alldetais' preferences decide whether the
 * offers and videos items show. Every item except inquiry swaps the fragment through show; inquiry
 * starts emailactivity instead.
 */
package ixtavan.inc.khushi;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import ixtavan.inc.khushi.fragments.HomeFragment;
import ixtavan.inc.khushi.fragments.aboutus;
import ixtavan.inc.khushi.fragments.contactus;
import ixtavan.inc.khushi.fragments.offer1;
import ixtavan.inc.khushi.fragments.videofragment1;

/**
 * Main screen. Shows Home first; the toolbar menu reaches the other screens. Offers and Video
 * Gallery are offered only when the shop has them switched on ("alldetais", stored by the splash).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only on first creation: after a configuration change the fragment manager restores the
        // fragment that was showing, and adding Home again would replace the screen the user had
        // open.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SharedPreferences sharedPref = getSharedPreferences("alldetais", Context.MODE_PRIVATE);
        // The default "0" hides the item when the key was never stored, and equals is
        // case-sensitive, so only the exact string "True" shows it ("true" does not).
        menu.findItem(R.id.nav_offers).setVisible(sharedPref.getString("getOfferonoff", "0").equals("True"));
        menu.findItem(R.id.nav_videos).setVisible(sharedPref.getString("videoonoff", "0").equals("True"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each fragment item builds a new instance, so choosing the screen already shown reloads
        // it rather than keeping its old state.
        switch (item.getItemId()) {
            case R.id.nav_home:
                show(new HomeFragment());
                return true;
            case R.id.nav_offers:
                show(new offer1());
                return true;
            case R.id.nav_videos:
                show(new videofragment1());
                return true;
            case R.id.nav_aboutus:
                show(new aboutus());
                return true;
            case R.id.nav_contactus:
                show(new contactus());
                return true;
            case R.id.nav_inquiry:
                startActivity(new Intent(getApplicationContext(), emailactivity.class));
                return true;
            default:
                // Ids not handled here go to the superclass, which returns false unless it
                // consumes them.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * replace removes whatever fragment is in container, so only one is shown; the transaction is
     * not added to the back stack, so Back leaves the activity instead of returning to the
     * previous fragment.
     */
    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
