/*
 * Robolectric tests that drive MainActivity against a local Python stub server and check the
 * screen as text: each visible TextView in view order, the showing dialog's texts, then the latest
 * toast. Robolectric gives each test a fresh application, so each test starts newly signed in,
 * while preferences written within one test carry over to its later launches.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import config.UserSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.MainActivity;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AlbumRegisterTest {
    private static Process server;
    private MainActivity activity;

    /**
     * commit writes synchronously, so the next launch already sees this session.
     */
    static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sign_in", 0).edit()
                .putInt("user_no", 1).putString("user_id", "fan01").putString("access_token", token).commit();
    }

    static MainActivity launch(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Extras come as key, value pairs; e.g. launch("album_no", "3") puts one String extra.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup runs create, start and resume, and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static String screen(MainActivity activity) {
        StringBuilder texts = new StringBuilder();
        add(texts, activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing adds its texts.
        if (dialog != null && dialog.isShowing()) add(texts, dialog.getWindow().getDecorView());
        return texts.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    private static void add(StringBuilder texts, View view) {
        // Depth-first, so text comes out in view-tree order with the header first; hidden and
        // empty TextViews are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) texts.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) add(texts, ((ViewGroup) view).getChildAt(i));
    }

    /** The start (README): MainActivity with -Dserialnumber, or -Dalbum_no and -Dserialnumber_no. */
    @RunWith(RobolectricTestRunner.class)
    public static class StartScreen {
        @Test
        public void start() throws InterruptedException {
            signIn("token-fan01");
            MainActivity activity = launch("serialnumber", System.getProperty("serialnumber"),
                    "album_no", System.getProperty("album_no"), "serialnumber_no", System.getProperty("serialnumber_no"));
            // Alternates real sleeps, which let network threads answer, with main-looper idling
            // that runs their posted results, for about two seconds.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println(screen(activity));
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/server.py").start();
        // Gives the stub server time to start listening before the first request.
        Thread.sleep(1000);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void signIn() {
        // Each request runs where it is made: the user's info answers before the album's
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        signIn("token-fan01");
    }

    private String show(String... extras) {
        activity = launch(extras);
        // Advancing the paused main looper by a second runs posted work and lets animations such
        // as the fade-out finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen(activity);
    }

    private String click(View view) {
        view.performClick();
        // Runs what the click posted before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen(activity);
    }

    @Test
    public void opensWithHeaderAndUser() {
        // Cleared so the assertions below show that the user-info request filled it again.
        UserSession.getInstance().user = null;
        assertTrue(show("serialnumber", "GD-0001").startsWith("Back\nRegister album\n"));
        assertEquals(View.GONE, activity.binding.headerLogo.getVisibility());
        assertFalse(UserSession.getInstance().user.canAccessUnreleased);
    }

    @Test
    public void showsEachAlbumState() {
        assertTrue(show("serialnumber", "GD-0001").contains("10 Track / 50.0 MB\nRegister\n"));
        assertTrue(show("serialnumber", "NONE").contains("Unknown serial number."));
        assertTrue(show("serialnumber", "YG-0001").contains("Belongs to YG.\nYG\nRegister in YG"));
        assertTrue(show("serialnumber", "JYP-0001").contains("JYP\nOpen JYP"));
        show("serialnumber", "BLUE-0001");
        assertEquals(View.GONE, activity.findViewById(R.id.bridge_button).getVisibility());
        assertTrue(show("serialnumber", "GD-0002").startsWith("Back\nAlbum 1\n"));
        assertTrue(show("serialnumber", "GD-0301").contains("This album opens on 2099-01-01 00:00:00."));
        // With this token, the stub's answer ends in the generic error toast.
        signIn("bad");
        assertTrue(show("serialnumber", "GD-0001").endsWith("Toast: Something went wrong."));
    }

    @Test
    public void registersThroughInfoDialogThenAtOnce() {
        show("serialnumber", "GD-0101");
        // The first click shows the info dialog, whose text holds the album's track count and
        // size.
        assertTrue(click(activity.findViewById(R.id.register_button)).contains("(4 Track / 12.5 MB)"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.album_info_form).performClick();
        assertTrue(click(dialog.findViewById(R.id.reset)).startsWith("Back\nAlbum 2\n"));
        // Sale type F registers by album and serial number; "don't show again" skips the dialog
        show("album_no", "3", "serialnumber_no", "1");
        View button = activity.findViewById(R.id.register_button);
        // A failed registration must leave the button clickable for a retry with a working token.
        signIn("bad");
        click(button);
        assertTrue(button.isClickable());
        signIn("token-fan01");
        assertTrue(click(button).startsWith("Back\nAlbum 3\n"));
    }

    @Test
    public void bridgeButtonOpensShortUrl() {
        show("serialnumber", "YG-0001");
        click(activity.findViewById(R.id.bridge_button));
        // Robolectric records the intent instead of starting anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/yg5", intent.getDataString());
    }

    @Test
    public void failDescriptionGoesBack() {
        show("serialnumber", "NONE");
        click(activity.findViewById(R.id.fail_description));
        // Going back from the first screen finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
