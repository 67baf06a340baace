package velvonor.com.footballwatchface;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// The system's part, as the tests and the start need it: starting the watch, drawing a frame, finding rows and text.
public class Host {
    /**
     * The face is square, and frame() draws into the same 0..SIZE bounds.
     */
    static final int SIZE = 320;

    static CanvasWatchFaceService.Engine startWatch() {
        // This sets up DataListenerService as well; startFace alone starts only the face.
        Robolectric.setupService(DataListenerService.class);
        return startFace();
    }

    // Starts the face engine in the order the system drives it.
    static CanvasWatchFaceService.Engine startFace() {
        CanvasWatchFaceService.Engine engine =
                (CanvasWatchFaceService.Engine) Robolectric.setupService(DigitalWatchFace.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // The format is 0, and the width and height are SIZE, matching the bounds frame() passes
        // to onDraw.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, SIZE, SIZE);
        engine.onVisibilityChanged(true);
        return engine;
    }

    // One frame of the face, with the texts drawn on it.
    static Frame frame(CanvasWatchFaceService.Engine engine) {
        Frame frame = new Frame();
        engine.onDraw(frame.canvas, new Rect(0, 0, SIZE, SIZE));
        return frame;
    }

    static final class Frame {
        final Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        final List<String> texts = new ArrayList<>();
        /**
         * Each text is recorded in drawing order, so texts.get(1) is the second text drawn. It is
         * still drawn, so the bitmap holds it.
         */
        final Canvas canvas = new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        };

        int background() {
            // This is pixel (318, 318), compared by the tests with badge() and Color.BLACK.
            return bitmap.getPixel(SIZE - 2, SIZE - 2);
        }
    }

    // The colour of a badge, as the face draws it over the whole surface.
    static int badge(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    // The row at position, scrolled into view.
    static View row(RecyclerView recyclerView, int position) {
        // A row must be scrolled in and laid out by the idle loop, or
        // findViewHolderForAdapterPosition gives null.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    public static boolean shows(View view, String text) {
        // Idling first runs posted work, such as a snackbar being shown, before the views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
