package com.evberio.worker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on this machine, with Robolectric as its host (see README):
 * mvn -B test -Dtest=StartProgram -Dstart.input="page:3,click:splash_start_img"
 * The stand-in servers of stubs/server start first (TestZpApplication). It opens the manifest's
 * launcher activity, carries out the input steps (page:N on the screen's ViewPager, click:idName,
 * type:idName=text, wait:ms, back), follows every activity the app starts, and for each screen
 * writes target/screens/NN-Name.png and prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private int shot;

    private Activity current;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private final List<Intent> intents = new ArrayList<Intent>();

    @Test
    public void start() throws Exception {
        // The native graphics runtime looks up its NIO classes on first use; doing that here, on the
        // main thread, keeps the app's image threads from being the first (Robolectric aborts then).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocateDirect(4));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(launch.getComponent(), 0);
        open(Class.forName(info.name).asSubclass(Activity.class), launch);
        String input = System.getProperty("start.input", "");
        for (String step : input.split(",")) {
            step = step.trim();
            if (step.length() == 0) continue;
            if (step.startsWith("page:")) {
                find(current.getWindow().getDecorView(), ViewPager.class)
                        .setCurrentItem(Integer.parseInt(step.substring(5)), false);
            } else if (step.startsWith("click:")) {
                int id = current.getResources().getIdentifier(step.substring(6), "id", current.getPackageName());
                current.findViewById(id).performClick();
            } else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                int id = current.getResources().getIdentifier(field[0], "id", current.getPackageName());
                ((TextView) current.findViewById(id)).setText(field[1]);
            } else if (step.startsWith("wait:")) {
                long end = System.currentTimeMillis() + Long.parseLong(step.substring(5));
                while (System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
            } else if (step.equals("back")) {
                current.onBackPressed();
            }
            ShadowLooper.idleMainLooper();
            show(step);
            follow();
        }
    }

    private void open(Class<? extends Activity> cls, Intent intent) throws Exception {
        if (current != null && !current.isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        intents.add(intent);
        current = controller.get();
        ShadowLooper.idleMainLooper();
        show("open");
        follow();
    }

    /** Opens the activity that the current one started; when it finished instead, returns to the one below. */
    private void follow() throws Exception {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } else if (current.isFinishing() && stack.size() > 1) {
            Activity finished = current;
            Intent started = intents.remove(intents.size() - 1);
            stack.remove(stack.size() - 1);
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            current = below.get();
            if (current.isFinishing()) {
                follow();
                return;
            }
            shadowOf(current).receiveResult(started, shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
            below.restart().resume();
            ShadowLooper.idleMainLooper();
            show("back");
            follow();
        }
    }

    private void show(String step) throws Exception {
        View root = current.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++shot, current.getClass().getSimpleName());
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        System.out.println("[screen " + name + " after " + step + "] " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
