/*
 * Starts TestBackend once before the test, then builds an Intent from system properties and runs
 * that activity through its full lifecycle under Robolectric with native graphics. It can click a
 * menu item and follow the activity that the click starts. It then pumps the main looper for about
 * two seconds so posted work can finish. Last, it prints the view tree and draws the decor view at
 * 1080x1920 into target/screen.png.
 */
package com.dalmenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The host's part of a start: creates the manifest's launcher activity (or -Dactivity=class with
 * -Dextras=key=value,...; -Ddata=link starts it with ACTION_VIEW on that link), picks the options-menu item -Dmenu=id if given (following the activity it starts), lets the main looper run, prints the resumed screen's view tree and
 * writes target/screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Before the Application is created, so that its start-up loads reach the stand-in. */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // Without -Dactivity, the package's launcher intent is used, so the manifest must declare
        // a launcher activity.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        String data = System.getProperty("data", "");
        if (!data.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
        }
        String extras = System.getProperty("extras", "");
        // Each comma-separated pair is split at its first '=', so -Dextras=a=1,b=x=y gives a ->
        // "1" and b -> "x=y". An empty property, or a pair with no key (eq <= 0), is skipped. All
        // extras are strings.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The class in the intent's component must be on the test class path and extend Activity;
        // otherwise forName or asSubclass throws.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        String menu = System.getProperty("menu", "");
        if (!menu.isEmpty()) {
            // Idles first so that work posted during setup runs before the menu item is clicked.
            ShadowLooper.idleMainLooper();
            // The id name is looked up in the app package, and an unknown name resolves to 0.
            Shadows.shadowOf(activity).clickMenuItem(
                    context.getResources().getIdentifier(menu, "id", context.getPackageName()));
            // Only the first activity started by the click is followed, and it replaces the
            // activity that is reported.
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get();
            }
        }
        // Twenty rounds of idling and 100 ms sleeps, about two seconds in all, let background
        // threads post results that the next idle then runs.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        System.out.println("Resumed: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Measured and laid out at exactly the bitmap's 1080x1920 size, so the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws. The target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    /**
     * Prints one line per view, depth-first, indented two spaces per level. Each line has the
     * class name, the id's entry name (or its number), the quoted text of a non-empty TextView,
     * and whether the view is shown.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids with no resource entry, such as ones
                // generated at runtime, so the number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(view.isShown() ? " shown" : " hidden");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
