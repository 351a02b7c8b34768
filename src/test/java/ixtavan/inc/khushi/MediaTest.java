/*
 * Checks the path from the video list to the player: tapping a row must start youtubeview with
 * that video's id in the "bucketno" extra, and youtubeview must load the embed page for the id it
 * is given. It reuses MainScreenTest's static helpers for setup and navigation.
 */
package ixtavan.inc.khushi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MediaTest extends WithShopService {

    @Test
    public void tappedVideoIsTheOneHandedOn() throws Exception {
        MainScreenTest.shop("True");
        MainActivity main = MainScreenTest.main();
        MainScreenTest.menu(main, R.id.nav_videos);
        ListView list = (ListView) main.findViewById(R.id.list_noticeBoard1);
        // The list lays out only rows that fit, so it waits for two child views while the adapter
        // must hold all three.
        waitFor(() -> list.getChildCount() >= 2);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Title:How silk is woven", text(main, R.id.timedate1));

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("vSilkWeave1", waitForStart(youtubeview.class).getStringExtra("bucketno"));
    }

    @Test
    public void playerOpensTheVideosEmbedPage() {
        // The player is built from a hand-made intent, so it is tested apart from the list.
        youtubeview player = Robolectric.buildActivity(youtubeview.class, new Intent().putExtra("bucketno", "vDrapeStyle2")).setup().get();
        WebView view = (WebView) player.findViewById(R.id.player);
        assertEquals("https://www.youtube.com/embed/vDrapeStyle2", shadowOf(view).getLastLoadedUrl());
    }
}
