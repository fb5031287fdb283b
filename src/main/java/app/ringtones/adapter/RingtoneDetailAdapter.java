/*
 * Shows RingtoneModel rows with the name, a downloads text, a play or pause icon, a loader, a
 * download or delete icon chosen by listNames, and a favourite icon set from a Room database
 * lookup on every bind. The progressed flag is recomputed on each bind from shouldStartLoading and
 * clicked, and it swaps the play icon for the loader. The play, favourite, share and download
 * buttons each pass the model to an OnModelActionListener. Only the play tap is blocked while
 * loading, and before its listener call it makes the model currentModel and clears the clicked
 * flags on the other items.
 */
package app.ringtones.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvelix.ringtones.android.app.R;
import com.elvelix.ringtones.android.app.app_db.MusikAppRoomDatabase;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

import ringtone.listener.OnModelActionListener;
import ringtone.model.RingtoneModel;

public class RingtoneDetailAdapter extends RecyclerView.Adapter<RingtoneDetailAdapter.RingtoneDetailViewHolder> {
    public ArrayList<RingtoneModel> list;
    /**
     * Names without the ".mp3" suffix; a model whose stripped name is here gets the delete icon.
     */
    public ArrayList<String> listNames;
    public Context context;


    public RingtoneModel currentModel;

    public OnModelActionListener callback;

    /**
     * When true, the clicked item shows the loader at its next bind; other items are never
     * affected.
     */
    public boolean shouldStartLoading = false;

    public RingtoneDetailAdapter(Context ctx, ArrayList<RingtoneModel> list, ArrayList<String> listNames, OnModelActionListener callback) {
        this.context = ctx;
        this.list = list;
        this.listNames = listNames;
        this.callback = callback;
        currentModel = new RingtoneModel();
    }


    @NonNull
    @Override
    public RingtoneDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_ringtone_detail, viewGroup, false);
        return new RingtoneDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RingtoneDetailViewHolder ringtoneDetailViewHolder, final int position) {

        final RingtoneModel model = list.get(position);


        // Overwritten on every bind. For example, shouldStartLoading true with clicked true gives
        // progressed true; any false input resets it to false.
        if (shouldStartLoading && model.isClicked()) {
            model.setProgressed(true);
        } else {
            model.setProgressed(false);
        }

        if (model.isProgressed()) {
            ringtoneDetailViewHolder.ivPlayPause.setVisibility(View.INVISIBLE);
            ringtoneDetailViewHolder.playPauseLoader.setVisibility(View.VISIBLE);
        } else {
            ringtoneDetailViewHolder.playPauseLoader.setVisibility(View.INVISIBLE);
            ringtoneDetailViewHolder.ivPlayPause.setVisibility(View.VISIBLE);
        }


        if (model.isClicked()) {
            Glide.with(context).load(R.drawable.pauseicon).into(ringtoneDetailViewHolder.ivPlayPause);
        } else {
            Glide.with(context).load(R.drawable.playicon).into(ringtoneDetailViewHolder.ivPlayPause);
        }


        // For example, "Bell.mp3" is checked as "Bell", an exact case-sensitive match against
        // listNames.
        if (listNames.contains(model.getName().replace(".mp3", ""))) {
            Glide.with(context).load(R.drawable.delete).into(ringtoneDetailViewHolder.ivDownload);
        } else {
            Glide.with(context).load(R.drawable.ic_download_mini_icon).into(ringtoneDetailViewHolder.ivDownload);
        }


        // Runs a database query synchronously on every bind, so a favourite change shows once the
        // row is rebound.
        checkForFavUnFavState(model, ringtoneDetailViewHolder);

        ringtoneDetailViewHolder.tvItemName.setText(model.getName());
        ringtoneDetailViewHolder.tvItemDownloads.setText(model.getDownloads());


        ringtoneDetailViewHolder.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only this button checks progressed; favourite, share and download taps reach the
                // listener even while loading.
                if (!model.isProgressed()) {
                    currentModel = model;
                    // currentModel is set first so clearAllViews keeps the tapped model's clicked
                    // flag.
                    clearAllViews();
                    callback.onItemPlayPausedMusik(model, position);
                } else {
                    Toast.makeText(context, "Please wait.", Toast.LENGTH_SHORT).show();
                }

            }
        });


        ringtoneDetailViewHolder.ivFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onItemFavUnFavMusik(model);
            }
        });


        ringtoneDetailViewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callback.onItemSharedMusik(model);

            }
        });


        ringtoneDetailViewHolder.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callback.onItemDownloadMusik(model);

            }
        });


    }

    /*
    This method determines whether the item is fav or not and updated UI accordingly
    * */
    private void checkForFavUnFavState(RingtoneModel model, RingtoneDetailViewHolder ringtoneDetailViewHolder) {
        // A null result from the DAO means not a favourite. Long.parseLong throws
        // NumberFormatException if the id is null or not a number.
        if (MusikAppRoomDatabase.getInstance(context)
                .favRingtonesDao().getRingtoneById(Long.parseLong(model.getId())) == null) {
            Log.d("ADapterLogger:", "Status: isNotFav");
            Glide.with(context).load(R.drawable.ic_unfav_icon).into(ringtoneDetailViewHolder.ivFavourite);
        } else {
            Log.d("ADapterLogger:", "Status: isFav");
            Glide.with(context).load(R.drawable.ic_fav_icon).into(ringtoneDetailViewHolder.ivFavourite);
        }
    }


    /**
     * Clears clicked on every item except currentModel, compared by reference. It does not notify,
     * so icons change only after a rebind.
     */
    public void clearAllViews() {
        for (RingtoneModel model : list) {
            if (model != currentModel) {
                model.setClicked(false);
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


    public class RingtoneDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemDownloads, tvItemName;
        public ImageView ivDownload, ivShare, ivPlayPause, ivFavourite;
        public LottieAnimationView wavesAnimation;
        public MKLoader playPauseLoader;

        public RingtoneDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemDownloads = itemView.findViewById(R.id.tvItemDownloads);
            ivShare = itemView.findViewById(R.id.ivShare);
            ivPlayPause = itemView.findViewById(R.id.ivPlayPause);
            wavesAnimation = itemView.findViewById(R.id.wavesAnimation);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            ivFavourite = itemView.findViewById(R.id.ivFavourite);
            ivDownload = itemView.findViewById(R.id.ivDownload);
            // Only sets looping; this adapter never starts the animation.
            wavesAnimation.loop(true);

            playPauseLoader = itemView.findViewById(R.id.playPauseLoader);


        }

    }


    /**
     * Read only in onBindViewHolder, so a change shows after the owner rebinds the rows.
     */
    public void setShouldStartLoading(boolean shouldStartLoading) {
        this.shouldStartLoading = shouldStartLoading;
    }

    public boolean isShouldStartLoading() {
        return shouldStartLoading;
    }
}
