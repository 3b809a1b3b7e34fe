/*
 * Runs one chosen page under Robolectric and prints what it shows. System properties decide the
 * intent. None gives the launcher intent, text containing "://" gives a page URL through
 * FunRun.page, and anything else is taken as a class name for an explicit intent. Extras are added
 * as string extras. After the start and a one-second wait, it prints the class name, visible texts
 * and latest toast, then draws the decor view to a PNG unless the page is finishing.
 */
package com.tmall.wireless.fun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (README): opens the launcher page, or the page URL or activity given in
 * -Dstart, with -Dextras "k=v;k=v" (and -Dlogin=1 to sign the seed user in first); lets the clock
 * run on a second, prints the screen's visible texts and its last toast, and saves
 * target/screen.png, or says the page closed. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        FunRun.install();
        // Signing in before the start lets the page see a signed-in user from onCreate on.
        if ("1".equals(System.getProperty("login"))) {
            FunRun.login();
        }
        String start = System.getProperty("start", "");
        Intent intent;
        if (start.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else if (start.contains("://")) {
            intent = FunRun.page(start);
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(start));
        }
        // Each pair is split at its first '=', so "a=b=c" gives key a and value "b=c"; pairs
        // without '=' are ignored, and an unset property adds no extras.
        for (String pair : System.getProperty("extras", "").split(";")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = FunRun.start(intent);
        // delayed posts (a page's shortcuts, its tips) run before the screen is read
        FunRun.wait(Duration.ofSeconds(1));
        System.out.println("== " + activity.getClass().getName());
        for (String text : FunRun.texts(activity)) {
            System.out.println(text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A finishing page has no screen to draw, so the run ends here.
        if (activity.isFinishing()) {
            System.out.println("== closed");
            return;
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the stream only opens if the target
        // folder already exists.
        File out = new File("target/screen.png");
        try (FileOutputStream file = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("== saved " + out.getAbsolutePath());
    }
}
