/*
 * A first-run privacy consent screen. A "firstRunApp" flag in the "MainPrefs" preferences defaults
 * to true. Once it is false, the screen forwards straight to the home screen. Next stays disabled
 * and dimmed until the checkbox is ticked. Tapping it then stores false and moves on, while back
 * closes the app's stack.
 */
package com.elvelix.ringtones.android.app.app_activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import app.ringtones.billing.RingtoneAppUtils
import com.elvelix.ringtones.android.app.R
import androidx.appcompat.app.AppCompatActivity

class MyAppPrivacyActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var prefsPrivacy: SharedPreferences

    var firstRunApp: Boolean = false

    private fun initPoliciesViews() {
        prefsPrivacy = getSharedPreferences(
            "MainPrefs",
            Context.MODE_PRIVATE
        )


        // The default of true means a fresh install, with nothing stored yet, shows the consent
        // screen.
        firstRunApp = prefsPrivacy.getBoolean("firstRunApp", true)

        // moveToMain finishes this screen, but the rest of this method still runs and sets up
        // listeners on views that will not be seen.
        if (!firstRunApp) moveToMain()

        findViewById<CardView>(R.id.cvNext).setOnClickListener(this)
        // A CardView ignores the layout's android:enabled, so Next is disabled here.
        findViewById<CardView>(R.id.cvNext).isEnabled = false
        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener(this)

        findViewById<CheckBox>(R.id.checkboxPrivacy).setOnCheckedChangeListener(object :

            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // Full opacity with enabled, and half opacity with disabled, so Next looks
                    // usable only while the checkbox is ticked.
                    findViewById<CardView>(R.id.cvNext).alpha = 1f
                    findViewById<CardView>(R.id.cvNext).isEnabled = true
                } else {
                    findViewById<CardView>(R.id.cvNext).alpha = 0.5f
                    findViewById<CardView>(R.id.cvNext).isEnabled = false
                }
            }
        })
    }

    override fun onBackPressed() {
        finish()
        finishAffinity()
    }


    private fun moveToMain() {
        startActivity(Intent(this, MyAppHomeActivity::class.java))
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cvNext -> {
                val checkBox = findViewById<CheckBox>(R.id.checkboxPrivacy)
                // Re-checks the box on click, so Next stores nothing and moves nowhere unless
                // consent is ticked.
                if (checkBox.isChecked) {
                    // apply writes the flag asynchronously, so later launches skip this screen.
                    prefsPrivacy.edit().putBoolean("firstRunApp", false).apply()
                    moveToMain()
                } else {
                    Toast.makeText(
                        this,
                        "Please accept privacy policy first.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.tvPrivacyPolicy -> {
                // Opens the privacy policy through RingtoneAppUtils. The checkbox state is left
                // unchanged.
                RingtoneAppUtils.goToPrivacyPolicyMusik(this)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_privacy)
        initPoliciesViews()

    }
}
