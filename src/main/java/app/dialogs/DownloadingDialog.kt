/*
 * Shows a title-less dialog on a transparent window whose layout holds a Lottie animation that
 * loops continuously. onCreate prepares the window, inflates the layout and then starts the
 * looping animation.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import com.airbnb.lottie.LottieAnimationView
import com.elvelix.ringtones.android.app.R


class DownloadingDialog(var mContext: Context) : Dialog(mContext)  {

    private fun dismissDialog() {
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    private fun initViews() {
        findViewById<LottieAnimationView>(R.id.animationView).loop(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window feature must be requested before setContentView on the next line, otherwise
        // Android throws when the feature is requested.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_dialog_downloading)
        initViews()

    }
}
