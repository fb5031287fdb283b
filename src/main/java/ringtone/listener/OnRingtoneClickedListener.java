/*
 * Callback receiving the clicked CategoryItem itself, with no position.
 */
package ringtone.listener;

import ringtone.model.CategoryItem;

public interface OnRingtoneClickedListener {

    void onItemClickedMusik(CategoryItem item);
}
