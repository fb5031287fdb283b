/*
 * Shows RingtoneInfo entries as rows with the name, a dd-MM-yyyy date, a play or pause icon taken
 * from the item's clicked flag, and a delete or download icon chosen by whether the name without
 * ".mp3" is in listNames. Each of the four buttons passes the model to an
 * OnRingtoneActionListener. Before that listener call, the play/pause button makes the model
 * currentModel and clears the clicked flag on every other item. The adapter calls no notify method
 * itself, so the icons change only when the list is rebound from outside.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elvelix.ringtones.android.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ringtone.listener.OnRingtoneActionListener;
import ringtone.model.RingtoneInfo;

public class DownloadedRingtoneAdapter extends RecyclerView.Adapter<DownloadedRingtoneAdapter.DownloadedViewHolder> {
  public ArrayList<RingtoneInfo> list;
  /**
   * Names without the ".mp3" suffix; a ringtone whose stripped name is in this list gets the
   * delete icon instead of the download icon.
   */
  public ArrayList<String> listNames;
  public Context context;


  /**
   * Starts as a fresh RingtoneInfo that is not in list, so until the first play tap, clearAllViews
   * clears the flag on every item.
   */
  public RingtoneInfo currentModel;


  public OnRingtoneActionListener callback;


  public DownloadedRingtoneAdapter(Context ctx, ArrayList<RingtoneInfo> list, ArrayList<String> listNames, OnRingtoneActionListener callback) {
    this.context = ctx;
    this.list = list;
    this.listNames = listNames;
    this.callback = callback;
    currentModel = new RingtoneInfo();


  }


  @NonNull
  @Override
  public DownloadedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_ringtone_downloaded_detail, viewGroup, false);
    return new DownloadedViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull DownloadedViewHolder downloadedViewHolder, final int position) {

    final RingtoneInfo model = list.get(position);

    if (model.isClicked()) {
      Glide.with(context).load(R.drawable.pauseicon).into(downloadedViewHolder.ivPlayPause);
    } else {
      Glide.with(context).load(R.drawable.playicon).into(downloadedViewHolder.ivPlayPause);
    }


    // For example, "Bell.mp3" is looked up as "Bell". contains uses equals, so the match is exact
    // and case-sensitive.
    if (listNames.contains(model.getRingtoneName().replace(".mp3", ""))) {
      Glide.with(context).load(R.drawable.delete).into(downloadedViewHolder.ivDownload);
    } else {
      Glide.with(context).load(R.drawable.ic_download_mini_icon).into(downloadedViewHolder.ivDownload);
    }

    downloadedViewHolder.tvItemName.setText(model.getRingtoneName());


    // The date value is read as milliseconds since the epoch and formatted in the default time
    // zone, so 0 shows as "01-01-1970" under UTC.
    String dateString = new SimpleDateFormat("dd-MM-yyyy").format(new Date(model.getRingtoneDate()));
    downloadedViewHolder.tvItemDownloads.setText(dateString);


    downloadedViewHolder.ivPlayPause.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // currentModel must be set before clearAllViews so the tapped model is skipped and keeps
        // its clicked flag while every other item loses it.
        currentModel = model;
        clearAllViews();
        callback.onItemPlayPausedMusik(model, position);
      }
    });


    downloadedViewHolder.ivFavourite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        callback.onItemFavUnFavMusik(model);
      }
    });


    downloadedViewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        callback.onItemSharedMusik(model);

      }
    });


    downloadedViewHolder.ivDownload.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        callback.onItemDownloadMusik(model);
      }
    });


  }

  /**
   * Compares by reference, so an equal but distinct object is still cleared. Only flags change
   * here; rows keep their old icons until they are rebound.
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

  public class DownloadedViewHolder extends RecyclerView.ViewHolder {
    public TextView tvItemDownloads, tvItemName;
    public ImageView ivDownload, ivShare, ivPlayPause, ivFavourite;
    public LottieAnimationView wavesAnimation;

    public DownloadedViewHolder(@NonNull View itemView) {
      super(itemView);
      tvItemDownloads = itemView.findViewById(R.id.tvItemDownloads);
      ivShare = itemView.findViewById(R.id.ivShare);
      ivPlayPause = itemView.findViewById(R.id.ivPlayPause);
      wavesAnimation = itemView.findViewById(R.id.wavesAnimation);
      tvItemName = itemView.findViewById(R.id.tvItemName);
      ivFavourite = itemView.findViewById(R.id.ivFavourite);
      ivDownload = itemView.findViewById(R.id.ivDownload);
      // Only configures looping; this adapter never starts or stops the animation.
      wavesAnimation.loop(true);

    }

  }

}
