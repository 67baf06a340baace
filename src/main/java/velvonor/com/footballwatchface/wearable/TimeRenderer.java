package velvonor.com.footballwatchface.wearable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

// Draws hours:minutes in the middle of the face, and the seconds below them when not ambient.
public class TimeRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TimeRenderer() {
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public static TimeRenderer create(Context context) {
        return new TimeRenderer();
    }

    // peekCardVisible and lowBitInteractive are taken as DigitalWatchFace passes them; the time is drawn alike.
    public void draw(Canvas canvas, Rect bounds, String hours, String minutes, String seconds,
                     boolean peekCardVisible, boolean ambientMode, boolean lowBitInteractive) {
        float textSize = bounds.height() * 0.22f;
        paint.setTextSize(textSize);
        canvas.drawText(hours + ":" + minutes, bounds.exactCenterX(), bounds.exactCenterY(), paint);
        if (!ambientMode) {
            paint.setTextSize(textSize / 2);
            canvas.drawText(seconds, bounds.exactCenterX(), bounds.exactCenterY() + textSize * 0.6f, paint);
        }
    }
}
