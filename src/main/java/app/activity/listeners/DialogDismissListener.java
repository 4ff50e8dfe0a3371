/*
 * Button listener for Activity_Exit dialogs that dismisses the AlertDialog given to its
 * constructor. The Activity_Exit argument is not kept.
 */
package app.activity.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.Activity_Exit;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(Activity_Exit ignored, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the stored dialog, not the DialogInterface passed in; the two must be the same
        // dialog for the click to close what the user sees.
        this.dialog.dismiss();
    }
}
