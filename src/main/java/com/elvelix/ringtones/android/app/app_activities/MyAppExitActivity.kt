/*
 * An exit confirmation screen that shows a native ad in its container. The exit button closes this
 * screen and the task's other activities. The "no" button and the back key return to the home
 * screen instead, which is started fresh while this one finishes.
 */
package com.elvelix.ringtones.android.app.app_activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.ringtones.billing.NativeAdLoader
import com.elvelix.ringtones.android.app.R
import androidx.appcompat.app.AppCompatActivity

class MyAppExitActivity : AppCompatActivity() {


    private fun initNativeAdExit() {
        val nativeAdContainer = findViewById<FrameLayout>(R.id.nativeAdContainer)
        NativeAdLoader.loadNativeAdMusik(this, nativeAdContainer)
    }

    override fun onBackPressed() {
       moveToHomeExit()
    }


    /**
     * Starts the home screen and then finishes this one, so this screen does not stay in the back
     * stack under the new home instance.
     */
    private fun moveToHomeExit() {
        startActivity(Intent(this, MyAppHomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_exit)
        initNativeAdExit()

        findViewById<CardView>(R.id.exitBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // finishAffinity also finishes the activities below this one that share its
                // affinity, which closes the app's whole stack rather than only this screen.
                finish()
                finishAffinity()
            }
        })

        findViewById<CardView>(R.id.noBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                moveToHomeExit()
            }
        })
    }


}
