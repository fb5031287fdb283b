/*
 * Gathers app-wide helpers and shared mutable state in a companion object, so callers use them
 * without an instance. Three helpers open a URL from a string resource with an ACTION_VIEW intent,
 * and one shares a plain-text message through a chooser; all four catch and drop failures. The
 * connectivity check reads the active network's connected state, and the dialog helper calls it
 * first, showing its alert only when that check returns false.
 */
package app.ringtones.billing

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.elvelix.ringtones.android.app.R
import ringtone.model.RingtoneModel

class RingtoneAppUtils {
    companion object {
        /**
         * Process-wide list held by the companion; any caller can replace or mutate it, and its
         * contents last as long as the process.
         */
        var listGenericMusik: ArrayList<RingtoneModel> = arrayListOf()

        /**
         * Plain mutable flags and an index with no synchronization; their values persist across
         * screens until a caller changes them.
         */
        var shouldSkipPopular=false
        var shouldSkipFavourite=false
        var shouldSkipDownload=false
        var selectedDownPos=0

        var categorySelectedMainMusik = "Tamil Ringtones Latest"

        fun intentToPlayStoreMusik(mContext: Context){
            // Any exception, such as no app being able to handle the view intent, is swallowed, so
            // the call then does nothing.
            try {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mContext.getString(R.string.rate_app))
                    )
                )
            }catch (e:Exception){

            }
        }

        fun furtherAppsOnPlayStoreMusik(mContext: Activity){
            try {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mContext.getString(R.string.more_app))
                    )
                )
            }catch (e:Exception){

            }
        }

        fun goToPrivacyPolicyMusik(mContext: Context){
            try {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mContext.getString(R.string.privacy_policy))
                    )
                )
            }catch (e:Exception){
            }
        }

        fun shareToFriendMusik(mContext: Activity) {
            try {
                val intentApp = Intent(Intent.ACTION_SEND)
                intentApp.type = "text/plain"
                val shareBody = mContext.getString(R.string.share_app)
                intentApp.putExtra(Intent.EXTRA_SUBJECT, "Check this Application on Google Play!")
                intentApp.putExtra(Intent.EXTRA_TEXT, shareBody)
                // Wrapping in a chooser lets the user pick the target app, and the subject and
                // text extras travel inside the wrapped intent.
                mContext.startActivity(Intent.createChooser(intentApp, "Share App using..."))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun isConnectionAvailableMusik(mContext: Context): Boolean {
            val connectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isInternetCon = false
            val info: NetworkInfo? = try {
                connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A null here means either no active network or a failed lookup, and both leave the
            // result false.
            if (info != null) {
                isInternetCon = info.isConnected
            }
            return isInternetCon
        }

        fun showInternetDialogMusik(context: Context) {
            if (!isConnectionAvailableMusik(context)) {
                try {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("No Internet !!!")
                    builder.setMessage("Kindly enable your internet connection for getting ringtones.")
                    // Both buttons dismiss the dialog after their listener runs; Ok does nothing
                    // extra, while Cancel also cancels it.
                    builder.setPositiveButton("Ok", OkClickListener)
                        .setNegativeButton("Cancel", CancelClickListener)
                        .create().show()
                } catch (e: Exception) {
                }

            }
        }

        private object OkClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
            }
        }

        private object CancelClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
            }
        }
    }
}
