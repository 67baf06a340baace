/*
 * Callbacks for a tapped list row or a long-pressed one, each given that row's text.
 */
package velvonor.com.footballwatchface.adapter;

public interface ItemClickListener {
  public void onItemClick(String item);
  public void onItemSelected(String item);
}
