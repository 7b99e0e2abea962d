package com.evberio.worker;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.xmpp.connection.XmppFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on this machine, with Robolectric as its host (see README):
 * mvn -B test -Dtest=StartProgram -Dstart.input="page:3,click:splash_start_img"
 * The stand-in servers of stubs/server start first (TestZpApplication). It opens the manifest's
 * launcher activity, carries out the input steps (page:N on the screen's ViewPager, click:idName,
 * type:idName=text, text:visible text, item:listIdName=position, photos:n, relaunch, wait:ms, back),
 * follows every activity the app starts, and for each screen writes target/screens/NN-Name.png
 * and prints the screen's visible texts (then, after "|", those of each window above it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private int shot;

    private Activity current;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private final List<Intent> intents = new ArrayList<Intent>();
    private final Set<String> services = new HashSet<String>();

    @Test
    public void start() throws Exception {
        // The native graphics runtime looks up its NIO classes on first use; doing that here, on the
        // main thread, keeps the app's image threads from being the first (Robolectric aborts then).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocateDirect(4));
        // The phone's storage is mounted, and its gallery is served by Photos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
        File[] earlier = new File(System.getProperty("screens.dir", "target/screens")).listFiles();
        for (int i = 0; earlier != null && i < earlier.length; i++) earlier[i].delete();
        launch();
        String input = System.getProperty("start.input", "");
        for (String step : input.split(",")) {
            step = step.trim();
            if (step.length() == 0) continue;
            if (step.startsWith("page:")) {
                find(current.getWindow().getDecorView(), ViewPager.class)
                        .setCurrentItem(Integer.parseInt(step.substring(5)), false);
            } else if (step.startsWith("click:")) {
                byId(step.substring(6)).performClick();
            } else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                ((TextView) byId(field[0])).setText(field[1]);
            } else if (step.startsWith("text:")) {
                tap(step.substring(5));
            } else if (step.startsWith("item:")) {
                String[] item = step.substring(5).split("=", 2);
                AdapterView<?> list = find(byId(item[0]), AdapterView.class);
                int position = Integer.parseInt(item[1]);
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                list.performItemClick(row != null ? row : list.getAdapter().getView(position, null, list),
                        position, list.getAdapter().getItemId(position));
            } else if (step.startsWith("photos:")) {
                Photos.write(Integer.parseInt(step.substring(7)));
            } else if (step.equals("relaunch")) {
                relaunch();
                continue;
            } else if (step.startsWith("wait:")) {
                long end = System.currentTimeMillis() + Long.parseLong(step.substring(5));
                while (System.currentTimeMillis() < end) {
                    // the app's clock goes with the wait, so its delayed tasks run
                    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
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

    private void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(launch.getComponent(), 0);
        open(Class.forName(info.name).asSubclass(Activity.class), launch);
    }

    /** A later launch, as a new process would make it: the screens go, what the app stored stays. */
    private void relaunch() throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        intents.clear();
        current = null;
        // a new process has no XMPP connection, and MainActivity is created for the first time
        XmppFactory.getInstance().getManager().disconnect();
        Field showSplash = MainActivity.class.getDeclaredField("showSplash");
        showSplash.setAccessible(true);
        showSplash.setBoolean(null, true);
        launch();
    }

    /** The windows above the current screen (dialogs, popups, pickers), the topmost first. */
    private List<View> upper() {
        List<View> views = new ArrayList<View>(WindowManagerGlobal.getInstance().getWindowViews());
        List<View> upper = new ArrayList<View>();
        for (int i = views.size() - 1; i >= 0 && views.get(i) != current.getWindow().getDecorView(); i--) {
            if (views.get(i).isShown()) upper.add(views.get(i));
        }
        return upper;
    }

    /** The upper windows, then the screen's own. */
    private List<View> windows() {
        List<View> windows = upper();
        windows.add(current.getWindow().getDecorView());
        return windows;
    }

    /** The shown view of that id name, in the upper windows first and then in the screen. */
    private View byId(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        for (View root : windows()) {
            View found = shown(root, id);
            if (found != null) return found;
        }
        return current.findViewById(id);
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps the view that shows exactly this text, in the upper windows first: the nearest clickable
     * view from it up, or the item click of the list row that holds it.
     */
    private void tap(String text) {
        for (View root : windows()) {
            ArrayList<View> found = new ArrayList<View>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (!view.isShown() || !text.equals(((TextView) view).getText().toString())) continue;
                View child = view;
                while (!child.isClickable() && child.getParent() instanceof View
                        && !(child.getParent() instanceof AdapterView)) {
                    child = (View) child.getParent();
                }
                if (!(child.getParent() instanceof AdapterView) || child.isClickable()) {
                    child.performClick();
                } else {
                    AdapterView<?> list = (AdapterView<?>) child.getParent();
                    int position = list.getPositionForView(child);
                    list.performItemClick(child, position, list.getAdapter().getItemId(position));
                }
                return;
            }
        }
        throw new IllegalArgumentException("no view shows " + text);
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

    /** The host's part for the services that the app starts: each is created once, with its start command. */
    private void services() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && services.add(intent.getComponent().getClassName())) {
                Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class),
                        intent).create().startCommand(0, 1);
            }
        }
    }

    /** Opens the activity that the current one started; when it finished instead, returns to the one below. */
    private void follow() throws Exception {
        services();
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } else if (current.isFinishing() && stack.size() > 1) {
            Activity finished = current;
            Intent started = intents.remove(intents.size() - 1);
            stack.remove(stack.size() - 1).pause().stop().destroy();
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
        List<View> upper = upper();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            for (View window : upper) {
                // an upper window over the screen, centred
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        for (View window : upper) {
            texts.add("|");
            collect(window, texts);
        }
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

    /** The phone's gallery: pictures written to its storage, served as MediaStore.Images rows. */
    public static class Photos extends ContentProvider {
        private static final List<String> paths = new ArrayList<String>();

        /** Writes n small pictures of one solid colour each. */
        static void write(int n) throws Exception {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            dir.mkdirs();
            int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};
            for (int i = 0; i < n; i++) {
                Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colors[paths.size() % colors.length]);
                File file = new File(dir, "photo" + paths.size() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                paths.add(0, file.getPath());
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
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
