/*
 * Callback that carries only the list position of a clicked item.
 */
package ringtone.listener;

public interface OnCategoryClickListener {
    void onItemClickMusik(int position);
}
