package com.galdevel.volbooster.volumechange;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the application, then the launcher activity; lets the main looper
 * run so the app moves on by itself, starts each activity the app asks for, prints its name and writes
 * a PNG of each screen to target/screens/. Run with the README's start command (not part of mvn test);
 * with -Dlauncher.firstRunDone=true it starts as a later run, the first-run screens done.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class);
        if (Boolean.getBoolean("launcher.firstRunDone")) {
            // A later run: language, agreement and onboarding were done on the first one.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_SELECT_LANGUAGE", true)
                    .putBoolean("KEY_FIRST_AGREEMENT", true).putBoolean("KEY_FIRST_ON_BOARDING", true).commit();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        long quiet = 0;
        while (intent != null || quiet < 15_000) {
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                System.out.println("Activity reached: " + cls.getSimpleName());
                snapshot(activity, new File(dir, (++screen) + "-" + cls.getSimpleName() + ".png"));
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            quiet += 250;
            intent = shadowOf(app).getNextStartedActivity();
            if (screen > 10) break;
        }
    }

    private static void snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen written: " + file);
    }
}
