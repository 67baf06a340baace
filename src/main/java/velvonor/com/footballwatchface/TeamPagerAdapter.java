package velvonor.com.footballwatchface;

import android.support.v4.b.l;
import android.support.v4.b.q;
import android.support.v4.b.u;

import java.util.List;

public class TeamPagerAdapter extends u {

  private List<TeamListFragment> fragments;
  private List<String> titles;

  public TeamPagerAdapter(q fragmentManager, List<TeamListFragment> fragments, List<String> titles) {
    super(fragmentManager);
    this.fragments = fragments;
    this.titles = titles;
  }

  @Override
  public l a(int position) {
    return fragments.get(position);
  }

  @Override
  public int b() {
    return fragments.size();
  }

  @Override
  public CharSequence c(int position) {
    return titles.get(position);
  }
}
