/*
 * Walks the catalogue as a user does: home categories, subcategory lists, deeper levels in place,
 * product images, the full-screen pager and the item inquiry mail. Helpers write the shop and
 * category preferences that the screens read, then find rows by their category-id text once the
 * service's replies have filled the lists. Taps are made with the same view and position a real
 * touch gives, and the tests check the screens started, their extras and the category recorded in
 * 'catidclicked'.
 */
package ixtavan.inc.khushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CatalogueTest extends WithShopService {

    private static void showShop() {
        // Shop 135 with permission 7 is the shop whose categories the service returns to these
        // screens.
        prefs("alldetais").edit().putString("userid", "135").putString("userpermission", "7").commit();
    }

    private static void openCategory(String catid) {
        // Product and subcategory screens read their category from 'catidclicked' rather than from
        // an intent extra; tapping a category writes it there, which the tests read back.
        prefs("catidclicked").edit().putString("catid", catid).commit();
    }

    /** The row of a list whose category id is catid. */
    private static View row(ListView list, String catid) throws Exception {
        // A one-element array lets the lambda hand back its find, since locals a lambda captures
        // must be effectively final.
        View[] found = new View[1];
        // Rows appear only after the service replies, so the scan repeats until a match is on
        // screen; rows scrolled off are not children and can't be found, and if two rows match,
        // the later one wins.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.catid)).getText().toString().equals(catid)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Titles in on-screen order, each followed by ';'; for example, two rows give "Silk
     * Sarees;Cotton Sarees;".
     */
    private static String rows(ListView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.titleofeventlist)).getText()).append(';');
        }
        return titles.toString();
    }

    private static void tap(ListView list, String catid) throws Exception {
        View row = row(list, catid);
        // The child index equals the adapter position only while the first visible row is position
        // 0, which holds for these short lists.
        list.performItemClick(row, list.indexOfChild(row), 0);
    }

    private static void longPress(ListView list, String catid) throws Exception {
        View row = row(list, catid);
        // Calls the screen's long-click listener directly, with the same list, view and position a
        // real long press passes.
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.indexOfChild(row), 0);
    }

    private static void tapHomeCategory(MainActivity main, String name) throws Exception {
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.home_frag_recycler1);
        View[] image = new View[1];
        waitFor(() -> {
            for (int i = 0; i < categories.getChildCount(); i++) {
                View child = categories.getChildAt(i);
                if (((TextView) child.findViewById(R.id.row_1_name)).getText().toString().equals(name)) {
                    image[0] = child.findViewById(R.id.product_img_home_1);
                }
            }
            return image[0] != null;
        });
        // The click goes to the row's image view, not the row itself.
        image[0].performClick();
    }

    @Test
    public void homeCategoryOpensItsProductsOrItsSubCategories() throws Exception {
        showShop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Kurtis has products and opens the image screen; Sarees has children and opens the
        // subcategory screen. Each tap records its own id.
        tapHomeCategory(main, "Kurtis");
        waitForStart(imageofproduct.class);
        assertEquals("2", prefs("catidclicked").getString("catid", null));

        tapHomeCategory(main, "Sarees");
        waitForStart(subcategory.class);
        assertEquals("1", prefs("catidclicked").getString("catid", null));
    }

    @Test
    public void subCategoryListsChildrenAndOpensProductsDeeperLevelsOrTheInquiry() throws Exception {
        showShop();
        openCategory("1");
        subcategory screen = Robolectric.buildActivity(subcategory.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        // Waiting for row 12, the second row, ensures both rows are shown before the titles are
        // read.
        row(list, "12");
        assertEquals("Silk Sarees;Cotton Sarees;", rows(list));

        tap(list, "11");
        waitForStart(imageofproduct.class);
        assertEquals("11", prefs("catidclicked").getString("catid", null));

        // A category with children starts subcategorylist, passing catid and userid as extras
        // rather than through preferences.
        tap(list, "12");
        Intent deeper = waitForStart(subcategorylist.class);
        assertEquals("12", deeper.getStringExtra("catid"));
        assertEquals("135", deeper.getStringExtra("userid"));

        longPress(list, "11");
        Intent inquiry = waitForStart(Emailtadmin.class);
        assertEquals("11", inquiry.getStringExtra("cat1"));
        assertEquals("135", inquiry.getStringExtra("userid"));
    }

    private static subcategorylist deeperLevels(String catid) {
        Intent intent = new Intent().putExtra("catid", catid).putExtra("userid", "135");
        return Robolectric.buildActivity(subcategorylist.class, intent).setup().get();
    }

    /** The product images screen's list, once its first rows are on screen. */
    private static RecyclerView productImages(String catid) throws Exception {
        openCategory(catid);
        imageofproduct screen = Robolectric.buildActivity(imageofproduct.class).setup().get();
        RecyclerView images = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Two children means the header and at least one product row are laid out.
        waitFor(() -> images.getChildCount() >= 2);
        return images;
    }

    @Test
    public void deeperLevelsOpenInTheSameScreen() throws Exception {
        subcategorylist screen = deeperLevels("12");
        ListView list = (ListView) screen.findViewById(R.id.list1);
        row(list, "122");
        assertEquals("Printed Cotton;Handloom Cotton;", rows(list));

        // Tapping a row with children reloads the same list in place; tapping a leaf starts the
        // image screen.
        tap(list, "122");
        row(list, "1221");
        assertEquals("Bengal Handloom;", rows(list));

        longPress(list, "1221");
        assertEquals("1221", waitForStart(Emailtadmin.class).getStringExtra("cat1"));
        tap(list, "1221");
        waitForStart(imageofproduct.class);
        assertEquals("1221", prefs("catidclicked").getString("catid", null));
    }

    @Test
    public void backStepsUpOneLevelThenEndsTheScreen() throws Exception {
        subcategorylist screen = deeperLevels("12");
        ListView list = (ListView) screen.findViewById(R.id.list1);
        tap(list, "122");
        tap(list, "1221");
        waitForStart(imageofproduct.class);

        // The first Back restores 12's children from 122's level. The second Back, with no level
        // above, finishes the activity.
        screen.onBackPressed();
        row(list, "122");
        assertEquals("Printed Cotton;Handloom Cotton;", rows(list));

        screen.onBackPressed();
        waitFor(screen::isFinishing);
    }

    @Test
    public void productImagesListHeaderThenImagesAndOpenFullScreen() throws Exception {
        RecyclerView images = productImages("11");
        // Position 0 is the category header, with its name and description, and later positions
        // are products; category 11 gives three in all.
        assertEquals(3, images.getAdapter().getItemCount());

        assertEquals("Silk Sarees", ((TextView) images.getChildAt(0).findViewById(R.id.discriptionofpro)).getText().toString());
        assertEquals("Pure silk, hand woven", ((TextView) images.getChildAt(0).findViewById(R.id.description)).getText().toString());
        assertEquals("Blue silk with gold motifs", ((TextView) images.getChildAt(1).findViewById(R.id.discriptionofpro)).getText().toString());

        images.getChildAt(1).performClick();
        // The tapped adapter position travels as the "position" extra, so the pager opens at that
        // image.
        assertEquals(1, waitForStart(FullScreenImage.class).getIntExtra("position", -1));
    }

    @Test
    public void productPictureReachesItsImage() throws Exception {
        RecyclerView images = productImages("121");
        ImageView picture = (ImageView) images.getChildAt(1).findViewById(R.id.imageoflist1);
        // Each round advances the main looper's clock by 50 ms, because Picasso delivers the
        // decoded bitmap through that looper.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return picture.getDrawable() instanceof BitmapDrawable;
        });
    }

    @Test
    public void categoryWithoutProductsSaysSo() throws Exception {
        openCategory("32");
        // Category 32 has no products in the service data.
        Robolectric.buildActivity(imageofproduct.class).setup();
        waitForToast("No Product to Show");
    }

    @Test
    public void fullScreenPagesTheProductImagesAtTheTappedOne() throws Exception {
        openCategory("11");
        FullScreenImage screen = Robolectric.buildActivity(FullScreenImage.class, new Intent().putExtra("position", 2)).setup().get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        // The pager gets its adapter only once the product rows arrive, hence the wait; position 2
        // then selects the third page.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    private static Emailtadmin inquiry(String cat1) {
        // cat1 names the item asked about; userid and categoryid come along in the same extras.
        Intent intent = new Intent().putExtra("userid", "135").putExtra("categoryid", "1").putExtra("cat1", cat1);
        return Robolectric.buildActivity(Emailtadmin.class, intent).setup().get();
    }

    private static void send(Activity screen) {
        ((EditText) screen.findViewById(R.id.username)).setText("Neha");
        ((EditText) screen.findViewById(R.id.useremailid)).setText("neha@mail.example");
        ((EditText) screen.findViewById(R.id.subjectofmail)).setText("Price");
        ((EditText) screen.findViewById(R.id.messageofmail)).setText("Is the red one in stock?");
        click(screen, R.id.sendinquiry);
    }

    @Test
    public void itemInquiryShowsTheItemAndSendsTheMail() throws Exception {
        Emailtadmin screen = inquiry("11");
        // The item's name and description load from the service, so the test waits for them before
        // sending.
        waitFor(() -> text(screen, R.id.productname).equals("Silk Sarees"));
        assertEquals("Pure silk, hand woven", text(screen, R.id.descrip));

        send(screen);
        waitForToast("Successfully send mail....");
        // The service captures exactly one mail, which must be addressed to the category's contact
        // and carry the typed message.
        assertEquals(1, service.mails.size());
        assertTrue(service.mails.get(0).contains("shop@khushi.example"));
        assertTrue(service.mails.get(0).contains("Is the red one in stock?"));
    }

    @Test
    public void itemInquiryForAnUnknownItemOrWithNoReplyRowFails() throws Exception {
        // An unknown item gives no address to mail, so the inquiry fails and nothing is sent.
        send(inquiry("999"));
        waitForToast("Something Went Wrong...");
        assertTrue(service.mails.isEmpty());

        // Clears the first failure's toast so the next wait can't be satisfied by its leftover
        // text.
        ShadowToast.reset();
        // A separate server on a free loopback port answers every request with an empty Value
        // array, so the call succeeds over HTTP but returns no row.
        HttpServer noRows = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noRows.createContext("/", exchange -> {
            // A length of 0 selects chunked transfer, so the body can be written after the
            // headers.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("{\"Value\":[]}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        noRows.start();
        // Takes effect only for RestAPI instances created after this line, since each reads the
        // property when it is built.
        System.setProperty("restapi.url", "http://localhost:" + noRows.getAddress().getPort() + "/");
        send(inquiry("11"));
        waitForToast("Something Went Wrong...");
        // Stops the server at once, with no delay for open exchanges.
        noRows.stop(0);
    }
}
