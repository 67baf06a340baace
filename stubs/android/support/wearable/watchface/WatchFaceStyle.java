// Stand-in for the Wear watch-face support library (not served by Maven Central): how the system shows its
// parts over a face.
package android.support.wearable.watchface;

import android.app.Service;

public class WatchFaceStyle {
    private int cardPeekMode;
    private int backgroundVisibility;
    private boolean showSystemUiTime;
    private boolean acceptsTapEvents;
    private boolean hideHotwordIndicator;
    private boolean showUnreadCountIndicator;

    public static class Builder {
        private final WatchFaceStyle style = new WatchFaceStyle();

        /**
         * Ignores the service, which the library keeps as the face's component.
         */
        public Builder(Service service) {
        }

        public Builder setCardPeekMode(int cardPeekMode) {
            style.cardPeekMode = cardPeekMode;
            return this;
        }

        public Builder setBackgroundVisibility(int backgroundVisibility) {
            style.backgroundVisibility = backgroundVisibility;
            return this;
        }

        public Builder setShowSystemUiTime(boolean showSystemUiTime) {
            style.showSystemUiTime = showSystemUiTime;
            return this;
        }

        public Builder setAcceptsTapEvents(boolean acceptsTapEvents) {
            style.acceptsTapEvents = acceptsTapEvents;
            return this;
        }

        public Builder setHideHotwordIndicator(boolean hideHotwordIndicator) {
            style.hideHotwordIndicator = hideHotwordIndicator;
            return this;
        }

        public Builder setShowUnreadCountIndicator(boolean showUnreadCountIndicator) {
            style.showUnreadCountIndicator = showUnreadCountIndicator;
            return this;
        }

        /**
         * Returns one shared style on each call; the library builds a new one.
         */
        public WatchFaceStyle build() {
            return style;
        }
    }
}
