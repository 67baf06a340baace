/*
 * RecyclerView adapter that shows a fixed list of strings, inflating one row per item and giving
 * every row holder the same click listener.
 */
package velvonor.com.footballwatchface.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import velvonor.com.footballwatchface.R;

import java.util.Arrays;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
  private final List<String> items;
  private final ItemClickListener listener;

  public static StringListAdapter fromArray(String[] items, ItemClickListener listener) {
    // Arrays.asList wraps the array rather than copying it, so element changes in the array appear
    // on the next bind.
    return new StringListAdapter(Arrays.asList(items), listener);
  }

  public StringListAdapter(List<String> items, ItemClickListener listener) {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return ItemViewHolder.create(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item, parent, false),
        listener);
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    // Binding only swaps the text; the listener attached when the holder was created stays the
    // same.
    holder.setText(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
