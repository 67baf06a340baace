/*
 * Holds string-array ids that TeamListFragment.getTeams finds by reflection on the nested array
 * class, so field names act as lookup keys: a league title such as "Serie A" becomes
 * serie_a_teams. A renamed or missing field turns that league's list empty, and each value is
 * passed to getStringArray, so it must be a valid string-array resource id.
 */
package velvonor.com.footballwatchface;

public final class ResourceIds {
    public static final class array {
        public static final int bundesliga_teams = 2131689472;
        public static final int championship_teams = 2131689473;
        public static final int continents = 2131689474;
        public static final int dutch_leagues = 2131689475;
        public static final int english_leagues = 2131689476;
        public static final int eredivisie_teams = 2131689477;
        public static final int european_international_teams = 2131689478;
        public static final int german_leagues = 2131689479;
        public static final int italian_leagues = 2131689480;
        public static final int league_1_teams = 2131689481;
        public static final int league_2_teams = 2131689482;
        public static final int liga_bbva_teams = 2131689483;
        public static final int national_leagues_teams = 2131689484;
        public static final int premiership_teams = 2131689485;
        public static final int scottish_leagues = 2131689486;
        public static final int scottish_premiership_teams = 2131689487;
        public static final int serie_a_teams = 2131689488;
        public static final int spanish_leagues = 2131689489;
    }
}
