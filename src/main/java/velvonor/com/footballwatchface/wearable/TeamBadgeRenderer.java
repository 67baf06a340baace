/*
 * Draws one centred white line of text sized to the face; call update after setName and before
 * draw, since draw scales from the width update measured.
 */
package velvonor.com.footballwatchface.wearable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

// Draws the name sent from the phone below the time.
public class TeamBadgeRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String name;
    /**
     * Width of the name at text size 1, so its width at size s is this value times s.
     */
    private float widthPerTextSize;
    private boolean round;

    private TeamBadgeRenderer(String name) {
        this.name = name;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public static TeamBadgeRenderer create(String name, Context context) {
        return new TeamBadgeRenderer(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    // Measures the name, so that draw() can fit it within the face.
    public void update() {
        paint.setTextSize(1f);
        widthPerTextSize = paint.measureText(name);
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    public void setRound(boolean round) {
        this.round = round;
    }

    public void draw(Canvas canvas, Rect bounds) {
        float maxWidth = bounds.width() * (round ? 0.8f : 0.9f);
        float textSize = bounds.height() * 0.1f;
        // Example: on a 400 by 400 round face the limit is 320 and the wanted size 40; a name 10
        // wide per unit would need 400, so the size drops to 32.
        if (widthPerTextSize * textSize > maxWidth) {
            textSize = maxWidth / widthPerTextSize;
        }
        paint.setTextSize(textSize);
        canvas.drawText(name, bounds.exactCenterX(), bounds.top + bounds.height() * 0.75f, paint);
    }
}
