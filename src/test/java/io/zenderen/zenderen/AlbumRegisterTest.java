package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import config.UserSession;
import databinding.FragmentAlbumRegisterBinding;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.AlbumRegisterFragment;
import java.net.Socket;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screen through MainActivity against the stand-in album server, which this class starts. */
@RunWith(RobolectricTestRunner.class)
public class AlbumRegisterTest {
    private static Process server;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/server.py").start();
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", 8088)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void signIn() {
        // Each request runs where it is made: the user's info answers before the album's
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        StartScreen.signIn("token-fan01");
    }

    private FragmentAlbumRegisterBinding launch(String... extras) {
        activity = StartScreen.launch(extras);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof AlbumRegisterFragment ? ((AlbumRegisterFragment) fragment).binding : null;
    }

    private String text(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) (view == null ? activity.binding.headerTitle : view)).getText().toString();
    }

    @Test
    public void opensWithHeaderAndUser() {
        UserSession.getInstance().user = null;
        launch("serialnumber", "GD-0001");
        assertEquals("Register album", text(null));
        assertEquals(View.VISIBLE, activity.binding.headerBack.getVisibility());
        assertEquals(View.GONE, activity.binding.headerLogo.getVisibility());
        assertEquals(false, UserSession.getInstance().user.canAccessUnreleased);
    }

    @Test
    public void showsEachAlbumState() {
        FragmentAlbumRegisterBinding binding = launch("serialnumber", "GD-0001");
        assertEquals("10 Track / 50.0 MB", text(binding.trackInfo));
        assertEquals(View.GONE, binding.boxFront.getVisibility());
        assertEquals(View.VISIBLE, launch("album_no", "1", "serialnumber_no", "1").registerButton.getVisibility());
        assertEquals(View.VISIBLE, launch("serialnumber", "NONE").failGuideLayout.getVisibility());
        assertEquals("Register in YG", text(launch("serialnumber", "YG-0001").bridgeAction));
        assertEquals("Open JYP", text(launch("serialnumber", "JYP-0001").bridgeAction));
        assertEquals(View.GONE, launch("serialnumber", "BLUE-0001").bridgeButton.getVisibility());
        launch("serialnumber", "GD-0002");
        assertEquals("Album 1", text(null));
        launch("serialnumber", "GD-0301");
        assertEquals("This album opens on 2099-01-01 00:00:00.", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        StartScreen.signIn("bad");
        launch("serialnumber", "GD-0001");
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersThroughInfoDialogThenAtOnce() {
        launch("serialnumber", "GD-0101").registerButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("(4 Track / 12.5 MB)", text(dialog.findViewById(R.id.album_info_only_music)));
        dialog.findViewById(R.id.album_info_form).performClick();
        dialog.findViewById(R.id.reset).performClick();
        assertEquals("Album 2", text(null));
        // Sale type F registers by album and serial number; "don't show again" skips the dialog
        launch("album_no", "3", "serialnumber_no", "1").registerButton.performClick();
        assertEquals("Album 3", text(null));
    }

    @Test
    public void bridgeButtonOpensShortUrl() {
        launch("serialnumber", "YG-0001").bridgeButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/yg5", intent.getDataString());
    }

    @Test
    public void failDescriptionGoesBack() {
        launch("serialnumber", "NONE").failDescription.performClick();
        assertTrue(activity.isFinishing());
    }
}
