/*
 * Shows a menu of eight entries in a single-column list, pinned to the top end corner of the
 * screen without dimming what lies behind it. onCreate configures the window and inflates the
 * layout, then initViews fills the entry list and binds the adapter. The adapter reports the
 * tapped position, and that position picks the action: open a screen, call a helper, or hand ad
 * removal to callBack. The dialog closes after every tap.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvelix.ringtones.android.app.R
import com.elvelix.ringtones.android.app.app_activities.MyAppDownloadedRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppFavouritesRingtonesActivity
import com.elvelix.ringtones.android.app.app_activities.MyAppPopularRingtonesActivity

import app.ringtones.adapter.PopupItemAdapter
import app.ringtones.billing.RingtoneAppUtils
import ringtone.listener.OnCategoryClickListener
import ringtone.listener.OnRemoveAdsListener
import ringtone.model.MenuEntry

class PopUpMenuDialog(var mContext: Context, var callBack: OnRemoveAdsListener) : Dialog(mContext) {

    /**
     * Entry order is the contract with the click handler: an entry's position here is the index
     * matched in onItemClickMusik, so reordering fillList needs the same change in the when
     * branches.
     */
    var list : ArrayList<MenuEntry> = ArrayList()

    /**
     * Any exception thrown by dismiss is swallowed, so a tap still finishes without crashing.
     */
    private fun dismissDialog() {
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Appends without clearing, so a second call would show every entry twice.
     */
    private fun fillList(){
        list.add(MenuEntry("Downloaded Ringtones", R.drawable.ic_downloaded_icon))
        list.add(MenuEntry("Popular Ringtones", R.drawable.ic_popular_icon))
        list.add(MenuEntry("Favourite Ringtones", R.drawable.ic_favourite_ringtones_icon))
        list.add(MenuEntry("Rate Application", R.drawable.star_icon))
        list.add(MenuEntry("Remove Ads", R.drawable.remove_ads_icon))
        list.add(MenuEntry("Privacy Policy", R.drawable.privacy_policy_icon))
        list.add(MenuEntry("More Apps", R.drawable.more_apps_icon))
        list.add(MenuEntry("Share App", R.drawable.ic_share_main_icon))
    }

    private fun initViews() {
        fillList()
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener{
            dismissDialog()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // A span count of 1 lays the entries out as a single vertical column.
        recyclerView.layoutManager = GridLayoutManager(mContext,1)
        val adapter = PopupItemAdapter(mContext,list,object : OnCategoryClickListener {
            override fun onItemClickMusik(index: Int) {
                // For example, tapping the fourth entry, "Rate Application", arrives as index 3
                // and opens the Play Store helper.
                when (index){
                    0 -> {
                        // When shouldSkipDownload is true, no screen opens, but the dialog is
                        // still dismissed below.
                        if (!RingtoneAppUtils.shouldSkipDownload) {
                            val callDownloadedActivity = Intent(mContext, MyAppDownloadedRingtonesActivity::class.java)
                            mContext.startActivity(callDownloadedActivity)

                        }
                    }
                    1 ->{
                        if (!RingtoneAppUtils.shouldSkipPopular) {
                            val callPopularActivity = Intent(mContext, MyAppPopularRingtonesActivity::class.java)
                            mContext.startActivity(callPopularActivity)

                        }
                    }
                    2 ->{
                        if (!RingtoneAppUtils.shouldSkipFavourite) {
                            val favouritesMusikActivity = Intent(mContext, MyAppFavouritesRingtonesActivity::class.java)
                            mContext.startActivity(favouritesMusikActivity)
                        }
                    }
                    3 -> RingtoneAppUtils.intentToPlayStoreMusik(mContext)
                    4 -> callBack.onRemoveAds()
                    5 -> RingtoneAppUtils.goToPrivacyPolicyMusik(mContext)
                    // This cast throws ClassCastException if the dialog was created with a Context
                    // that is not an Activity, and so does the cast on the next line.
                    6 -> RingtoneAppUtils.furtherAppsOnPlayStoreMusik(mContext as Activity)
                    7 -> RingtoneAppUtils.shareToFriendMusik(mContext as Activity)
                }
                // Runs after every index, including any index with no matching branch.
                dismissDialog()
            }

        })
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // The no-title feature is requested here, before setContentView further down, because
        // Android rejects it afterwards.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlmp: WindowManager.LayoutParams = window!!.attributes
        // END follows the layout direction: the top-right corner in left-to-right locales and the
        // top-left corner in right-to-left ones.
        wlmp.gravity = Gravity.END or Gravity.TOP
        // Clears only the FLAG_DIM_BEHIND bit by ANDing with its inverse, so every other window
        // flag is kept.
        wlmp.flags = wlmp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window!!.attributes = wlmp
        setContentView(R.layout.layout_dialog_pop_up_window)
        initViews()
    }
}
