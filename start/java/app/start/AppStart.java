package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zallalin.f.fake.messenger.service.BrainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here: Robolectric is its host. It launches the manifest's launcher activity
 * with the real BaseApp, follows each activity the app starts, prints each screen's class name
 * and draws it to target/screens. It does the host's part only: it runs the services the app
 * starts, hands bindService the BrainService binder, and idles the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BaseApp has asked to start and bind BrainService: the host starts it and hands its binder.
        Intent brainStart = shadowOf(app).getNextStartedService();
        BrainService brain = Robolectric.buildService(BrainService.class, brainStart).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BrainService.class), brain.onBind(brainStart));
        runStartedServices(app);

        File dir = new File("target/screens");
        dir.mkdirs();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        while (launch != null && screen < 10) {
            Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices(app);
            Activity activity = controller.get();
            screen++;
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            draw(activity, png);
            System.out.println("screen " + screen + ": " + type.getName() + " -> " + png);
            launch = shadowOf(activity).getNextStartedActivity();
            if (launch == null) {
                launch = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    // Android would run each service the app starts: so does the host here.
    private static void runStartedServices(Application app) throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void draw(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
