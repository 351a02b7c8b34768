package ixtavan.inc.khushi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id comes in the extra "bucketno", on YouTube's embed page.
 */
public class youtubeview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtubeview);
        WebView player = findViewById(R.id.player);
        player.getSettings().setJavaScriptEnabled(true);
        player.setWebChromeClient(new WebChromeClient());
        player.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("bucketno"));
    }
}
