/*
 * Callback for download, favourite toggle, play/pause and share on a RingtoneModel; only
 * play/pause gets a position.
 */
package ringtone.listener;

import ringtone.model.RingtoneModel;

public interface OnModelActionListener {

    void onItemDownloadMusik(RingtoneModel item);
    void onItemFavUnFavMusik(RingtoneModel item);
    void onItemPlayPausedMusik(RingtoneModel item, int position);
    void onItemSharedMusik(RingtoneModel item);
}
