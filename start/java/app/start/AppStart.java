/*
 * Runs the app as a sequence of steps, keeping a stack of activity controllers whose top is the
 * screen in front. start() prepares the host, opens the launcher intent and then alternates act()
 * and settle() for each step. settle() advances the main looper in 50 ms slices and pushes each
 * activity the app started, except one awaiting a result. It then pops finished screens, resumes
 * the one beneath, prints new toasts and draws the top screen and any showing dialog. open() must
 * run before any step, because act() and settle() read the stack's top.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.ui.activity.SelfieHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;

import app.ui.listener.CameraPreview;

/**
 * The app's start here: Robolectric is its host. It launches the manifest's launcher activity
 * with the real BaseApp, follows each activity the app opens, prints each screen's class name
 * and draws it to target/screens. What a user does comes as steps (system property "steps",
 * separated by '|'): type:ID=TEXT, click:ID, item:ID@POSITION, menu:ID, back, wait:MILLIS,
 * pick:FILE (answers the image picker), signin:NAME:EMAIL (answers Google sign-in), grant
 * (allows camera and storage), frame (the camera delivers a frame), alarm (the next alarm
 * fires), relaunch (from the launcher,
 * with the app's data kept). The host's part is AppHost's:
 * providers, the services the app starts and binds, idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SelfieHost.FrameEncoder.class)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Pushed by open(), popped by settle() and relaunch; peek() is the screen that steps act on.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Prefixes each PNG so files sort in the order drawn, e.g. the third drawing of a dialog
     * becomes 3-dialog.png.
     */
    private int shots;
    /**
     * Remembers the last toast printed, so a toast still reported as latest is not printed again
     * on every settle.
     */
    private CharSequence lastToast;

    @Test
    public void start() throws Exception {
        AppHost.startProviders();
        AppHost.runStartedServices();
        // Declares a camera feature and registers a back and a front camera, so camera code finds
        // both facings.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        new File("target/screens").mkdirs();
        // Robolectric's native graphics break if their first file-descriptor decode runs on several threads at once (the gallery).
        try (FileInputStream any = new FileInputStream("pom.xml")) {
            BitmapFactory.decodeFileDescriptor(any.getFD());
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // With 0 the slice loop runs once (waited 0 <= 0) and never sleeps.
        settle(0);
        String steps = System.getProperty("steps", "");
        // An empty property must give no steps: "".split would give one empty step, which act()
        // rejects as unknown.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\|")) {
            // Once the app has closed there is no screen to act on, and peek() would give null.
            if (screens.isEmpty()) {
                break;
            }
            System.out.println("step " + step);
            // Splits only at the first colon, so "signin:NAME:EMAIL" gives verb signin and
            // argument "NAME:EMAIL", and "item:ID@3" gives argument "ID@3".
            act(step.split(":", 2)[0], arg(step));
            // wait:500 runs settle(500), which takes 11 slices (waited 0, 50, …, 500); every other
            // step takes settle(200), which takes 5.
            settle(step.startsWith("wait:") ? Integer.parseInt(arg(step)) : 200);
        }
    }

    private static String arg(String step) {
        return step.contains(":") ? step.split(":", 2)[1] : "";
    }

    private void act(String verb, String arg) throws Exception {
        Activity screen = screens.peek().get();
        switch (verb) {
            // Splits at the first '=' only, so the typed text may itself contain '='.
            case "type":
                ((TextView) find(arg.split("=", 2)[0])).setText(arg.split("=", 2)[1]);
                break;
            case "click":
                tap(find(arg));
                break;
            case "item":
                RecyclerView list = (RecyclerView) find(arg.split("@")[0]);
                // The row must be scrolled to and laid out first: findViewHolderForAdapterPosition
                // gives null for a row that has no holder.
                list.scrollToPosition(Integer.parseInt(arg.split("@")[1]));
                shadowOf(Looper.getMainLooper()).idle();
                tap(list.findViewHolderForAdapterPosition(Integer.parseInt(arg.split("@")[1])).itemView);
                break;
            case "menu":
                shadowOf(screen).clickMenuItem(id(arg));
                break;
            case "back":
                screen.onBackPressed();
                break;
            case "relaunch":
                // Finishes every screen from the top down; open() then finds an empty stack and
                // pauses nothing.
                while (!screens.isEmpty()) {
                    screens.pop().get().finish();
                }
                open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            case "wait":
                break;
            case "pick":
                // Makes the path absolute, so the Uri does not depend on the working directory.
                answer(new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile())));
                break;
            case "signin":
                String[] who = arg.split(":");
                // who[0] is NAME and who[1] is EMAIL, and "g-" plus the e-mail is the first
                // argument.
                answer(new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("g-" + who[1], null,
                        who[1], who[0], who[0], null, null, 0L, who[0], new HashSet<>())));
                break;
            case "alarm":
                AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
                break;
            case "grant":
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case "frame":
                CameraPreview preview = (CameraPreview) first(screen.getWindow().getDecorView(), CameraPreview.class);
                // Calls the surface callbacks directly, in the order a real surface gives them,
                // before previewSize and camera are read.
                preview.surfaceCreated(preview.getHolder());
                preview.surfaceChanged(preview.getHolder(), 0, preview.getWidth(), preview.getHeight());
                Camera.Size size = preview.previewSize;
                // One frame of width*height*3/2 bytes, e.g. 640x480 gives 460800 bytes.
                byte[] frame = new byte[size.width * size.height * 3 / 2];
                Arrays.fill(frame, (byte) 0x80);
                shadowOf(preview.camera).invokePreviewCallback(frame);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + verb);
        }
    }

    // The answer of the screen the app asked for a result (the image picker, Google sign-in).
    private void answer(Intent data) {
        Activity screen = screens.peek().get();
        // Peeks without consuming, so it answers the latest screen the app asked a result of, with
        // RESULT_OK.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, data);
    }

    // Runs the app until it rests, follows the screens it opens and closes, draws what shows.
    private void settle(int millis) throws Exception {
        for (int waited = 0; waited <= millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            AppHost.runStartedServices();
            // Sleeping only when a wait is asked for lets other threads get real time, while
            // settle(0) stays fast.
            if (millis > 0) {
                Thread.sleep(50);
            }
        }
        Intent next;
        // Activities started from the current screen are taken first, then those started through
        // the application context.
        while ((next = shadowOf(screens.peek().get()).getNextStartedActivity()) != null
                || (next = shadowOf(app).getNextStartedActivity()) != null) {
            // What the app asks a result of (the image picker, Google sign-in) is answered by a step.
            IntentForResult asked = shadowOf(screens.peek().get()).peekNextStartedActivityForResult();
            // Implicit intents and the one asked for a result are not opened; the loop stops
            // there, and a pick or signin step answers it later.
            if (next.getComponent() == null || asked != null && asked.requestCode >= 0 && asked.intent.filterEquals(next)) {
                System.out.println("asks: " + next);
                break;
            }
            open(next);
        }
        // Screens that finished go; the one under them comes back.
        boolean resumed = true;
        // The first screen popped was the resumed one, so it is paused and stopped before destroy.
        // Those under it were already stopped by open(), so they are only destroyed.
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            ActivityController<? extends Activity> gone = screens.pop();
            (resumed ? gone.pause().stop() : gone).destroy();
            resumed = false;
        }
        if (screens.isEmpty()) {
            System.out.println("the app closed");
            return;
        }
        // Only after a pop does the uncovered screen go through restart, start and resume.
        if (!resumed) {
            screens.peek().restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("back to: " + screens.peek().get().getClass().getName());
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("toast: " + toast);
            lastToast = toast;
        }
        draw(screens.peek().get().getWindow().getDecorView(), screens.peek().get().getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so it is drawn to its own file after the screen.
        if (dialog != null && dialog.isShowing()) {
            draw(dialog.getWindow().getDecorView(), "dialog");
        }
    }

    private void open(Intent intent) throws Exception {
        // Needs an explicit component naming an Activity subclass; settle() never passes an intent
        // without one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            // Pauses and stops the covered screen, as a new activity on top would.
            screens.peek().pause().stop();
        }
        screens.push(Robolectric.buildActivity(type, intent).setup());
        System.out.println("screen: " + type.getName());
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.runStartedServices();
    }

    private View find(String name) {
        int id = id(name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, then the screen, so a dialog's field wins over the
        // same id underneath.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        view = view != null ? view : screens.peek().get().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on this screen");
        }
        return view;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        // Falls back to the platform's ids, e.g. "home" for the up button.
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    // A tap lands on the view, or on the part of it that listens (Google's sign-in button, a row's
    // inner button).
    private static void tap(View view) {
        View listening = view;
        // Walks down first children until one has a click listener; if none has one, the tap lands
        // on the view itself.
        while (!listening.hasOnClickListeners() && listening instanceof ViewGroup && ((ViewGroup) listening).getChildCount() > 0) {
            listening = ((ViewGroup) listening).getChildAt(0);
        }
        (listening.hasOnClickListeners() ? listening : view).performClick();
    }

    /**
     * Depth-first in child order, so the first match in layout order is returned.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void draw(View root, String name) throws IOException {
        // A root not yet laid out has width or height 0, so 480x800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens", ++shots + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  drawn: " + png);
    }
}
