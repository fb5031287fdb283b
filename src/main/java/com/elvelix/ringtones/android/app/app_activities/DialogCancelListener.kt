/*
 * Cancels whichever SweetAlert dialog it is attached to when pressed; a null dialog is ignored.
 */
package com.elvelix.ringtones.android.app.app_activities

import cn.pedant.SweetAlert.SweetAlertDialog

class DialogCancelListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog?) {
        dialog?.cancel()
    }
}
