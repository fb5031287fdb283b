/*
 * Shows each CategoryItem as a row with the item's background shape and its name with "Ringtones"
 * removed. A tap stores the row's position in a static field shared by every CategoryAdapter,
 * passes the item to the listener and then rebinds every row. getSelectedPos and setSelectedPos
 * read and write that same static field.
 */
package app.ringtones.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelix.ringtones.android.app.R;

import java.util.ArrayList;

import ringtone.listener.OnRingtoneClickedListener;
import ringtone.model.CategoryItem;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
  public ArrayList<CategoryItem> list;
  public Context context;
  public OnRingtoneClickedListener callback;
  /**
   * Static, so every CategoryAdapter instance shares one value and a tap in one list changes what
   * the others return; it starts at 0.
   */
  public static int selectedPos = 0;

  public CategoryAdapter(Context ctx, ArrayList<CategoryItem> list, OnRingtoneClickedListener callback) {
    this.context = ctx;
    this.list = list;
    this.callback = callback;
  }


  @NonNull
  @Override
  public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_category_tv, viewGroup, false);
    return new CategoryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, final int position) {

    final CategoryItem model = list.get(position);
    categoryViewHolder.parentLayout.setBackgroundResource(model.getBgShape());
    // replace removes every occurrence and keeps the surrounding spaces, e.g. "Pop Ringtones" is
    // shown as "Pop ".
    categoryViewHolder.textView.setText(model.getName().replace("Ringtones", ""));

    categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // This is the position captured when the row was bound, not the holder's current adapter
        // position.
        selectedPos = position;
        callback.onItemClickedMusik(model);
        // Called after the listener returns, so any change the listener made to the list or its
        // items shows on every row.
        notifyDataSetChanged();
      }
    });


  }


  @Override
  public int getItemCount() {
    return list.size();
  }

  public int getSelectedPos() {
    return selectedPos;
  }

  public void setSelectedPos(int selectedPos) {
    CategoryAdapter.selectedPos = selectedPos;
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ConstraintLayout parentLayout;

    public CategoryViewHolder(@NonNull View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.textView);
      parentLayout = itemView.findViewById(R.id.parentLayout);
    }

  }

}
