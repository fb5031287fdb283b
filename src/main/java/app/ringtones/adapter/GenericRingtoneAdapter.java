/*
 * Lists RingtoneModel rows with the name, "Downloads - N", a play or stop icon from the clicked
 * flag, and a loader that replaces that icon while the item is marked progressed. Every bind
 * recomputes the progressed flag from shouldStartLoading and clicked, so the owner sets
 * shouldStartLoading and rebinds to show or hide loading on the clicked item. While an item is
 * progressed, the play button, the row and the menu icon show "Please wait." instead of calling
 * the listener. A play tap makes the item currentModel and clears the other items' clicked flags
 * before calling the listener.
 */
package app.ringtones.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelix.ringtones.android.app.R;
import com.tuyenmonkey.mkloader.MKLoader;

import ringtone.listener.OnModelItemListener;

import java.util.ArrayList;

import ringtone.model.RingtoneModel;

public class GenericRingtoneAdapter extends RecyclerView.Adapter<GenericRingtoneAdapter.GenericViewHolder> {
    public ArrayList<RingtoneModel> list;
    public Context context;

    public RingtoneModel currentModel;

    public OnModelItemListener callback;

    /**
     * Only clicked items show the loader while this is true; it has no effect on unclicked items.
     */
    public boolean shouldStartLoading = false;

    public GenericRingtoneAdapter(Context ctx, ArrayList<RingtoneModel> list, OnModelItemListener callback) {
        this.context = ctx;
        this.list = list;
        this.callback = callback;
        currentModel = new RingtoneModel();
    }


    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_ringtone_generic, viewGroup, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder genericViewHolder, final int position) {

        final RingtoneModel model = list.get(position);


        // The flag is overwritten on every bind. With shouldStartLoading true and clicked true the
        // loader shows; if shouldStartLoading is false the flag is cleared, whatever it was
        // before.
        if (shouldStartLoading && model.isClicked()) {
            model.setProgressed(true);
        } else {
            model.setProgressed(false);
        }

        if (model.isProgressed()) {
            genericViewHolder.ivPlayPause.setVisibility(View.INVISIBLE);
            genericViewHolder.playPauseLoader.setVisibility(View.VISIBLE);
        } else {
            genericViewHolder.playPauseLoader.setVisibility(View.INVISIBLE);
            genericViewHolder.ivPlayPause.setVisibility(View.VISIBLE);
        }


        // The icon is loaded even while hidden behind the loader, so it is already correct when
        // loading ends.
        if (model.isClicked()) {
            Glide.with(context).load(R.drawable.ic_stop_icon).into(genericViewHolder.ivPlayPause);
        } else {
            Glide.with(context).load(R.drawable.ic_play_icon).into(genericViewHolder.ivPlayPause);
        }


        genericViewHolder.tvItemName.setText(model.getName());
        genericViewHolder.tvItemDownloads.setText("Downloads - " + model.getDownloads());


        genericViewHolder.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the flag set at the last bind, so taps made while loading are not passed
                // to the listener.
                if (!model.isProgressed()) {
                    currentModel = model;
                    clearAllViews();
                    // Order matters: currentModel is set first so clearAllViews skips the tapped
                    // model.
                    callback.onItemPlayPausedMusik(model, position);
                } else {
                    Toast.makeText(context, "Please wait.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The row and the menu icon send the same onItemClickedMusik call with the same arguments.
        genericViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!model.isProgressed()) {
                    callback.onItemClickedMusik(model, position);
                } else {
                    Toast.makeText(context, "Please wait.", Toast.LENGTH_SHORT).show();
                }

            }
        });


        genericViewHolder.ivMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!model.isProgressed()) {
                    callback.onItemClickedMusik(model, position);
                } else {
                    Toast.makeText(context, "Please wait.", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Clears clicked on every item except currentModel, compared by reference. It does not notify
     * the adapter.
     */
    public void clearAllViews() {
        for (RingtoneModel model : list) {
            if (model != currentModel) {
                model.setClicked(false);
            }
        }
    }


    /**
     * Clears progressed on every item except currentModel. The next bind recomputes the flag
     * anyway from shouldStartLoading and clicked.
     */
    public void clearAllProgress() {
        for (RingtoneModel model : list) {
            if (model != currentModel) {
                model.setProgressed(false);
            }
        }
    }

    public RingtoneModel getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(RingtoneModel currentModel) {
        this.currentModel = currentModel;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class GenericViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemDownloads, tvItemName;
        public ImageView ivMenuItem, ivPlayPause;
        public MKLoader playPauseLoader;

        public GenericViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPlayPause = itemView.findViewById(R.id.ivPlayPause);
            playPauseLoader = itemView.findViewById(R.id.playPauseLoader);
            ivMenuItem = itemView.findViewById(R.id.ivMenuItem);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            tvItemDownloads = itemView.findViewById(R.id.tvItemDownloads);
        }

    }


    /**
     * Takes effect only when rows are next bound; this setter does not notify the adapter.
     */
    public void setShouldStartLoading(boolean shouldStartLoading) {
        this.shouldStartLoading = shouldStartLoading;
    }

    public boolean isShouldStartLoading() {
        return shouldStartLoading;
    }
}
