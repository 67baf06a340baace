/*
 * Wraps one uri, set once through the package-private constructor.
 */
package velvonor.com.footballwatchface.activity;

import android.net.Uri;

public class TeamIdResult {
    private final Uri uri;

    TeamIdResult(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
