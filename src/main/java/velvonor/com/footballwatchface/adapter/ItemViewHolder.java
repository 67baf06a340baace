/*
 * Holds one list row and routes its taps and long presses to an ItemClickListener, passing the
 * text the row currently shows.
 */
package velvonor.com.footballwatchface.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class ItemViewHolder extends RecyclerView.ViewHolder {
  private final TextView textView;

  ItemViewHolder(View view, TextView textView, ItemClickListener listener) {
    super(view);
    this.textView = textView;

    ClickHandler clickHandler = new ClickHandler(listener);
    view.setOnClickListener(clickHandler);
    view.setOnLongClickListener(clickHandler);
  }

  static ItemViewHolder create(View view, ItemClickListener listener) {
    // Rows are looked up by the platform text1 id; a layout without such a view leaves textView
    // null.
    TextView textView = (TextView) view.findViewById(android.R.id.text1);
    return new ItemViewHolder(view, textView, listener);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  private final class ClickHandler implements View.OnClickListener, View.OnLongClickListener {
    private final ItemClickListener listener;

    private ClickHandler(ItemClickListener listener) {
      this.listener = listener;
    }

    @Override
    public void onClick(View view) {
      // The text is read at click time, so a recycled holder reports the item it is showing now;
      // the cast expects that text to be a String.
      listener.onItemClick((String) textView.getText());
    }

    @Override
    public boolean onLongClick(View view) {
      listener.onItemSelected((String) textView.getText());
      // Returning true consumes the long press, so no plain click follows it.
      return true;
    }
  }
}
