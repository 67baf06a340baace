package velvonor.com.footballwatchface;

import android.content.Context;

import java.util.Locale;

public class Team {
    private final int badgeResId;

    private Team(int badgeResId) {
        this.badgeResId = badgeResId;
    }

    // The team whose badge is the drawable named after it, as TeamListFragment names its arrays; null without one.
    public static Team forName(Context context, String name) {
        // "Manchester United" becomes "manchester_united"; Locale.ROOT lowers letters the same way
        // in every locale.
        String converted = name.toLowerCase(Locale.ROOT).replace(" ", "_");
        int badgeResId = context.getResources().getIdentifier(converted, "drawable", context.getPackageName());
        // getIdentifier gives 0 when no drawable has that name.
        return badgeResId == 0 ? null : new Team(badgeResId);
    }

    public int getBadgeResId() {
        return badgeResId;
    }
}
