/*
 * Same four actions as OnModelActionListener, but taking RingtoneInfo items; only play/pause gets
 * a position.
 */
package ringtone.listener;

import ringtone.model.RingtoneInfo;

public interface OnRingtoneActionListener {

    void onItemDownloadMusik(RingtoneInfo item);
    void onItemFavUnFavMusik(RingtoneInfo item);
    void onItemPlayPausedMusik(RingtoneInfo item, int position);
    void onItemSharedMusik(RingtoneInfo item);
}
