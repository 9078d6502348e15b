package com.melberex;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.AppServer;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): plays the host. It starts the stand-in
 * server, starts the launcher activity that the manifest names, lets the splash timer run, follows to
 * the screen the app opens, then prints the texts that screen (and any dialog over it) shows and saves
 * a screenshot of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppTestSupport.startServer();
        try {
            Activity screen = AppTestSupport.startApp();
            System.out.println("Started the launcher -> " + screen.getLocalClassName() + "; it shows:");
            View root = screen.getWindow().getDecorView();
            System.out.print(AppTestSupport.texts(root).replaceAll("(?m)^", "  "));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("and a dialog over it:");
                    System.out.print(AppTestSupport.texts(dialog.getWindow().getDecorView()).replaceAll("(?m)^", "  "));
                }
            }
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File("target/start-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        } finally {
            AppTestSupport.stopServer(server);
        }
    }
}
