// Stand-in for SwipeAwayDialog (com.labo.kaji.swipeawaydialog.support.v4.SwipeAwayDialogFragment):
// the plain support DialogFragment, without the swipe-to-dismiss gesture.
package com.labo.kaji.swipeawaydialog.support.v4;

import android.support.v4.app.DialogFragment;

public class SwipeAwayDialogFragment extends DialogFragment {
}
