/*
 * Builds each screen in Robolectric and saves it as a PNG. The phone run draws the settings
 * activity's whole window into a bitmap of the window's size. The watch run takes one frame from
 * Host after starting the face with its listener service.
 */
package velvonor.com.footballwatchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Starts each app as the system would and writes a picture of its screen to target/screens.
// Run by the README's start commands, not by the test command.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void phone() throws IOException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The decor view has its size once setup has laid it out; Bitmap.createBitmap throws when
        // the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        write(bitmap, "phone.png");
    }

    @Test
    public void watch() throws IOException {
        write(Host.frame(Host.startWatch()).bitmap, "watch.png");
    }

    private static void write(Bitmap bitmap, String name) throws IOException {
        File file = new File("target/screens", name);
        // The folder is made before the stream opens; otherwise a first run would fail with
        // FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
