package com.zenrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenrorix.DatabaseDir.MyDb;
import com.zenrorix.FirstPage.SelectCategory;
import com.zenrorix.SecondPage.MainActivity;
import com.zenrorix.ThirdPage.FullView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import stories.StoriesServer;

/**
 * The app as its users run it: the launcher, a category or the favorites, a story, its icons.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesAppTest {

    private static final int LOVE = 0, FAVORITES = 2;
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoriesServer.start(0, Paths.get("stubs/stories/stories.tsv"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointAtServer() {
        pointAt(server);
    }

    @Test
    public void categoryListsItsStoriesDecoded() throws Exception {
        MainActivity main = pick(LOVE);
        assertEquals("Love Stories", ((TextView) main.findViewById(R.id.text)).getText().toString());
        RecyclerView list = shownList(main);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The Café by the River", text(list.getChildAt(0), R.id.textViewHead));
        assertEquals("For a whole winter he wrote to her, and every letter came back “unopened”.",
                text(list.getChildAt(1), R.id.textViewDesc));
    }

    @Test
    public void unreachableServerToastsAndDismisses() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("stories.server", "http://127.0.0.1:" + closedPort + "/");
        RecyclerView list = shownList(pick(LOVE));
        assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());
    }

    @Test
    public void answerThatIsNotTheJsonToastsAndLeavesListEmpty() throws Exception {
        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notJson.createContext("/", exchange -> {
            byte[] body = "<html>Not found</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        notJson.start();
        try {
            pointAt(notJson);
            RecyclerView list = shownList(pick(LOVE));
            assertNull(list.getAdapter());
            assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
        } finally {
            notJson.stop(0);
        }
    }

    @Test
    public void tappedRowOpensStoryWithFavoriteIcon() throws Exception {
        FullView story = openStory(shownList(pick(LOVE)), 0);
        assertEquals("The Café by the River", text(story.getWindow().getDecorView(), R.id.textViewHead));
        assertTrue(text(story.getWindow().getDecorView(), R.id.textViewDesc).startsWith("They met every morning"));
        assertEquals(View.VISIBLE, story.findViewById(R.id.imgFavorite).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, story.getRequestedOrientation());
    }

    @Test
    public void favoriteIconStoresStoryOnEveryTap() throws Exception {
        FullView story = openStory(shownList(pick(LOVE)), 1);
        story.findViewById(R.id.imgFavorite).performClick();
        story.findViewById(R.id.imgFavorite).performClick();
        assertEquals("Added in favorite.", ShadowToast.getTextOfLatestToast());
        MyDb db = new MyDb(RuntimeEnvironment.getApplication()).open();
        assertEquals(2, db.getTableRowCount());
        assertEquals("Letters in the Rain", db.getHeading().get(1).getHead());
        db.close();
    }

    @Test
    public void favoritesListStoredStoriesTrimmedWithoutFavoriteIcon() throws Exception {
        MyDb db = new MyDb(RuntimeEnvironment.getApplication()).open();
        db.addDataInDb("  First saved  ", " First text\n");
        db.addDataInDb("Second saved", "Second text");
        db.close();
        System.setProperty("stories.server", "http://unreachable.invalid/");
        RecyclerView list = shownList(pick(FAVORITES));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("First saved", text(list.getChildAt(0), R.id.textViewHead));
        assertEquals("First text", text(list.getChildAt(0), R.id.textViewDesc));
        assertEquals("Second saved", text(list.getChildAt(1), R.id.textViewHead));
        FullView story = openStory(list, 1);
        assertEquals(View.INVISIBLE, story.findViewById(R.id.imgFavorite).getVisibility());
    }

    @Test
    public void emptyFavoritesShowEmptyList() throws Exception {
        RecyclerView list = shownList(pick(FAVORITES));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void shareIconOffersStoryToWhatsApp() throws Exception {
        FullView story = openStory(shownList(pick(LOVE)), 0);
        story.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://app-download.example/"));
        assertTrue(text, text.contains(" *The Café by the River*\nThey met every morning"));
        assertEquals("Click again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storyWithNullValueIsNotStored() {
        MyDb db = new MyDb(RuntimeEnvironment.getApplication()).open();
        assertEquals(-1, db.addDataInDb("Heading", null));
        assertEquals(0, db.getTableRowCount());
        db.close();
    }

    private static void pointAt(HttpServer httpServer) {
        System.setProperty("stories.server", "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/");
    }

    /** Starts the launcher, taps the entry at position and runs the MainActivity that it starts. */
    private static MainActivity pick(int position) {
        SelectCategory launcher = Robolectric.buildActivity(SelectCategory.class).setup().get();
        ((ListView) launcher.findViewById(R.id.categoryList)).performItemClick(null, position, position);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Waits for the loading dialog to close, then lays the list out. */
    private static RecyclerView shownList(MainActivity main) throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(loading.isShowing());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static FullView openStory(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FullView.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
