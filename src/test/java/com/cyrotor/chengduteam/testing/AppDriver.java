package com.cyrotor.chengduteam.testing;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.start.StartActivityKt;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.utils.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.TestData;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the launcher and the system would: starts the LAUNCHER activity, brings up each
 * activity the app starts, lets timers run, finishes what the app finishes, and taps views.
 */
public class AppDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The request codes of the screens on the stack that were started for a result.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private File screens;
    private int shots;
    private String lastShot = "";

    public AppDriver() {
        TestBackend.start();
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the folders of its roots in a static cache, which outlives the app of an
     * earlier test (whose folders are gone): a fresh app starts without it.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a PNG of each screen and prints its texts (needs GraphicsMode NATIVE).
     */
    public AppDriver recordScreensTo(File folder) {
        screens = folder;
        folder.mkdirs();
        return this;
    }

    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The dialog on top of the screen, or null: the latest one shown, while the screen it was
     * opened on is the top one.
     */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top() ? dialog : null;
    }

    /**
     * Lets the app run for up to the given time of its clock: timers fire, replies arrive, started
     * activities come up, finished ones go.
     */
    public AppDriver run(long millis) {
        return runUntil(SystemClock.uptimeMillis() + millis);
    }

    /**
     * Lets the app run until its clock (SystemClock.uptimeMillis) reads end.
     */
    public AppDriver runUntil(long end) {
        while (SystemClock.uptimeMillis() < end) {
            step();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, end - SystemClock.uptimeMillis())));
            sleep(5);
        }
        step();
        return this;
    }

    /**
     * Runs until the app has been quiet (no screen change) for two seconds of its clock, or ten
     * seconds have passed.
     */
    public AppDriver settle() {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 40; i++) {
            boolean changed = step();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
            quiet = changed ? 0 : quiet + 1;
        }
        step();
        shot();
        return this;
    }

    public void click(int id) {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on screen");
        }
        shot();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the text into the edit text with this id on the screen.
     */
    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the main screen as a later launch does (privacy answered, intro seen).
     */
    public Activity launchToMain() {
        PrefUtils.putInt(StartActivityKt.KEY_IS_PRIVACY, 1);
        UserUtils.getInstance().setFirstEnter();
        launch();
        run(2100);
        settle();
        return top();
    }

    /**
     * Logs in on the app's login screen, opened over the top screen as the app opens it: asks for
     * a code, types the one the stand-in sent to the phone, ticks the agreement, taps login and
     * waits for the screen to close.
     */
    public void login(String phone) {
        LoginActivity.startActivity(top(), 1);
        settle();
        loginHere(phone);
    }

    /**
     * Logs in on the login screen that is on top: as login(phone) does after opening it.
     */
    public void loginHere(String phone) {
        type(R.id.etPhone, phone);
        click(R.id.ctvSendSmsCode);
        // The stand-in keeps the code before its reply (and the end of the app's loading dialog)
        // arrives.
        TestBackend.waitFor(() -> TestData.smsCode(TestBackend.server(), phone) != null && dialog() == null);
        type(R.id.etPassword, TestData.smsCode(TestBackend.server(), phone));
        click(R.id.crlregisterAgreement);
        click(R.id.cLogin);
        TestBackend.waitFor(() -> {
            step();
            return !(top() instanceof LoginActivity);
        });
        settle();
    }

    /**
     * Brings up started activities and takes down finished ones; true if the screen changed.
     */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
            if (target == null || !app.getPackageName().equals(target.activityInfo.packageName)) {
                // Another app's screen (settings, dialer, browser): not run here.
                System.out.println("-- leaves the app: " + next);
                continue;
            }
            shot();
            // Taken only for a screen of the app: a start for a result in another app (camera,
            // contacts) stays for the test that plays that app.
            Activity caller = top();
            ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
            next.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
            start(next);
            if (forResult != null && forResult.intent == next && forResult.requestCode >= 0) {
                shadowOf(caller).getNextStartedActivityForResult();
                requestCodes.put(top(), forResult.requestCode);
            }
            changed = true;
        }
        runServices();
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            shot();
            ActivityController<? extends Activity> done = stack.pop();
            done.pause().stop().destroy();
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                stack.peek().restart();
                deliverResult(done.get(), stack.peek().get());
                stack.peek().resume();
            }
            changed = true;
        }
        reportTopTask(top() == null ? null : top().getComponentName());
        return changed;
    }

    /**
     * As the system does: a screen started for a result hands its result (or RESULT_CANCELED) to
     * the one below when it finishes.
     */
    private void deliverResult(Activity done, Activity below) {
        Integer requestCode = requestCodes.remove(done);
        if (requestCode != null) {
            shadowOf(below).internalCallDispatchActivityResult(null, requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
    }

    /**
     * Runs the services the app starts (one instance per class, as the system keeps them) and
     * destroys those it stops.
     */
    @SuppressWarnings("unchecked")
    private void runServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, services.size());
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
    }

    /**
     * Tells ActivityManager.getRunningTasks the app's task with its top activity (null: no task),
     * as the system reports it.
     */
    private void reportTopTask(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(top == null ? new ArrayList<>() : Collections.singletonList(task));
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        // The started activity is the task's top one from its onCreate on.
        reportTopTask(intent.getComponent());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
        stack.push(controller);
    }

    /**
     * The text of the TextView with this id on the screen on top.
     */
    public String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    /**
     * The visible texts of the screen, dialog included, top to bottom.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts, false);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts, false);
        }
        return texts;
    }

    /**
     * Adds the texts of the view and of the views in it that are visible, top to bottom; with
     * onScreen, only of those that are on the screen now.
     */
    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }

    /**
     * Records the screen as it is now, once for each new look of it.
     */
    public void shot() {
        if (screens == null || top() == null) {
            return;
        }
        List<String> texts = texts();
        String name = top().getClass().getSimpleName() + (dialog() != null ? "+" + dialog().getClass().getSimpleName() : "");
        String key = name + texts;
        if (key.equals(lastShot)) {
            return;
        }
        lastShot = key;
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(top().getWindow().getDecorView(), canvas, dm, Gravity.TOP, true);
        if (dialog() != null) {
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            int gravity = dialog().getWindow().getAttributes().gravity;
            draw(dialog().getWindow().getDecorView(), canvas, dm, gravity, false);
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name.replace('+', '_')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("== screen " + file.getName());
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }

    private static void draw(View view, Canvas canvas, DisplayMetrics dm, int gravity, boolean fill) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int left = (dm.widthPixels - view.getMeasuredWidth()) / 2;
        int top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? dm.heightPixels - view.getMeasuredHeight()
                : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0 : (dm.heightPixels - view.getMeasuredHeight()) / 2;
        canvas.save();
        canvas.translate(fill ? 0 : left, fill ? 0 : top);
        view.draw(canvas);
        canvas.restore();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The visible texts that are on the screen now, top to bottom: unlike texts(), without those
     * of views drawn out of view, such as a pager's pages beside the one shown.
     */
    public List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            frame();
            collect(top().getWindow().getDecorView(), texts, true);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts, true);
        }
        return texts;
    }

    /**
     * Draws the screen once, as the display does each frame: scrolls that run while drawing (a
     * pager moving to the page of a tab) go on to where the app's clock has them.
     */
    private void frame() {
        top().getWindow().getDecorView().draw(new Canvas());
    }

    /**
     * Taps the view with this id in the list row (a RecyclerView's item) on screen that shows the
     * text.
     */
    public void clickInRow(String text, int id) {
        frame();
        View found = findShown(top().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no row with " + text + " on screen: " + shownTexts());
        }
        View row = found;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        View view = row.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " in the row of " + text);
        }
        shot();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view on screen (dialog first) that shows the text, or the view holding it that
     * takes the tap.
     */
    public void clickText(String text) {
        frame();
        View found = dialog() != null ? findShown(dialog().getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = findShown(top().getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("no " + text + " on screen: " + shownTexts());
        }
        // A tap goes to the innermost view under the finger that takes taps.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        shot();
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drags a finger across the view with this id on the screen, from its centre by (dx, dy)
     * pixels, as one gesture of a few hundred milliseconds.
     */
    public void swipe(int id, float dx, float dy) {
        swipe(top().getWindow().getDecorView().findViewById(id), dx, dy);
    }

    /**
     * Drags a finger across the view, from its centre by (dx, dy) pixels.
     */
    public void swipe(View view, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the permission prompt the top screen showed last, as a person would: granting or
     * refusing everything it asked for. The answer comes back as the system's permission screen
     * hands it, as the result of the screen's request, which ends that request.
     */
    public void answerPermissions(boolean grant) {
        ShadowActivity.IntentForResult prompt = shadowOf(top()).getNextStartedActivityForResult();
        if (prompt == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.intent.getAction())) {
            throw new AssertionError("no permission prompt");
        }
        String[] names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(names);
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(top()).receiveResult(prompt.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Recreates the top screen from its saved state, as the system does on a configuration
     * change (night mode or language switched while it shows).
     */
    public void recreate() {
        stack.peek().recreate();
        settle();
    }

    /**
     * Ends the run as the system does when the task goes: the screens still open are finished
     * and destroyed, top first, so what they hold (event subscriptions, shared state) goes too.
     */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.pop();
            controller.get().finish();
            controller.pause().stop().destroy();
        }
    }
}
