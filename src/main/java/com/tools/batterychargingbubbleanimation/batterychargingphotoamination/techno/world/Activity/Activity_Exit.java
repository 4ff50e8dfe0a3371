/*
 * Shows an exit question over an otherwise empty activity. The positive button finishes this
 * activity together with those below it that share its affinity. The negative button is handled by
 * DialogDismissListener.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.activity.listeners.DialogDismissListener;

/**
 * Asks whether to leave the app: Yes closes it, No dismisses the question.
 */
public class Activity_Exit extends Activity {
    /**
     * Kept as a field so the listener built in onCreate works on this same dialog.
     */
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created before the buttons are set because setButton works on the built
        // AlertDialog, and the No listener needs that instance.
        dialog = new AlertDialog.Builder(this).setMessage("Do you want to exit?").create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // finishAffinity closes this activity and the ones under it with the same
                // affinity.
                finishAffinity();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogDismissListener(this, dialog));
        dialog.show();
    }
}
