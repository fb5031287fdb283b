package com.elvelix.ringtones.android.app.app_utils_helpers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout manager of the details screens' snapping list: one row per page, read back through
 * findFirstVisibleItemPosition() as the centred ringtone.
 */
class MusikCenteredManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
