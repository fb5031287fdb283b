package com.elvelix.ringtones.android.app.app_activities

import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * Closes the permission dialog. Write-settings access stays ungranted.
 */
class PermissionDialogCancelListener : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog?) {
        dialog?.cancel()
    }
}
