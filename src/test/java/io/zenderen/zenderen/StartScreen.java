package io.zenderen.zenderen;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.zenderen.zenderen.activity.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: MainActivity with -Dserialnumber, or -Dalbum_no and -Dserialnumber_no; prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    /** What sign-in, which is not part of this app, saves: here user fan01 of the stand-in server. */
    static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sign_in", 0).edit()
                .putInt("user_no", 1).putString("user_id", "fan01").putString("access_token", token).commit();
    }

    static MainActivity launch(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void start() throws InterruptedException {
        signIn("token-fan01");
        MainActivity activity = launch("serialnumber", System.getProperty("serialnumber"),
                "album_no", System.getProperty("album_no"), "serialnumber_no", System.getProperty("serialnumber_no"));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(activity.getWindow().getDecorView());
        if (ShadowDialog.getLatestDialog() != null) print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
