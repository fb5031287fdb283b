/*
 * Callback for clicks and play/pause on a RingtoneInfo at a list position.
 */
package ringtone.listener;

import ringtone.model.RingtoneInfo;

public interface OnRingtoneItemListener {

    void onItemClickedMusik(RingtoneInfo item, int position);
    void onItemPlayPausedMusik(RingtoneInfo item, int position);
}
