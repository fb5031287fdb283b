/*
 * Callback for clicks and play/pause on a RingtoneModel at a list position.
 */
package ringtone.listener;

import ringtone.model.RingtoneModel;

public interface OnModelItemListener {

    void onItemClickedMusik(RingtoneModel item, int position);
    void onItemPlayPausedMusik(RingtoneModel item, int position);

}
