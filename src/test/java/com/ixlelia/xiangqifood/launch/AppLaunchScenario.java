package com.ixlelia.xiangqifood.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlelia.xiangqifood.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stub server on 127.0.0.1, points xiangqifood.server at it, launches the launcher activity
 * under Robolectric, prints the visible texts of the screen and writes a PNG screenshot.
 * Its name keeps it out of Surefire's default includes; run it with `mvn -q test -Dtest=AppLaunchScenario`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunchScenario {

    @Test
    public void launch() throws Exception {
        long start = System.currentTimeMillis();
        StubServer server = StubServer.start(Integer.getInteger("app.port", 0));
        System.setProperty("xiangqifood.server", server.url());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("== started " + cls.getName() + " (" + activity.getPackageName() + ")");
            // let the replies of the stub server arrive and be shown
            long until = System.currentTimeMillis() + Long.getLong("app.wait", 3000);
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the clock moves: images fade in
                Thread.sleep(50);
            }
            int w = Integer.getInteger("app.width", 480);
            int h = Integer.getInteger("app.height", 800);
            View root = activity.getWindow().getDecorView();
            layOut(root, w, h);
            printTexts(root, "");
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap)); // starts the images' fade-in animations, which advance as drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            layOut(root, w, h); // the window's own layout pass may have used the host's display size
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("app.screenshot.dir", "target/screenshots"));
            dir.mkdirs();
            File png = new File(dir, cls.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot " + png.getPath());
            System.out.println("== app run ok in " + (System.currentTimeMillis() - start) + " ms");
        } finally {
            server.stop();
        }
    }

    private static void layOut(View root, int w, int h) {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
