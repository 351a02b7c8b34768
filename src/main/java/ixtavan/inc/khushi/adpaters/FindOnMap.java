package ixtavan.inc.khushi.adpaters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import ixtavan.inc.khushi.R;

/**
 * Shows the point that contactus stored in "alldet" (lat, lon) on a map page, with a hint toast.
 * The intent field is never assigned here.
 */
public class FindOnMap extends Activity {
   Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_on_map);
        SharedPreferences sharedPref = getSharedPreferences("alldet", MODE_PRIVATE);
        WebView map = findViewById(R.id.map);
        map.getSettings().setJavaScriptEnabled(true);
        map.setWebViewClient(new WebViewClient());
        map.loadUrl("https://maps.google.com/maps?q=" + sharedPref.getString("lat", "0") + "," + sharedPref.getString("lon", "0"));

        Toast.makeText(getApplicationContext(),"Click on Pin for more options..!",Toast.LENGTH_SHORT).show();

    }
}
