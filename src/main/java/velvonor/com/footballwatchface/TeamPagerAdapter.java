/*
 * Feeds a ViewPager with ready-made TeamListFragments and their tab titles, paired by list index;
 * getCount follows the fragments list, so titles must hold at least as many entries.
 */
package velvonor.com.footballwatchface;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TeamPagerAdapter extends FragmentPagerAdapter {

  private List<TeamListFragment> fragments;
  private List<String> titles;

  public TeamPagerAdapter(FragmentManager fragmentManager, List<TeamListFragment> fragments, List<String> titles) {
    // Both lists are kept by reference, not copied.
    super(fragmentManager);
    this.fragments = fragments;
    this.titles = titles;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
