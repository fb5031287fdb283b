/*
 * Shows RingtoneInfo entries in the same row layout as GenericRingtoneAdapter, with the name, a
 * dd-MM-yyyy date in place of the download count, and a play or stop icon from the clicked flag.
 * This adapter has no loading state, so every tap goes straight to the OnRingtoneItemListener. A
 * play tap first makes the model currentModel and clears the clicked flag on every other item. The
 * row and the menu icon both send onItemClickedMusik.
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
import com.tuyenmonkey.mkloader.MKLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ringtone.listener.OnRingtoneItemListener;
import ringtone.model.RingtoneInfo;

public class SimpleRingtoneAdapter extends RecyclerView.Adapter<SimpleRingtoneAdapter.SimpleViewHolder> {
    public ArrayList<RingtoneInfo> list;
    public Context context;

    public RingtoneInfo currentModel;

    public OnRingtoneItemListener callback;

    public SimpleRingtoneAdapter(Context ctx, ArrayList<RingtoneInfo> list, OnRingtoneItemListener callback) {
        this.context = ctx;
        this.list = list;
        this.callback = callback;
        currentModel = new RingtoneInfo();
    }


    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Reuses the generic ringtone layout, so the view ids looked up in SimpleViewHolder have
        // to exist in that layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_ringtone_generic, viewGroup, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder simpleViewHolder, final int position) {

        final RingtoneInfo model = list.get(position);


        if (model.isClicked()) {
            Glide.with(context).load(R.drawable.ic_stop_icon).into(simpleViewHolder.ivPlayPause);
        } else {
            Glide.with(context).load(R.drawable.ic_play_icon).into(simpleViewHolder.ivPlayPause);
        }


        simpleViewHolder.tvItemName.setText(model.getRingtoneName());

        // The date is read as epoch milliseconds and formatted in the default time zone, e.g. 0
        // becomes "01-01-1970" under UTC.
        String dateString = new SimpleDateFormat("dd-MM-yyyy").format(new Date(model.getRingtoneDate()));
        simpleViewHolder.tvItemDownloads.setText(dateString);


        simpleViewHolder.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Set before clearAllViews so the tapped model is the one item whose clicked flag
                // survives.
                currentModel = model;
                clearAllViews();
                callback.onItemPlayPausedMusik(model, position);

            }
        });

        // The row and the menu icon both call onItemClickedMusik with the same model and bind-time
        // position.
        simpleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                callback.onItemClickedMusik(model, position);


            }
        });


        simpleViewHolder.ivMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                callback.onItemClickedMusik(model, position);


            }
        });


    }

    /**
     * Resets clicked on every item except currentModel, compared by reference. No notify call is
     * made, so rows change only when rebound.
     */
    public void clearAllViews() {
        for (RingtoneInfo model : list) {
            if (model != currentModel) {
                model.setClicked(false);
            }
        }
    }

    public RingtoneInfo getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(RingtoneInfo currentModel) {
        this.currentModel = currentModel;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemDownloads, tvItemName;
        public ImageView ivMenuItem, ivPlayPause;
        public MKLoader playPauseLoader;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPlayPause = itemView.findViewById(R.id.ivPlayPause);
            // Looked up like the other views, but nothing in this adapter changes the loader's
            // visibility.
            playPauseLoader = itemView.findViewById(R.id.playPauseLoader);
            ivMenuItem = itemView.findViewById(R.id.ivMenuItem);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            tvItemDownloads = itemView.findViewById(R.id.tvItemDownloads);


        }

    }
}
