/*
 * One no-argument callback named for removing ads; it carries no data.
 */
package ringtone.listener;

public interface OnRemoveAdsListener {
    void onRemoveAds();
}
