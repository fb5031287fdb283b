/*
 * Renders MenuEntry items as rows, each with an icon loaded through Glide from getItemIcon and a
 * text label. A tap gives OnCategoryClickListener only the row index, not the entry, so the
 * listener has to look the entry up in its own list.
 */
package app.ringtones.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelix.ringtones.android.app.R;

import java.util.ArrayList;

import ringtone.listener.OnCategoryClickListener;
import ringtone.model.MenuEntry;

public class PopupItemAdapter extends RecyclerView.Adapter<PopupItemAdapter.PopupItemViewHolder> {

    public ArrayList<MenuEntry> list;
    public Context context;
    public OnCategoryClickListener callback;


    public PopupItemAdapter(Context ctx, ArrayList<MenuEntry> list, OnCategoryClickListener callback) {
        this.context = ctx;
        this.list = list;
        this.callback = callback;
    }


    @NonNull
    @Override
    public PopupItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_pop_wp_window, viewGroup, false);
        return new PopupItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopupItemViewHolder popupItemViewHolder, final int position) {

        final MenuEntry menuEntry = list.get(position);

        // Whatever getItemIcon returns goes straight to Glide's load, and Glide picks the source
        // from that value's type.
        Glide.with(context).load(menuEntry.getItemIcon()).into(popupItemViewHolder.ivItem);
        popupItemViewHolder.tvItemName.setText(menuEntry.getItemName());

        popupItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time, not the holder's current adapter
                // position.
                callback.onItemClickMusik(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the icon and label views, looked up once per inflated row so each bind reuses them.
     */
    public class PopupItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivItem;
        public TextView tvItemName;

        public PopupItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivItem = itemView.findViewById(R.id.ivItem);
            tvItemName = itemView.findViewById(R.id.tvItemName);

        }
    }
}
